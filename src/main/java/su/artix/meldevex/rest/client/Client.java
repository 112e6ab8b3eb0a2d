/*
 * Builds one entity per REST resource over a single RestTemplate and base URL, and hands them out
 * through getters. Each entity's constructor appends its own path, so a base of B puts departments
 * at B/depts and web users at B/webUsers. The entities are made once, in the constructor, and each
 * getter returns that same object, so every caller of one Client shares them.
 */
package su.artix.meldevex.rest.client;

import org.springframework.web.client.RestTemplate;

/**
 * REST client of the back office. All entities share one RestTemplate and the server's base URL,
 * for example http://localhost:8080.
 */
public class Client {

    /**
     * Final and set only in the constructor, so a Client's entities never change once it is built.
     */
    private final DeptEntity deptEntity;
    private final ShopLabelEntity shopLabelEntity;
    private final ShopGroupLabelEntity shopGroupLabelEntity;
    private final SecurityObjectEntity securityObjectEntity;
    private final SecurityPermissionEntity securityPermissionEntity;
    private final SecurityRoleEntity securityRoleEntity;
    private final WebUserEntity webUserEntity;

    public Client(String url) {
        // One RestTemplate for all seven entities, so they share its configuration.
        RestTemplate restTemplate = new RestTemplate();
        deptEntity = new DeptEntity(restTemplate, url);
        shopLabelEntity = new ShopLabelEntity(restTemplate, url);
        shopGroupLabelEntity = new ShopGroupLabelEntity(restTemplate, url);
        securityObjectEntity = new SecurityObjectEntity(restTemplate, url);
        securityPermissionEntity = new SecurityPermissionEntity(restTemplate, url);
        securityRoleEntity = new SecurityRoleEntity(restTemplate, url);
        webUserEntity = new WebUserEntity(restTemplate, url);
    }

    public DeptEntity getDeptEntity() {
        return deptEntity;
    }

    public ShopLabelEntity getShopLabelEntity() {
        return shopLabelEntity;
    }

    public ShopGroupLabelEntity getShopGroupLabelEntity() {
        return shopGroupLabelEntity;
    }

    public SecurityObjectEntity getSecurityObjectEntity() {
        return securityObjectEntity;
    }

    public SecurityPermissionEntity getSecurityPermissionEntity() {
        return securityPermissionEntity;
    }

    public SecurityRoleEntity getSecurityRoleEntity() {
        return securityRoleEntity;
    }

    public WebUserEntity getWebUserEntity() {
        return webUserEntity;
    }
}
