/*
 * Client for web users at /webUsers, keyed by name, with AbstractEntity's full set of read and
 * write calls.
 */
package su.artix.meldevex.rest.client;

import java.util.List;

import org.springframework.web.client.RestTemplate;

import su.artix.meldevex.core.cashregistry.domain.WebUser;

/**
 * Web users at /webUsers, keyed by name.
 */
public class WebUserEntity extends AbstractEntity<WebUser> {

    WebUserEntity(RestTemplate restTemplate, String url) {
        super(restTemplate, url + "/webUsers", WebUser.class);
    }

    public List<WebUser> getWebUsers() {
        return list();
    }

    public WebUser getWebUser(String name) {
        return get(name);
    }

    /**
     * Login lookup: sends name and password as query values and returns the first match, or null
     * when the server lists none.
     */
    public WebUser getWebUser(String name, String password) {
        return first("name", name, "password", password);
    }

    public boolean existsWebUser(String name) {
        return exists(name);
    }

    public long countWebUsers() {
        return count();
    }

    public void addWebUser(WebUser webUser) {
        add(webUser);
    }

    /**
     * PUT to /webUsers/{name}; the name in the path picks the user to replace.
     */
    public void updateWebUser(String name, WebUser webUser) {
        update(name, webUser);
    }

    public void removeWebUser(String name) {
        remove(name);
    }
}
