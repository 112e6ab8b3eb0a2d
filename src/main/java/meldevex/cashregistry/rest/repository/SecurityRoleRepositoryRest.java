/*
 * Stores and reads security roles through a remote REST client's security-role entity, using the
 * role's name as the repository id. Every call fetches the client from the injected IClientGetter,
 * so setClientGetter must be called first. save is an upsert whose existence check goes to the
 * server with the role name. Null or empty names are answered locally: lookups give null, exists
 * gives false and delete does nothing.
 */
package meldevex.cashregistry.rest.repository;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import su.artix.meldevex.core.cashregistry.domain.SecurityRole;
import su.artix.meldevex.core.cashregistry.repository.SecurityRoleRepository;
import su.artix.meldevex.rest.client.IClientGetter;

public class SecurityRoleRepositoryRest implements SecurityRoleRepository {

    private IClientGetter clientGetter;

    /**
     * When getRoleName is null or empty, exists answers false without a remote call, so the role
     * is added; otherwise the server's answer chooses update or add. The argument itself is
     * returned.
     */
    @Override
    public <S extends SecurityRole> S save(S securityRole) {
        if (exists(securityRole.getRoleName())) {
            clientGetter.getClient().getSecurityRoleEntity().updateSecurityRole(securityRole.getName(), securityRole);
        } else {
            clientGetter.getClient().getSecurityRoleEntity().addSecurityRole(securityRole);
        }
        return securityRole;
    }

    /**
     * Saves roles one at a time; an exception stops the loop after earlier roles were already
     * written, and the input iterable is returned.
     */
    @Override
    public <S extends SecurityRole> Iterable<S> save(Iterable<S> securityRoles) {
        for (SecurityRole securityRole : securityRoles) {
            save(securityRole);
        }
        return securityRoles;
    }

    @Override
    public SecurityRole findOne(String id) {
        // An empty or null id gives null with no remote call.
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        return clientGetter.getClient().getSecurityRoleEntity().getSecurityRole(id);
    }

    @Override
    public boolean exists(String id) {
        if (StringUtils.isEmpty(id)) {
            return false;
        }
        return clientGetter.getClient().getSecurityRoleEntity().existsSecurityRole(id);
    }

    @Override
    public Iterable<SecurityRole> findAll(Iterable<String> strings) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public long count() {
        return clientGetter.getClient().getSecurityRoleEntity().countSecurityRoles();
    }

    @Override
    public void delete(String id) {
        // Empty or null names are ignored rather than sent to the server.
        if (StringUtils.isNotEmpty(id)) {
            clientGetter.getClient().getSecurityRoleEntity().removeSecurityRole(id);
        }
    }

    @Override
    public void delete(SecurityRole securityRole) {
        // Roles are removed by getRoleName, the same key the existence check in save uses.
        delete(securityRole.getRoleName());
    }

    @Override
    public void delete(Iterable<? extends SecurityRole> securityRoles) {
        for (SecurityRole securityRole : securityRoles) {
            delete(securityRole.getRoleName());
        }
    }

    @Override
    public void deleteAll() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public List<SecurityRole> findAll() {
        return clientGetter.getClient().getSecurityRoleEntity().getSecurityRoles();
    }

    /**
     * Gives the same result as findOne, since both call getSecurityRole with the string and both
     * return null for an empty one.
     */
    @Override
    public SecurityRole findByName(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }
        return clientGetter.getClient().getSecurityRoleEntity().getSecurityRole(name);
    }

    @Override
    public Iterable<SecurityRole> findAll(Sort sort) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public Page<SecurityRole> findAll(Pageable pageable) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public IClientGetter getClientGetter() {
        return clientGetter;
    }

    /**
     * Must be set before use, since every method dereferences it.
     */
    public void setClientGetter(IClientGetter clientGetter) {
        this.clientGetter = clientGetter;
    }
}
