/*
 * Starts one RestServerStub for the class, seeds it with departments, shop label groups and shop
 * labels, and runs all seven repositories against it through one Client. JUnit makes a new
 * instance per test, so each test gets fresh repositories, which wire() links to the shared client
 * before the test runs. Each writing test uses keys no other test touches. The web user tests
 * delete their users, because webUsersAreSavedByNameAndDeleted expects exactly one user whichever
 * order the tests run in.
 */
package meldevex.cashregistry.rest.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

import meldevex.cashregistry.rest.stub.RestServerStub;
import su.artix.meldevex.core.cashregistry.domain.Dept;
import su.artix.meldevex.core.cashregistry.domain.SecurityObject;
import su.artix.meldevex.core.cashregistry.domain.SecurityPermission;
import su.artix.meldevex.core.cashregistry.domain.SecurityRole;
import su.artix.meldevex.core.cashregistry.domain.ShopGroupLabel;
import su.artix.meldevex.core.cashregistry.domain.ShopLabel;
import su.artix.meldevex.core.cashregistry.domain.WebUser;
import su.artix.meldevex.rest.client.Client;
import su.artix.meldevex.rest.client.IClientGetter;

/**
 * Runs the repositories over HTTP against the REST server stand-in, wired as the example wires
 * them. Each job keeps to its own resource, so the tests share one server.
 */
public class RepositoryRestTest {

    /**
     * Static, so it is started once for the class and shared by every test.
     */
    private static RestServerStub server;
    /**
     * One Client for the whole class; wire() hands it to each repository.
     */
    private static Client client;

    /**
     * Instance fields: the new test instance that JUnit makes for each test method gives that test
     * fresh repositories with no getter set.
     */
    private final DeptRepositoryRest depts = new DeptRepositoryRest();
    private final ShopLabelRepositoryRest shopLabels = new ShopLabelRepositoryRest();
    private final ShopGroupLabelRepositoryRest shopGroupLabels = new ShopGroupLabelRepositoryRest();
    private final SecurityObjectRepositoryRest securityObjects = new SecurityObjectRepositoryRest();
    private final SecurityPermissionRepositoryRest securityPermissions = new SecurityPermissionRepositoryRest();
    private final SecurityRoleRepositoryRest securityRoles = new SecurityRoleRepositoryRest();
    private final WebUserRepositoryRest webUsers = new WebUserRepositoryRest();

    @BeforeClass
    public static void startServer() throws IOException {
        // Created with port 0; the address it ends up on is read from getUrl(), which both the
        // Client and post() use.
        server = new RestServerStub(0);
        server.start();
        client = new Client(server.getUrl());
        // The read-only data, put in as the README puts it in.
        post("depts", "{'id':'1','name':'Grocery'}");
        post("depts", "{'id':'2','name':'Bakery'}");
        // G1 and G3 share cluster C1, which the cluster query test relies on.
        post("shopGroupLabels", "{'id':'G1','name':'Main hall','clusterId':'C1'}");
        post("shopGroupLabels", "{'id':'G2','name':'Storage','clusterId':'C2'}");
        post("shopGroupLabels", "{'id':'G3','name':'Terrace','clusterId':'C1'}");
        // L1 and L2 sit in G1 and L3 in G2; the group, name-and-group and paging tests rely on
        // this split.
        post("shopLabels", "{'code':'L1','name':'Milk','shopGroupLabel':'G1'}");
        post("shopLabels", "{'code':'L2','name':'Bread','shopGroupLabel':'G1'}");
        post("shopLabels", "{'code':'L3','name':'Flour','shopGroupLabel':'G2'}");
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once, after all tests, since the server is static.
        server.stop();
    }

    @Before
    public void wire() {
        // Fresh repositories have no getter until this runs; every test starts with all seven
        // sharing the class's client.
        wire(() -> client);
    }

