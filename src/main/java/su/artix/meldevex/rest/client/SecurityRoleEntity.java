/*
 * Client for roles at /securityRoles, keyed by role name; each method forwards to one
 * AbstractEntity call, with that name as the path key.
 */
package su.artix.meldevex.rest.client;

import java.util.List;

import org.springframework.web.client.RestTemplate;

import su.artix.meldevex.core.cashregistry.domain.SecurityRole;

/**
 * Security roles at /securityRoles, keyed by name.
 */
public class SecurityRoleEntity extends AbstractEntity<SecurityRole> {

    SecurityRoleEntity(RestTemplate restTemplate, String url) {
        super(restTemplate, url + "/securityRoles", SecurityRole.class);
    }

    public List<SecurityRole> getSecurityRoles() {
        return list();
    }

    /**
     * Null for an unknown name, since AbstractEntity turns a 404 into null.
     */
    public SecurityRole getSecurityRole(String name) {
        return get(name);
    }

    public boolean existsSecurityRole(String name) {
        return exists(name);
    }

    public long countSecurityRoles() {
        return count();
    }

    public void addSecurityRole(SecurityRole securityRole) {
        add(securityRole);
    }

    /**
     * The name in the path picks the role to replace; the body carries its new data.
     */
    public void updateSecurityRole(String name, SecurityRole securityRole) {
        update(name, securityRole);
    }

    public void removeSecurityRole(String name) {
        remove(name);
    }
}
