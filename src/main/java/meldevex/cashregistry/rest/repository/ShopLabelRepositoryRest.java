/*
 * Reads shop labels from a remote REST client's shop-label entity through the repository contract.
 * The client is fetched from the injected IClientGetter on every call, so setClientGetter has to
 * be called first. Lookups by id, name, name with group, or group go to matching client methods,
 * with arguments passed as they are. Paged reads pair a page fetch with a separate count call for
 * the total, and exists is the only method that checks its argument locally.
 */
package meldevex.cashregistry.rest.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

import su.artix.meldevex.core.cashregistry.domain.ShopLabel;
import su.artix.meldevex.core.cashregistry.repository.ShopLabelRepository;
import su.artix.meldevex.rest.client.IClientGetter;

public class ShopLabelRepositoryRest implements ShopLabelRepository {

    private IClientGetter clientGetter;

    @Override
    public Iterable<ShopLabel> findAll(Sort sort) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * Page content and total come from two remote calls, so they may differ if labels change
     * between them. Example: page 0 of size 20 with 45 labels gives content from getShopLabels(0,
     * 20) and a total of 45, that is three pages.
     */
    @Override
    public Page<ShopLabel> findAll(Pageable pageable) {
        // Page number and size are passed to the client, and sort is ignored. The total is the
        // overall count.
        return new PageImpl<>(clientGetter.getClient().getShopLabelEntity().getShopLabels(pageable.getPageNumber(), pageable.getPageSize()), pageable, count());
    }

    @Override
    public <S extends ShopLabel> S save(S shopLabel) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public <S extends ShopLabel> Iterable<S> save(Iterable<S> shopLabels) {
        for (ShopLabel label : shopLabels) {
            save(label);
        }
        return shopLabels;
    }

    @Override
    public ShopLabel findOne(String id) {
        // The id is passed to the client unchecked, null included.
        return clientGetter.getClient().getShopLabelEntity().getShopLabel(id);
    }

    @Override
    public boolean exists(String id) {
        // Only null short-circuits to false; an empty string is still sent to the server.
        if (id == null) {
            return false;
        }
        return clientGetter.getClient().getShopLabelEntity().existsShopLabel(id);
    }

    @Override
    public Iterable<ShopLabel> findAll(Iterable<String> iterable) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public long count() {
        return clientGetter.getClient().getShopLabelEntity().countShopLabels();
    }

    @Override
    public void delete(String id) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public void delete(ShopLabel shopLabel) {
        delete(shopLabel.getCode());
    }

    @Override
    public void delete(Iterable<? extends ShopLabel> iterable) {
        for (ShopLabel label : iterable) {
            delete(label.getCode());
        }
    }

    @Override
    public void deleteAll() {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    /**
     * The group label string goes to the client's one-argument getShopLabels, which filters on the
     * server side; no empty check is made here.
     */
    @Override
    public List<ShopLabel> findByShopGroupLabel(String shopGroupLabel) {
        return clientGetter.getClient().getShopLabelEntity().getShopLabels(shopGroupLabel);
    }

    @Override
    public ShopLabel findByName(String name) {
        // Unlike the group-label repository, name lookups use a dedicated client call rather than
        // findOne.
        return clientGetter.getClient().getShopLabelEntity().getShopLabelByName(name);
    }

    @Override
    public ShopLabel findByNameAndShopGroupLabel(String name, String groupLabel) {
        // Both values are passed through unchecked; the server decides how nulls are matched.
        return clientGetter.getClient().getShopLabelEntity().getShopLabelByNameAndGroup(name, groupLabel);
    }

    @Override
    public List<ShopLabel> findAll() {
        return clientGetter.getClient().getShopLabelEntity().getShopLabels();
    }

    @Override
    public List<ShopLabel> findByCluster(String cluster) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    @Override
    public List<ShopLabel> findByShopGroupLabelAndCluster(String shopGroupLabel, String cluster) {
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public IClientGetter getClientGetter() {
        return clientGetter;
    }

    /**
     * Must run before any remote-backed method, as each one dereferences this getter.
     */
    public void setClientGetter(IClientGetter clientGetter) {
        this.clientGetter = clientGetter;
    }
}