    @Test
    public void deptsFindAllListsThePostedDepartments() {
        // List equality also checks order, so the departments are expected in the order they were
        // posted.
        assertEquals(Arrays.asList("1 Grocery", "2 Bakery"), keys(depts.findAll(), dept -> dept.getId() + " " + dept.getName()));
    }

    @Test
    public void shopLabelsAreFoundByPageGroupNameAndCode() {
        assertEquals(Arrays.asList("L1", "L2", "L3"), keys(shopLabels.findAll(), ShopLabel::getCode));
        // PageRequest counts from 0: page 1 of size 2 over three labels holds only L3.
        Page<ShopLabel> labelPage = shopLabels.findAll(new PageRequest(1, 2));
        assertEquals(Arrays.asList("L3"), keys(labelPage, ShopLabel::getCode));
        // Page number 1, 3 elements in total, 3 split by 2 rounds up to 2 pages, and no next page,
        // since page 1 is the last.
        assertEquals(Arrays.asList(1, 3L, 2, false), Arrays.asList(labelPage.getNumber(), labelPage.getTotalElements(), labelPage.getTotalPages(), labelPage.hasNext()));
        assertEquals(Arrays.asList("L1", "L2"), keys(shopLabels.findByShopGroupLabel("G1"), ShopLabel::getCode));
        assertEquals("L2", shopLabels.findByName("Bread").getCode());
        assertEquals("L3", shopLabels.findByNameAndShopGroupLabel("Flour", "G2").getCode());
        // Flour exists only in G2, so the name-and-group lookup gives null rather than falling
        // back to the name alone.
        assertNull(shopLabels.findByNameAndShopGroupLabel("Flour", "G1"));
        assertEquals("Milk", shopLabels.findOne("L1").getName());
        assertTrue(shopLabels.exists("L1"));
        assertEquals(3, shopLabels.count());
    }

    @Test
    public void shopGroupLabelsAreFoundByPageClusterIdAndName() {
        assertEquals(Arrays.asList("G1", "G2", "G3"), keys(shopGroupLabels.findAll(), ShopGroupLabel::getId));
        Page<ShopGroupLabel> groupPage = shopGroupLabels.findAll(new PageRequest(0, 2));
        assertEquals(Arrays.asList("G1", "G2"), keys(groupPage, ShopGroupLabel::getId));
        // Page 0 of size 2 over three groups: 3 elements, 2 pages, and a next page holding G3.
        assertEquals(Arrays.asList(0, 3L, 2, true), Arrays.asList(groupPage.getNumber(), groupPage.getTotalElements(), groupPage.getTotalPages(), groupPage.hasNext()));
        // C1 holds only G1 and G3.
        assertEquals(Arrays.asList("G1", "G3"), keys(shopGroupLabels.findByClusterId("C1"), ShopGroupLabel::getId));
        assertEquals("Storage", shopGroupLabels.findOne("G2").getName());
        assertEquals("G3", shopGroupLabels.findByName("Terrace").getId());
        assertTrue(shopGroupLabels.exists("G2"));
        assertEquals(3, shopGroupLabels.count());
    }

    @Test
    public void securityObjectsAreSavedFoundAndDeleted() {
        SecurityObject root = securityObject("root", null, "Menu");
        securityObjects.save(root);
        root.setClazz("Window");
        // Saving the same id again must update, not add: clazz becomes Window and the count below
        // stays 3.
        securityObjects.save(root);
        assertEquals("Window", securityObjects.findOne("root").getClazz());
        SecurityObject field = securityObject("field", "root", "Field");
        // save(Iterable) stores both objects in one call.
        securityObjects.save(Arrays.asList(securityObject("button", "root", "Button"), field));
        assertEquals("Button", securityObjects.findById("button").getClazz());
        assertTrue(securityObjects.exists("field"));
        // root, button and field, in the order they were saved.
        assertEquals(Arrays.asList("root", "button", "field"), keys(securityObjects.findAll(), SecurityObject::getId));
        assertEquals(3, securityObjects.count());
        // button and field name root as their parent; root itself has a null parent.
        assertEquals(Arrays.asList("button", "field"), keys(securityObjects.findByParentId("root"), SecurityObject::getId));
        assertEquals(Arrays.asList("field"), keys(securityObjects.findByClass("Field"), SecurityObject::getId));

        // Deletes by id, then by entity, then by Iterable; the count of 0 shows that each form
        // removed its object.
        securityObjects.delete("button");
        securityObjects.delete(root);
        securityObjects.delete(Arrays.asList(field));
        assertEquals(0, securityObjects.count());
    }

