/*
 * Maps security object operations onto AbstractEntity's HTTP calls at /securityObjects. It offers
 * listing, with an optional parentId or clazz query, plus lookup, existence, count, add, update
 * and removal by id.
 */
package su.artix.meldevex.rest.client;

import java.util.List;

import org.springframework.web.client.RestTemplate;

import su.artix.meldevex.core.cashregistry.domain.SecurityObject;

/**
 * Security objects at /securityObjects, keyed by id.
 */
public class SecurityObjectEntity extends AbstractEntity<SecurityObject> {

    SecurityObjectEntity(RestTemplate restTemplate, String url) {
        super(restTemplate, url + "/securityObjects", SecurityObject.class);
    }

    public List<SecurityObject> getSecurityObjects() {
        return list();
    }

    public List<SecurityObject> getSecurityObjectsByParentId(String parentId) {
        return list("parentId", parentId);
    }

    /**
     * Sends the query value under clazz, the JSON field name, not class.
     */
    public List<SecurityObject> getSecurityObjectsByClass(String clazz) {
        return list("clazz", clazz);
    }

    /**
     * Null when the server answers 404; other client errors are thrown.
     */
    public SecurityObject getSecurityObject(String id) {
        return get(id);
    }

    public boolean existsSecurityObject(String id) {
        return exists(id);
    }

    public long countSecurityObjects() {
        return count();
    }

    /**
     * Posts to the collection path; the key travels inside the object as its id field.
     */
    public void addSecurityObject(SecurityObject securityObject) {
        add(securityObject);
    }

    public void updateSecurityObject(String id, SecurityObject securityObject) {
        update(id, securityObject);
    }

    public void removeSecurityObject(String id) {
        remove(id);
    }
}
