/*
 * Serializable bean for one secured object: its id is the key, and parentId points at another
 * object's id to build a tree.
 */
package su.artix.meldevex.core.cashregistry.domain;

import java.io.Serializable;

/**
 * Secured object, keyed by its id. Objects form a tree through parentId.
 */
public class SecurityObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Null for a root; the test's children store their parent's id here, and findByParentId
     * matches on it.
     */
    private String parentId;
    /**
     * Matched by findByClass; named clazz because class cannot name a Java field.
     */
    private String clazz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }
}
