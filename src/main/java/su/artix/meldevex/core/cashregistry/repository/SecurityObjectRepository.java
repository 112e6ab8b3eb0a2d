/*
 * Adds security object finders to Spring Data's paging repository, with findAll narrowed to a List
 * and each finder matching one field.
 */
package su.artix.meldevex.core.cashregistry.repository;

import java.util.List;

import org.springframework.data.repository.PagingAndSortingRepository;

import su.artix.meldevex.core.cashregistry.domain.SecurityObject;

/**
 * Security objects, keyed by id.
 */
public interface SecurityObjectRepository extends PagingAndSortingRepository<SecurityObject, String> {

    List<SecurityObject> findAll();

    SecurityObject findById(String id);

    List<SecurityObject> findByParentId(String parentId);

    /**
     * Matches the clazz field; the test expects an empty argument to give an empty list.
     */
    List<SecurityObject> findByClass(String clazz);
}