    @Test
    public void securityPermissionsGetTheirIdFromTheServer() {
        SecurityPermission permission = new SecurityPermission();
        permission.setSecurityObject(securityObject("report", null, "Report"));
        // No id set: the server assigns one, read back below from the only permission in the
        // listing.
        securityPermissions.save(permission);
        Integer id = securityPermissions.findAll().get(0).getId();
        assertNotNull(id);
        // With the id set, this second save updates that permission instead of adding one, so the
        // count stays 1.
        permission.setId(id);
        permission.getSecurityObject().setClazz("Form");
        securityPermissions.save(permission);
        assertEquals("Form", securityPermissions.findOne(id).getSecurityObject().getClazz());
        assertEquals(1, securityPermissions.count());

        SecurityPermission other = new SecurityPermission();
        other.setSecurityObject(securityObject("till", null, "Till"));
        // The permission without a security object is skipped.
        securityPermissions.save(Arrays.asList(new SecurityPermission(), other));
        // The first permission plus other make 2.
        assertEquals(2, securityPermissions.count());
        assertTrue(securityPermissions.exists(id));
        assertEquals(id, securityPermissions.findById(id).getId());

        // Deleting by id leaves only other, so the count drops to 1.
        securityPermissions.delete(id);
        assertFalse(securityPermissions.exists(id));
        assertEquals(1, securityPermissions.count());
    }

    @Test
    public void securityRolesAreKeyedByRoleName() {
        SecurityRole role = new SecurityRole();
        role.setName("cashier");
        securityRoles.save(role);
        // Saved twice under one name, yet the count is 1, because the name is the key.
        securityRoles.save(role);
        // findByName returns the role, and its getRoleName gives the same name.
        assertEquals("cashier", securityRoles.findByName("cashier").getRoleName());
        assertTrue(securityRoles.exists("cashier"));
        assertEquals(1, securityRoles.count());
        securityRoles.delete(role);
        assertFalse(securityRoles.exists("cashier"));
        assertEquals(0, securityRoles.count());
    }

    @Test
    public void webUsersAreSavedByNameAndDeleted() {
        WebUser user = webUser("anna", "first");
        webUsers.save(user);
        user.setPassword("second");
        // The second save under the same name replaces the password.
        webUsers.save(user);
        assertEquals("second", webUsers.findOne("anna").getPassword());
        assertTrue(webUsers.exists("anna"));
        // Exactly anna, which relies on webUserLogsInOnlyWithItsPassword deleting boris.
        assertEquals(Arrays.asList("anna"), keys(webUsers.findAll(), WebUser::getName));
        assertEquals(1, webUsers.count());
        webUsers.delete(user);
        assertEquals(0, webUsers.count());
    }

    @Test
    public void webUserLogsInOnlyWithItsPassword() {
        // The password holds a plus sign and a space, so the login lookup sends both through query
        // encoding.
        webUsers.save(webUser("boris", "pa+ss word"));
        assertEquals("boris", webUsers.findByNameAndPassword("boris", "pa+ss word").getName());
        assertNull(webUsers.findByNameAndPassword("boris", "wrong"));
        // An empty password must not match either.
        assertNull(webUsers.findByNameAndPassword("boris", ""));
        // Removed so that the other web user test sees only its own user.
        webUsers.delete("boris");
    }

