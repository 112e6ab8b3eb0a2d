/*
 * Serves department records for the cash registry by asking a remote REST client for them. Each
 * call fetches the client anew through the injected IClientGetter and goes to its department
 * entity, so the getter has to be set through setClientGetter before findAll is used. Only the
 * no-argument findAll reaches the client.
 */
package meldevex.cashregistry.rest.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import su.artix.meldevex.core.cashregistry.domain.Dept;
import su.artix.meldevex.core.cashregistry.repository.DeptRepository;
import su.artix.meldevex.rest.client.IClientGetter;

public class DeptRepositoryRest implements DeptRepository {

    /**
     * Source of the REST client, read on every call rather than cached here; it stays null until
     * setClientGetter runs, and findAll then fails with a NullPointerException.
     */
    private IClientGetter clientGetter;

    /**
     * Returns whatever collection the client's department entity gives back, with no local
     * filtering, sorting or null handling.
     */
    @Override
    public Iterable<Dept> findAll() {
        return clientGetter.getClient().getDeptEntity().getDepts();
    }

    public IClientGetter getClientGetter() {
        return clientGetter;
    }

    public void setClientGetter(IClientGetter clientGetter) {
        this.clientGetter = clientGetter;
    }

    @Override
    public Iterable<Dept> findAll(Sort sort) {
        return null;
    }

    @Override
    public Page<Dept> findAll(Pageable pageable) {
        return null;
    }

    @Override
    public long count() {
        return 0;
    }

    @Override
    public void delete(String id) {

    }

    @Override
    public void delete(Dept dept) {

    }

    @Override
    public void delete(Iterable<? extends Dept> iterable) {

    }

    @Override
    public void deleteAll() {

    }

    @Override
    public boolean exists(String id) {
        return false;
    }

    @Override
    public Iterable<Dept> findAll(Iterable<String> iterable) {
        return null;
    }

    @Override
    public Dept findOne(String id) {
        return null;
    }

    @Override
    public <S extends Dept> S save(S entity) {
        return null;
    }

    @Override
    public <S extends Dept> Iterable<S> save(Iterable<S> iterable) {
        return null;
    }
}
