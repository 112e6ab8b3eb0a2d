package su.artix.meldevex.core.cashregistry.repository;

import org.springframework.data.repository.PagingAndSortingRepository;

import su.artix.meldevex.core.cashregistry.domain.Dept;

/**
 * Departments, keyed by id.
 */
public interface DeptRepository extends PagingAndSortingRepository<Dept, String> {
}
