/*
 * Reads shop group labels from a remote REST client's shop-group-label entity and presents them
 * through the repository contract. The client is obtained from the injected IClientGetter on each
 * call, so setClientGetter must run first. Paged reads combine one client call for the page
 * content with a separate count call for the total. Lookups pass their arguments to the client
 * without empty checks, except exists, which answers false for null.
 */
package meldevex.cashregistry.rest.repository;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import su.artix.meldevex.core.cashregistry.domain.ShopGroupLabel;
import su.artix.meldevex.core.cashregistry.repository.ShopGroupLabelRepository;
import su.artix.meldevex.rest.client.IClientGetter;

public class ShopGroupLabelRepositoryRest implements ShopGroupLabelRepository {

    private IClientGetter clientGetter;

    @Override
    public Iterable<ShopGroupLabel> findAll(Sort sort) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * The content and the total come from two separate remote calls, so they can disagree if
     * labels change in between. Example: page 2 of size 10 with 25 labels gives content from
     * getShopGroupLabels(2, 10) and a total of 25, so the page reports three pages.
     */
    @Override
    public Page<ShopGroupLabel> findAll(Pageable pageable) {
        // Page number and size from pageable are passed to the client as they are, and any sort is
        // ignored. The total is the overall count.
        return new PageImpl<>(clientGetter.getClient().getShopGroupLabelEntity().getShopGroupLabels(pageable.getPageNumber(), pageable.getPageSize()), pageable, count());
    }

    @Override
    public <S extends ShopGroupLabel> S save(S shopGroupLabel) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public <S extends ShopGroupLabel> Iterable<S> save(Iterable<S> iterable) {
        for (ShopGroupLabel model : iterable) {
            save(model);
        }
        return iterable;
    }

    /**
     * No null or empty check here: the id, null included, is handed to the client as is.
     */
    @Override
    public ShopGroupLabel findOne(String id) {
        return clientGetter.getClient().getShopGroupLabelEntity().getShopGroupLabel(id);
    }

    @Override
    public boolean exists(String id) {
        // Only null is answered locally; an empty string still goes to the server, unlike the
        // StringUtils checks in the security repositories.
        if (id == null) {
            return false;
        }
        return clientGetter.getClient().getShopGroupLabelEntity().existsShopGroupLabel(id);
    }

    @Override
    public Iterable<ShopGroupLabel> findAll(Iterable<String> iterable) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public long count() {
        return clientGetter.getClient().getShopGroupLabelEntity().countShopGroupLabel();
    }

    @Override
    public void delete(String id) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void delete(ShopGroupLabel shopGroupLabel) {
        delete(shopGroupLabel.getId());
    }

    @Override
    public void delete(Iterable<? extends ShopGroupLabel> iterable) {
        for (ShopGroupLabel groupLabel : iterable) {
            if (StringUtils.isEmpty(groupLabel.getId())) {
                delete(groupLabel.getName());
            } else {
                delete(groupLabel.getId());
            }
        }
    }

    @Override
    public void deleteAll() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public List<ShopGroupLabel> findAll() {
        return clientGetter.getClient().getShopGroupLabelEntity().getShopGroupLabels();
    }

    /**
     * Resolves by passing the name to findOne, so the client receives the label name as the
     * identifier.
     */
    @Override
    public ShopGroupLabel findByName(String shopGroupLabelName) {
        return findOne(shopGroupLabelName);
    }

    /**
     * Uses the client's one-argument getShopGroupLabels with the cluster id; null or empty values
     * are passed through unchecked.
     */
    @Override
    public List<ShopGroupLabel> findByClusterId(String cluster) {
        return clientGetter.getClient().getShopGroupLabelEntity().getShopGroupLabels(cluster);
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

    @Override
    public ShopGroupLabel findByNameAndClusterId(String label, String cluster) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public long countNotEqualsByName(String label) {
        throw new UnsupportedOperationException("Not implemented yet");
    }
}
