/*
 * Adds a login lookup to Spring Data's paging repository; the test expects null when either value
 * fails to match, empty ones included.
 */
package su.artix.meldevex.core.cashregistry.repository;

import org.springframework.data.repository.PagingAndSortingRepository;

import su.artix.meldevex.core.cashregistry.domain.WebUser;

/**
 * Web users, keyed by name.
 */
public interface WebUserRepository extends PagingAndSortingRepository<WebUser, String> {

    WebUser findByNameAndPassword(String name, String password);
}
