package su.artix.meldevex.core.cashregistry.domain;

import java.io.Serializable;

/**
 * Group of shop labels, keyed by its id and also found by its name.
 */
public class ShopGroupLabel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String clusterId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }
}
