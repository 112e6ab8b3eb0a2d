/*
 * Stores and reads security permissions, keyed by Integer id, through a remote REST client's
 * security-permission entity. The client is fetched from the injected IClientGetter on every call,
 * so setClientGetter has to run first. save is an upsert that asks the server whether the id
 * exists and then updates or adds. Null ids are handled locally: lookups return null, exists
 * returns false and delete does nothing, all without a remote call.
 */
package meldevex.cashregistry.rest.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import su.artix.meldevex.core.cashregistry.domain.SecurityPermission;
import su.artix.meldevex.core.cashregistry.repository.SecurityPermissionRepository;
import su.artix.meldevex.rest.client.IClientGetter;

public class SecurityPermissionRepositoryRest implements SecurityPermissionRepository {

    private IClientGetter clientGetter;

    /**
     * A null id makes exists return false without a remote call, so such a permission is always
     * added; otherwise the server's existence answer picks update by id or add. The argument is
     * returned as is.
     */
    @Override
    public <S extends SecurityPermission> S save(S securityPermission) {
        if (exists(securityPermission.getId())) {
            clientGetter.getClient().getSecurityPermissionEntity().updateSecurityPermission(securityPermission.getId(), securityPermission);
        } else {
            clientGetter.getClient().getSecurityPermissionEntity().addSecurityPermission(securityPermission);
        }
        return securityPermission;
    }

    /**
     * Unlike the single save, permissions whose security object is null are skipped silently; the
     * returned iterable is the argument unchanged, so it still contains the skipped ones. For
     * example, three permissions of which one has no security object lead to two saves but a
     * result of three.
     */
    @Override
    public <S extends SecurityPermission> Iterable<S> save(Iterable<S> securityPermissions) {
        for (SecurityPermission securityPermission : securityPermissions) {
            if (securityPermission.getSecurityObject() != null) {
                save(securityPermission);
            }
        }
        return securityPermissions;
    }

    @Override
    public SecurityPermission findOne(Integer id) {
        // A null id gives null with no remote call.
        if (id == null) {
            return null;
        }
        return clientGetter.getClient().getSecurityPermissionEntity().getSecurityPermission(id);
    }

    @Override
    public boolean exists(Integer id) {
        // A null id is reported as absent locally, which is what routes new permissions to add in
        // save.
        if (id == null) {
            return false;
        }
        return clientGetter.getClient().getSecurityPermissionEntity().existsSecurityPermission(id);
    }

    @Override
    public Iterable<SecurityPermission> findAll(Iterable<Integer> integers) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public List<SecurityPermission> findAll() {
        return clientGetter.getClient().getSecurityPermissionEntity().getSecurityPermissions();
    }

    @Override
    public long count() {
        return clientGetter.getClient().getSecurityPermissionEntity().countSecurityPermissions();
    }

    @Override
    public void delete(Integer id) {
        // Null ids are ignored without reaching the server.
        if (id != null) {
            clientGetter.getClient().getSecurityPermissionEntity().removeSecurityPermission(id);
        }
    }

    @Override
    public void delete(SecurityPermission securityPermission) {
        // Removes by the permission's id; a permission with a null id is a no-op through
        // delete(Integer).
        delete(securityPermission.getId());
    }

    @Override
    public void delete(Iterable<? extends SecurityPermission> securityPermissions) {
        for (SecurityPermission securityPermission : securityPermissions) {
            delete(securityPermission.getId());
        }
    }

    @Override
    public void deleteAll() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * Repeats findOne's logic: null gives null, otherwise the permission is fetched by id.
     */
    @Override
    public SecurityPermission findById(Integer id) {
        if (id == null) {
            return null;
        }
        return clientGetter.getClient().getSecurityPermissionEntity().getSecurityPermission(id);
    }

    @Override
    public Iterable<SecurityPermission> findAll(Sort sort) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public Page<SecurityPermission> findAll(Pageable pageable) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public IClientGetter getClientGetter() {
        return clientGetter;
    }

    public void setClientGetter(IClientGetter clientGetter) {
        this.clientGetter = clientGetter;
    }
}
