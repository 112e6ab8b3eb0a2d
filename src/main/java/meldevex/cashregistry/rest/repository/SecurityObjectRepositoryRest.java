/*
 * Stores and reads security objects through a remote REST client, mapping the repository contract
 * onto the client's security-object entity. Every method obtains the client anew from the injected
 * IClientGetter, so setClientGetter must be called before anything else. Writes are upserts: save
 * first asks the server whether the id exists and then updates or adds, so it makes up to two
 * remote calls per object. Null or empty ids and filter values are answered locally with null,
 * false, an empty list or no action, without reaching the server.
 */
package meldevex.cashregistry.rest.repository;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import su.artix.meldevex.core.cashregistry.domain.SecurityObject;
import su.artix.meldevex.core.cashregistry.repository.SecurityObjectRepository;
import su.artix.meldevex.rest.client.IClientGetter;

public class SecurityObjectRepositoryRest implements SecurityObjectRepository {

    private IClientGetter clientGetter;

    /**
     * An object with a null or empty id counts as new, because exists returns false for it without
     * a remote call, so it goes to addSecurityObject; otherwise the server's answer chooses
     * between update by id and add. The argument itself is returned, not a server response.
     */
    @Override
    public <S extends SecurityObject> S save(S object) {
        if (exists(object.getId())) {
            clientGetter.getClient().getSecurityObjectEntity().updateSecurityObject(object.getId(), object);
        } else {
            clientGetter.getClient().getSecurityObjectEntity().addSecurityObject(object);
        }
        return object;
    }

    /**
     * Saves objects one by one, so an exception partway through leaves the earlier ones already
     * written; the same iterable that came in is returned.
     */
    @Override
    public <S extends SecurityObject> Iterable<S> save(Iterable<S> objects) {
        for (SecurityObject object : objects) {
            save(object);
        }
        return objects;
    }

    @Override
    public SecurityObject findOne(String id) {
        // A null or empty id gives null with no remote call.
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        return clientGetter.getClient().getSecurityObjectEntity().getSecurityObject(id);
    }

    @Override
    public boolean exists(String id) {
        // Same local short-circuit as findOne, which is also what makes save treat id-less objects
        // as new.
        if (StringUtils.isEmpty(id)) {
            return false;
        }
        return clientGetter.getClient().getSecurityObjectEntity().existsSecurityObject(id);
    }

    @Override
    public Iterable<SecurityObject> findAll(Iterable<String> strings) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public List<SecurityObject> findAll() {
        return clientGetter.getClient().getSecurityObjectEntity().getSecurityObjects();
    }

    @Override
    public long count() {
        return clientGetter.getClient().getSecurityObjectEntity().countSecurityObjects();
    }

    /**
     * Null or empty ids are ignored without reaching the server.
     */
    @Override
    public void delete(String id) {
        if (StringUtils.isNotEmpty(id)) {
            clientGetter.getClient().getSecurityObjectEntity().removeSecurityObject(id);
        }
    }

    /**
     * Deletes by the object's id; passing a null object throws a NullPointerException here.
     */
    @Override
    public void delete(SecurityObject securityObject) {
        delete(securityObject.getId());
    }

    @Override
    public void delete(Iterable<? extends SecurityObject> securityObjects) {
        for (SecurityObject securityObject : securityObjects) {
            delete(securityObject.getId());
        }
    }

    @Override
    public void deleteAll() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * Identical to findOne, including null for an empty id.
     */
    @Override
    public SecurityObject findById(String id) {
        return findOne(id);
    }

    @Override
    public List<SecurityObject> findByParentId(String parentId) {
        // An empty parent id yields the immutable empty list from Collections, so callers must not
        // add to the result in that case.
        if (StringUtils.isEmpty(parentId)) {
            return Collections.emptyList();
        }
        return clientGetter.getClient().getSecurityObjectEntity().getSecurityObjectsByParentId(parentId);
    }

    @Override
    public List<SecurityObject> findByClass(String clazz) {
        // Same rule as findByParentId: an empty class name gives an immutable empty list without
        // asking the server.
        if (StringUtils.isEmpty(clazz)) {
            return Collections.emptyList();
        }
        return clientGetter.getClient().getSecurityObjectEntity().getSecurityObjectsByClass(clazz);
    }

    @Override
    public Iterable<SecurityObject> findAll(Sort sort) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public Page<SecurityObject> findAll(Pageable pageable) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public IClientGetter getClientGetter() {
        return clientGetter;
    }

    /**
     * Must run before any other method, since each one dereferences this getter.
     */
    public void setClientGetter(IClientGetter clientGetter) {
        this.clientGetter = clientGetter;
    }
}
