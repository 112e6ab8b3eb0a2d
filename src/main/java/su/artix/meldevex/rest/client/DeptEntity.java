/*
 * Read-only client for departments: its only call lists them all, a GET on the base URL plus
 * /depts with no query.
 */
package su.artix.meldevex.rest.client;

import java.util.List;

import org.springframework.web.client.RestTemplate;

import su.artix.meldevex.core.cashregistry.domain.Dept;

/**
 * Departments at /depts.
 */
public class DeptEntity extends AbstractEntity<Dept> {

    DeptEntity(RestTemplate restTemplate, String url) {
        super(restTemplate, url + "/depts", Dept.class);
    }

    public List<Dept> getDepts() {
        return list();
    }
}
