/*
 * Serializable bean for a back-office user, keyed by name; the repository matches both name and
 * password for a login lookup.
 */
package su.artix.meldevex.core.cashregistry.domain;

import java.io.Serializable;

/**
 * User of the web back office, keyed by its name.
 */
public class WebUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String password;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
