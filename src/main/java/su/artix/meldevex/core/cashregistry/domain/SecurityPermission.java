package su.artix.meldevex.core.cashregistry.domain;

import java.io.Serializable;

/**
 * Permission on a security object, keyed by an integer id that the server gives when it is added.
 */
public class SecurityPermission implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private SecurityObject securityObject;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public SecurityObject getSecurityObject() {
        return securityObject;
    }

    public void setSecurityObject(SecurityObject securityObject) {
        this.securityObject = securityObject;
    }
}
