/*
 * Roles over Spring Data's paging repository, keyed by name, with a List-typed findAll and a
 * lookup by that same name.
 */
package su.artix.meldevex.core.cashregistry.repository;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

import su.artix.meldevex.core.cashregistry.domain.SecurityRole;

/**
 * Security roles, keyed by role name.
 */
public interface SecurityRoleRepository extends PagingAndSortingRepository<SecurityRole, String> {

    List<SecurityRole> findAll();

    SecurityRole findByName(String name);
}
