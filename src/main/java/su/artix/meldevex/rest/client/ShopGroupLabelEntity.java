/*
 * Read-only client for shop label groups at /shopGroupLabels. It lists all groups, one page, or
 * one cluster's groups, and checks lookup, existence and count by id; it has no write calls.
 */
package su.artix.meldevex.rest.client;

import java.util.List;

import org.springframework.web.client.RestTemplate;

import su.artix.meldevex.core.cashregistry.domain.ShopGroupLabel;

/**
 * Shop label groups at /shopGroupLabels, keyed by id; the server finds a group by its name too.
 */
public class ShopGroupLabelEntity extends AbstractEntity<ShopGroupLabel> {

    ShopGroupLabelEntity(RestTemplate restTemplate, String url) {
        super(restTemplate, url + "/shopGroupLabels", ShopGroupLabel.class);
    }

    public List<ShopGroupLabel> getShopGroupLabels() {
        return list();
    }

    /**
     * Pages count from 0: page 0 with size 2 sends page=0 and size=2, and with G1, G2, G3 on the
     * server the test expects G1 and G2.
     */
    public List<ShopGroupLabel> getShopGroupLabels(int page, int size) {
        return list("page", page, "size", size);
    }

    /**
     * Overload on a String: sends it as the clusterId query value.
     */
    public List<ShopGroupLabel> getShopGroupLabels(String clusterId) {
        return list("clusterId", clusterId);
    }

    public ShopGroupLabel getShopGroupLabel(String id) {
        return get(id);
    }

    public boolean existsShopGroupLabel(String id) {
        return exists(id);
    }

    public long countShopGroupLabel() {
        return count();
    }
}
