/*
 * Client for permissions at /securityPermissions, with the same listing, lookup, count and write
 * calls as the other entities, keyed by an Integer. addSecurityPermission can post a permission
 * that has no id, and the server assigns one; the test reads that id back from the listing before
 * it updates.
 */
package su.artix.meldevex.rest.client;

import java.util.List;

import org.springframework.web.client.RestTemplate;

import su.artix.meldevex.core.cashregistry.domain.SecurityPermission;

/**
 * Security permissions at /securityPermissions, keyed by an integer id that the server gives.
 */
public class SecurityPermissionEntity extends AbstractEntity<SecurityPermission> {

    SecurityPermissionEntity(RestTemplate restTemplate, String url) {
        super(restTemplate, url + "/securityPermissions", SecurityPermission.class);
    }

    public List<SecurityPermission> getSecurityPermissions() {
        return list();
    }

    public SecurityPermission getSecurityPermission(Integer id) {
        return get(id);
    }

    public boolean existsSecurityPermission(Integer id) {
        return exists(id);
    }

    public long countSecurityPermissions() {
        return count();
    }

    public void addSecurityPermission(SecurityPermission securityPermission) {
        add(securityPermission);
    }

    /**
     * PUTs to /securityPermissions/{id}, so the id must be the one the server gave.
     */
    public void updateSecurityPermission(Integer id, SecurityPermission securityPermission) {
        update(id, securityPermission);
    }

    public void removeSecurityPermission(Integer id) {
        remove(id);
    }
}
