/*
 * Read-only client for shop labels at /shopLabels, keyed by code. It lists all labels, one page,
 * or one group's labels, and finds a single label by code, by name, or by name within a group.
 */
package su.artix.meldevex.rest.client;

import java.util.List;

import org.springframework.web.client.RestTemplate;

import su.artix.meldevex.core.cashregistry.domain.ShopLabel;

/**
 * Shop labels at /shopLabels, keyed by code.
 */
public class ShopLabelEntity extends AbstractEntity<ShopLabel> {

    ShopLabelEntity(RestTemplate restTemplate, String url) {
        super(restTemplate, url + "/shopLabels", ShopLabel.class);
    }

    public List<ShopLabel> getShopLabels() {
        return list();
    }

    /**
     * Page 1 with size 2 over L1, L2 and L3 sends page=1 and size=2; the test expects only L3
     * back.
     */
    public List<ShopLabel> getShopLabels(int page, int size) {
        return list("page", page, "size", size);
    }

    public List<ShopLabel> getShopLabels(String shopGroupLabel) {
        return list("shopGroupLabel", shopGroupLabel);
    }

    public ShopLabel getShopLabel(String code) {
        return get(code);
    }

    public ShopLabel getShopLabelByName(String name) {
        return first("name", name);
    }

    /**
     * Both values go in the query, so a name that exists only in another group gives null: Flour
     * with G1.
     */
    public ShopLabel getShopLabelByNameAndGroup(String name, String shopGroupLabel) {
        return first("name", name, "shopGroupLabel", shopGroupLabel);
    }

    public boolean existsShopLabel(String code) {
        return exists(code);
    }

    public long countShopLabels() {
        return count();
    }
}
