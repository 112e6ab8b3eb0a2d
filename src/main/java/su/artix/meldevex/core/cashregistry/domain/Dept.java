/*
 * Serializable bean holding a department's id and name; the client fills it from the server's
 * JSON, and the test matches it on both fields.
 */
package su.artix.meldevex.core.cashregistry.domain;

import java.io.Serializable;

/**
 * Department of the back office, keyed by its id.
 */
public class Dept implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
