/*
 * Shop label group finders over Spring Data's paging repository: by name, by cluster id, or by
 * both together.
 */
package su.artix.meldevex.core.cashregistry.repository;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

import su.artix.meldevex.core.cashregistry.domain.ShopGroupLabel;

/**
 * Shop label groups, keyed by id.
 */
public interface ShopGroupLabelRepository extends PagingAndSortingRepository<ShopGroupLabel, String> {

    List<ShopGroupLabel> findAll();

    ShopGroupLabel findByName(String shopGroupLabelName);

    /**
     * The test expects C1 to give G1 and G3, in the order they were posted.
     */
    List<ShopGroupLabel> findByClusterId(String cluster);

    ShopGroupLabel findByNameAndClusterId(String label, String cluster);

    long countNotEqualsByName(String label);
}
