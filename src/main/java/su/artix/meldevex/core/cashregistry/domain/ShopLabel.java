package su.artix.meldevex.core.cashregistry.domain;

import java.io.Serializable;

/**
 * Shop label, keyed by its code. It belongs to the shop label group named by shopGroupLabel.
 */
public class ShopLabel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String shopGroupLabel;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopGroupLabel() {
        return shopGroupLabel;
    }

    public void setShopGroupLabel(String shopGroupLabel) {
        this.shopGroupLabel = shopGroupLabel;
    }
}
