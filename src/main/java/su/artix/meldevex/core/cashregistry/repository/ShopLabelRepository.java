/*
 * Shop label finders over Spring Data's paging repository, by group id, by name, by cluster or by
 * combinations of these.
 */
package su.artix.meldevex.core.cashregistry.repository;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

import su.artix.meldevex.core.cashregistry.domain.ShopLabel;

/**
 * Shop labels, keyed by code.
 */
public interface ShopLabelRepository extends PagingAndSortingRepository<ShopLabel, String> {

    List<ShopLabel> findAll();

    /**
     * Takes a group id: in the test, G1 gives L1 and L2.
     */
    List<ShopLabel> findByShopGroupLabel(String shopGroupLabel);

    ShopLabel findByName(String name);

    /**
     * Null when the name exists only in another group: Flour with G1 gives null.
     */
    ShopLabel findByNameAndShopGroupLabel(String name, String groupLabel);

    List<ShopLabel> findByCluster(String cluster);

    List<ShopLabel> findByShopGroupLabelAndCluster(String shopGroupLabel, String cluster);
}