    @Test
    public void emptyKeysReturnWithoutAskingForAClient() {
        // A one-element array, so the lambda can change it; a local boolean would have to be
        // effectively final.
        boolean[] asked = {false};
        // Replaces the getter set by wire(); any request for a client sets the flag.
        wire(() -> {
            asked[0] = true;
            return client;
        });
        // Each call below passes a null or empty key and is expected to return null, false, an
        // empty list or nothing.
        assertNull(securityObjects.findById(""));
        assertFalse(securityObjects.exists(null));
        securityObjects.delete("");
        assertTrue(securityObjects.findByParentId(null).isEmpty());
        assertTrue(securityObjects.findByClass("").isEmpty());
        assertNull(securityPermissions.findOne(null));
        assertNull(securityPermissions.findById(null));
        assertFalse(securityPermissions.exists(null));
        // The cast picks delete(ID) over delete(T) and delete(Iterable), which a bare null would
        // leave ambiguous.
        securityPermissions.delete((Integer) null);
        assertNull(securityRoles.findByName(""));
        assertFalse(securityRoles.exists(null));
        securityRoles.delete("");
        assertNull(webUsers.findOne(null));
        assertFalse(webUsers.exists(""));
        webUsers.delete("");
        assertNull(webUsers.findByNameAndPassword("", "secret"));
        assertFalse(shopLabels.exists(null));
        assertFalse(shopGroupLabels.exists(null));
        // False only if none of the calls above asked the getter for a client.
        assertFalse(asked[0]);
    }

    @Test
    public void unknownKeysGiveNullOrFalse() {
        // Keys the server does not hold: each lookup is expected to give null and each existence
        // check false, not an exception.
        assertNull(shopLabels.findOne("none"));
        assertFalse(shopLabels.exists("none"));
        assertNull(shopGroupLabels.findByName("none"));
        assertFalse(shopGroupLabels.exists("none"));
        assertNull(securityObjects.findOne("none"));
        assertFalse(securityObjects.exists("none"));
        assertNull(securityPermissions.findOne(999));
        assertFalse(securityPermissions.exists(999));
        assertNull(securityRoles.findOne("none"));
        assertFalse(securityRoles.exists("none"));
        assertNull(webUsers.findOne("none"));
        assertNull(webUsers.findByNameAndPassword("none", "secret"));
    }

    /**
     * Gives all seven repositories the same getter; used before each test and by the empty-key
     * test.
     */
    private void wire(IClientGetter clientGetter) {
        depts.setClientGetter(clientGetter);
        shopLabels.setClientGetter(clientGetter);
        shopGroupLabels.setClientGetter(clientGetter);
        securityObjects.setClientGetter(clientGetter);
        securityPermissions.setClientGetter(clientGetter);
        securityRoles.setClientGetter(clientGetter);
        webUsers.setClientGetter(clientGetter);
    }

    /**
     * Seeds data without the repositories. Single quotes in the literal become double quotes, so
     * {'id':'1'} is sent as {"id":"1"}, with a JSON content type.
     */
    private static void post(String resource, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        new RestTemplate().postForLocation(server.getUrl() + "/" + resource, new HttpEntity<>(json.replace('\'', '"'), headers));
    }

    private static <T> List<String> keys(Iterable<T> items, Function<T, String> key) {
        // Maps any Iterable, a Page included, to its key strings in iteration order, so the list
        // asserts also check order.
        return StreamSupport.stream(items.spliterator(), false).map(key).collect(Collectors.toList());
    }

    /**
     * Builds a security object; parentId may be null for a root.
     */
    private static SecurityObject securityObject(String id, String parentId, String clazz) {
        SecurityObject object = new SecurityObject();
        object.setId(id);
        object.setParentId(parentId);
        object.setClazz(clazz);
        return object;
    }

    private static WebUser webUser(String name, String password) {
        WebUser user = new WebUser();
        user.setName(name);
        user.setPassword(password);
        return user;
    }
}
