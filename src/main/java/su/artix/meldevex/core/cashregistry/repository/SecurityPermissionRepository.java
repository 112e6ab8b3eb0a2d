/*
 * Adds to Spring Data's paging repository a List-typed findAll and a findById over the
 * server-given integer ids.
 */
package su.artix.meldevex.core.cashregistry.repository;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

import su.artix.meldevex.core.cashregistry.domain.SecurityPermission;

/**
 * Security permissions, keyed by an integer id.
 */
public interface SecurityPermissionRepository extends PagingAndSortingRepository<SecurityPermission, Integer> {

    List<SecurityPermission> findAll();

    /**
     * The test expects null for a null id.
     */
    SecurityPermission findById(Integer id);
}
