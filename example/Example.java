/*
 * Connects seven repositories to one Client built from the first argument's URL, then runs a short
 * session against the server. It saves a web user and looks it up by name and password, lists
 * every department, reads group G1 and the shop labels filed under G1, and prints the three
 * security counts. Each repository is handed the same getter before any of these calls, and that
 * getter always returns the one Client.
 */
import su.artix.meldevex.core.cashregistry.domain.Dept;
import su.artix.meldevex.core.cashregistry.domain.ShopGroupLabel;
import su.artix.meldevex.core.cashregistry.domain.ShopLabel;
import su.artix.meldevex.core.cashregistry.domain.WebUser;
import su.artix.meldevex.rest.client.Client;
import su.artix.meldevex.rest.client.IClientGetter;

import meldevex.cashregistry.rest.repository.DeptRepositoryRest;
import meldevex.cashregistry.rest.repository.SecurityObjectRepositoryRest;
import meldevex.cashregistry.rest.repository.SecurityPermissionRepositoryRest;
import meldevex.cashregistry.rest.repository.SecurityRoleRepositoryRest;
import meldevex.cashregistry.rest.repository.ShopGroupLabelRepositoryRest;
import meldevex.cashregistry.rest.repository.ShopLabelRepositoryRest;
import meldevex.cashregistry.rest.repository.WebUserRepositoryRest;

/**
 * Example: wires the repositories to one client, saves a web user and logs it in, then lists the
 * departments and the shop labels of group G1. The argument is the REST server's URL (default
 * http://localhost:8080).
 */
public class Example {

    public static void main(String[] args) {
        Client client = new Client(args.length > 0 ? args[0] : "http://localhost:8080");
        // Returns the same Client on every call, so all seven repositories share its entities and
        // its single RestTemplate.
        IClientGetter clientGetter = () -> client;
        DeptRepositoryRest depts = new DeptRepositoryRest();
        depts.setClientGetter(clientGetter);
        ShopLabelRepositoryRest shopLabels = new ShopLabelRepositoryRest();
        shopLabels.setClientGetter(clientGetter);
        ShopGroupLabelRepositoryRest shopGroupLabels = new ShopGroupLabelRepositoryRest();
        shopGroupLabels.setClientGetter(clientGetter);
        SecurityObjectRepositoryRest securityObjects = new SecurityObjectRepositoryRest();
        securityObjects.setClientGetter(clientGetter);
        SecurityPermissionRepositoryRest securityPermissions = new SecurityPermissionRepositoryRest();
        securityPermissions.setClientGetter(clientGetter);
        SecurityRoleRepositoryRest securityRoles = new SecurityRoleRepositoryRest();
        securityRoles.setClientGetter(clientGetter);
        WebUserRepositoryRest webUsers = new WebUserRepositoryRest();
        webUsers.setClientGetter(clientGetter);

        WebUser user = new WebUser();
        user.setName("admin");
        user.setPassword("secret");
        // The test expects a save under an existing name to replace that user, so running this
        // twice leaves one admin, not two.
        webUsers.save(user);
        // Null when no user has both this name and this password, which is printed as nobody.
        WebUser loggedIn = webUsers.findByNameAndPassword("admin", "secret");
        System.out.println("Logged in: " + (loggedIn == null ? "nobody" : loggedIn.getName()));

        for (Dept dept : depts.findAll()) {
            System.out.println("Department " + dept.getId() + ": " + dept.getName());
        }

        // G1 is a group id; findByShopGroupLabel below takes the same id and matches it against
        // each label's shopGroupLabel field.
        ShopGroupLabel group = shopGroupLabels.findOne("G1");
        System.out.println("Shop label group G1: " + (group == null ? "none" : group.getName()));
        for (ShopLabel label : shopLabels.findByShopGroupLabel("G1")) {
            System.out.println("Shop label " + label.getCode() + ": " + label.getName());
        }

        // Three separate count requests, one per security resource.
        System.out.println("Security objects: " + securityObjects.count() + ", permissions: "
                + securityPermissions.count() + ", roles: " + securityRoles.count());
    }
}
