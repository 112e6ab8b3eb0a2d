/*
 * Stores and reads web users through a remote REST client's web-user entity, using the user's name
 * as the repository id. Each call fetches the client from the injected IClientGetter, so
 * setClientGetter must be set first. save is an upsert that asks the server whether the name
 * exists and then updates by name or adds. Null or empty names are handled locally without a
 * remote call, and findByNameAndPassword leaves the credential check to the server.
 */
package meldevex.cashregistry.rest.repository;

import org.apache.commons.lang.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import su.artix.meldevex.core.cashregistry.domain.WebUser;
import su.artix.meldevex.core.cashregistry.repository.WebUserRepository;
import su.artix.meldevex.rest.client.IClientGetter;

public class WebUserRepositoryRest implements WebUserRepository {

    private IClientGetter clientGetter;

    /**
     * A null or empty name makes exists return false locally, so the user is added; otherwise the
     * server's answer picks update by name or add. The argument itself is returned.
     */
    @Override
    public <S extends WebUser> S save(S webUser) {
        if (exists(webUser.getName())) {
            clientGetter.getClient().getWebUserEntity().updateWebUser(webUser.getName(), webUser);
        } else {
            clientGetter.getClient().getWebUserEntity().addWebUser(webUser);
        }
        return webUser;
    }

    /**
     * Saves users one at a time; a failure partway leaves the earlier ones written, and the input
     * iterable is returned.
     */
    @Override
    public <S extends WebUser> Iterable<S> save(Iterable<S> webUsers) {
        for (WebUser webUser : webUsers) {
            save(webUser);
        }
        return webUsers;
    }

    @Override
    public WebUser findOne(String id) {
        // An empty or null name gives null with no remote call.
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        return clientGetter.getClient().getWebUserEntity().getWebUser(id);
    }

    @Override
    public boolean exists(String id) {
        if (StringUtils.isEmpty(id)) {
            return false;
        }
        return clientGetter.getClient().getWebUserEntity().existsWebUser(id);
    }

    @Override
    public Iterable<WebUser> findAll() {
        return clientGetter.getClient().getWebUserEntity().getWebUsers();
    }

    @Override
    public long count() {
        return clientGetter.getClient().getWebUserEntity().countWebUsers();
    }

    @Override
    public void delete(String id) {
        // Empty or null names are ignored rather than sent to the server.
        if (StringUtils.isNotEmpty(id)) {
            clientGetter.getClient().getWebUserEntity().removeWebUser(id);
        }
    }

    @Override
    public void delete(WebUser webUser) {
        // Users are removed by name, the same key save and findOne use.
        delete(webUser.getName());
    }

    @Override
    public void delete(Iterable<? extends WebUser> webUsers) {
        for (WebUser webUser : webUsers) {
            delete(webUser.getName());
        }
    }

    @Override
    public Iterable<WebUser> findAll(Iterable<String> strings) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public Iterable<WebUser> findAll(Sort sort) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public Page<WebUser> findAll(Pageable pageable) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void deleteAll() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public WebUser findByNameAndPassword(String name, String password) {
        // If either value is null or empty the result is null without a remote call; otherwise
        // both are sent to the client's two-argument getWebUser and its result is returned
        // unchanged.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(password)) {
            return null;
        }
        return clientGetter.getClient().getWebUserEntity().getWebUser(name, password);
    }

    public IClientGetter getClientGetter() {
        return clientGetter;
    }

    /**
     * Must be set before use, since every remote-backed method dereferences it.
     */
    public void setClientGetter(IClientGetter clientGetter) {
        this.clientGetter = clientGetter;
    }
}
