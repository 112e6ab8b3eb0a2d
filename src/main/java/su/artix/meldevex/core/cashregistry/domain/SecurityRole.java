package su.artix.meldevex.core.cashregistry.domain;

import java.io.Serializable;

/**
 * Security role, keyed by its name. getName() and getRoleName() both return that one name.
 */
public class SecurityRole implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleName() {
        return name;
    }
}
