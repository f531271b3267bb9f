/*
 * Runs the user operations of IUserService end to end against a local BackendServer, and checks
 * how IUserManager keeps, archives and drops the connected user. Before each test a new server is
 * started, and the service and manager are obtained from DependencyInjectorHelper. The service is
 * then called with a TestListener whose result() hands back what the listener received. Assertions
 * check the returned result and also the server side: the accounts, tokens and mail outbox held by
 * the UserRoutes group, and the raw requests the server recorded. Two tests call UserJsonParser
 * and UserSerializableManager directly instead of going through the service.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.classes.utils.FileUtils;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.application.tasks.AbstractLTaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.ClassicLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ContactUsData;
import com.solrono.lodgeo.compareprices.domains.classes.data.EditUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.EmailData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FacebookLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FacebookUserIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.LogoutData;
import com.solrono.lodgeo.compareprices.domains.classes.data.RegisterUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ShareInviteCodeByEmailData;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;
import com.solrono.lodgeo.compareprices.domains.classes.locations.City;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.domains.classes.users.User;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserObservableListener;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.users.UserSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.UserJsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.UserRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The user jobs (register, sign in and out with the session kept, edit profile, forgotten password, Facebook link,
 * contact us and invite) against the backend stand-in, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Each setUp builds a new server with its own route groups, so the recorded calls and the
     * UserRoutes state belong to that test's server.
     */
    private BackendServer server;
    /**
     * This server's own UserRoutes instance, read to check stored accounts, token validity and the
     * outbox without going through the app.
     */
    private UserRoutes users;
    private IUserService userService;
    private IUserManager userManager;

    /** Records the IUserObservableListener calls it gets. */
    public static class Recorder implements IUserObservableListener {
        /**
         * Kept in arrival order. Tests compare its toString, as in "[connected, disconnected]", so
         * both the kind and the number of calls matter.
         */
        final List<String> events = new ArrayList<>();

        public void onUserConnected() {
            this.events.add("connected");
        }

        public void onUserUpdated() {
            this.events.add("updated");
        }

        public void onUserDisconnected() {
            this.events.add("disconnected");
        }
    }

    @Before
    public void setUp() throws Exception {
        // start() binds a free port and sets the server.url property. Starting it before the
        // injections means anything that reads that property while the service or manager is
        // created sees this server's URL.
        this.server = BackendServer.start();
        this.users = this.server.group(UserRoutes.class);
        this.userService = DependencyInjectorHelper.inject(IUserService.class);
        this.userManager = DependencyInjectorHelper.inject(IUserManager.class);
    }

    @After
    public void tearDown() {
        // Disconnecting before stopping leaves no connected user behind, which the first case of
        // the country code test relies on.
        this.userManager.disconnectUser();
        this.server.stop();
    }

    /**
     * Registers with fixed names and a flat city, postal code, country and phone code, which the
     * first test expects back nested in the user's address. It returns whatever result the
     * listener got, refusals included.
     */
    private UserResult register(String anEmail, String aPassword) {
        RegisterUserData data = new RegisterUserData();
        data.setEmail(anEmail);
        data.setPassword(aPassword);
        data.setFirstName("Ada");
        data.setLastName("Lovelace");
        data.setCity("Lyon");
        data.setPostalCode("69001");
        data.setCountry("FR");
        data.setPhoneCode("33");
        TestListener<UserResult> listener = new TestListener<>();
        this.userService.register(data, listener);
        return listener.result();
    }

    /**
     * Returns the LoggedUserResult as given, so callers can check codes such as INCORRECT_PASSWORD
     * as well as take the user from it.
     */
    private LoggedUserResult login(String anEmail, String aPassword) {
        ClassicLoginData data = new ClassicLoginData();
        data.setEmail(anEmail);
        data.setPassword(aPassword);
        TestListener<LoggedUserResult> listener = new TestListener<>();
        this.userService.classicLogin(data, listener);
        return listener.result();
    }

    /**
     * getCalls returns a copy, oldest first, so the last element is the most recent request. With
     * no calls recorded, get(-1) throws IndexOutOfBoundsException.
     */
    private BackendServer.Call lastCall() {
        List<BackendServer.Call> calls = this.server.getCalls();
        return calls.get(calls.size() - 1);
    }

    @Test
    public void registerGivesTheStoredUserAndRefusesTheSameEmailTwice() {
        UserResult result = this.register("ada@example.org", "secret1");

        assertEquals(ResultCode.OK, result.getCode().intValue());
        User user = result.getUser();
        // The returned id must be the userId the server stored under that email.
        assertEquals(this.users.accountByEmail("ada@example.org").get("userId"), user.getId());
        assertEquals("Lyon", user.getAddress().getCity().getName());
        assertEquals("69001", user.getAddress().getCity().getZipcode());
        assertEquals("FR", user.getAddress().getCountry().getCode());
        assertEquals("33", user.getAddress().getCountry().getCallingCode());
        // Here the register request is the last call, and its JSON body carries the password
        // exactly as typed.
        assertEquals("secret1", this.lastCall().body.get("password"));

        // A second register with the same email is refused whatever the password.
        assertEquals(ResultCode.ACCOUNT_ALREADY_EXISTS, this.register("ada@example.org", "other").getCode().intValue());
    }

    @Test
    public void classicLoginKeepsTheSessionAcrossARestartUntilLogout() {
        this.register("bob@example.org", "secret1");
        // A wrong password is refused with its own code, before any session exists.
        assertEquals(ResultCode.INCORRECT_PASSWORD, this.login("bob@example.org", "wrong").getCode().intValue());

        LoggedUser user = this.login("bob@example.org", "secret1").getUser();
        // The token returned at login is one the server accepts for that user id.
        assertTrue(this.users.isValidToken(user.getId(), user.getSecuredToken()));
        Recorder recorder = new Recorder();
        // The observer is added before setConnectedUser, so the connect is the first event it
        // records.
        this.userManager.addObserver(recorder);
        this.userManager.setConnectedUser(user);
        // The cast requires the injected manager to be a UserSerializableManager, and its archive
        // must be user.archive in the documents directory.
        File file = ((UserSerializableManager) this.userManager).getFile();
        assertEquals(new File(FileUtils.getDocumentsDir(), "user.archive"), file);

        // A second manager on the same file reads the archived user back, as after a restart, with
        // the token and the nested country intact.
        LoggedUser restored = new UserSerializableManager(file).getConnectedUser();
        assertEquals(user.getId(), restored.getId());
        assertEquals(user.getSecuredToken(), restored.getSecuredToken());
        assertEquals("FR", restored.getAddress().getCountry().getCode());

        LogoutData logout = new LogoutData();
        logout.setUserId(user.getId());
        logout.setSecuredToken(user.getSecuredToken());
        TestListener<CommonResult> listener = new TestListener<>();
        this.userService.logout(logout, listener);
        assertEquals(ResultCode.OK, listener.result().getCode().intValue());
        // Logout makes the server reject the token; the local session is dropped separately by
        // disconnectUser.
        assertFalse(this.users.isValidToken(user.getId(), user.getSecuredToken()));
        this.userManager.disconnectUser();
        // The recorder is removed before tearDown disconnects again, so that second disconnect
        // does not add a third event.
        this.userManager.removeObserver(recorder);

        // After disconnectUser the archive yields no user.
        assertNull(new UserSerializableManager(file).getConnectedUser());
        assertEquals("[connected, disconnected]", recorder.events.toString());
    }

    @Test
    public void facebookLoginFindsTheLinkedAccountUntilUnlinked() {
        Integer userId = this.register("carl@example.org", "secret1").getUser().getId();
        String fbAccessToken = "EAAtoken-carl";
        FacebookUserIdentifiableData link = new FacebookUserIdentifiableData();
        link.setUserId(userId);
        // UserRoutes.facebookId gives the id the server derives from this access token. The link
        // made by user id is therefore found again when logging in with the token alone.
        link.setFacebookId(UserRoutes.facebookId(fbAccessToken));
        TestListener<CommonResult> linked = new TestListener<>();
        this.userService.linkFacebookAccount(link, linked);
        assertEquals(ResultCode.OK, linked.result().getCode().intValue());

        FacebookLoginData login = new FacebookLoginData();
        login.setFbAccessToken(fbAccessToken);
        TestListener<LoggedUserResult> loggedIn = new TestListener<>();
        this.userService.facebookLogin(login, loggedIn);
        assertEquals(userId, loggedIn.result().getUser().getId());
        // Facebook login returns the linked account's id and a secured token, as classic login
        // does.
        assertNotNull(loggedIn.result().getUser().getSecuredToken());

        TestListener<CommonResult> unlinked = new TestListener<>();
        this.userService.unlinkFacebookAccount(link, unlinked);
        assertEquals(ResultCode.OK, unlinked.result().getCode().intValue());
        TestListener<LoggedUserResult> refused = new TestListener<>();
        this.userService.facebookLogin(login, refused);
        // Unlinking with the same data removes the match, so the same access token no longer finds
        // an account.
        assertEquals(ResultCode.NO_FB_ACCOUNT_FOUND, refused.result().getCode().intValue());
    }

    @Test
    public void editProfileChangesThePasswordAndAnExpiredTokenDisconnects() {
        this.register("dora@example.org", "secret1");
        LoggedUser user = this.login("dora@example.org", "secret1").getUser();
        this.userManager.setConnectedUser(user);
        Recorder recorder = new Recorder();
        // The observer is added after setConnectedUser, so no connect event is recorded and the
        // expected list starts with the update.
        this.userManager.addObserver(recorder);

        EditUserData edit = new EditUserData();
        edit.setUserId(user.getId());
        edit.setSecuredToken(user.getSecuredToken());
        edit.setFirstName("Dorothy");
        edit.setCurrentPassword("secret1");
        edit.setNewPassword("secret2");
        edit.setConfirmPassword("secret2");
        TestListener<LoggedUserResult> listener = new TestListener<>();
        // One edit both renames the user and changes the password; the current, new and confirm
        // passwords are all set.
        this.userService.editProfile(edit, listener);
        LoggedUser edited = listener.result().getUser();
        assertEquals("Dorothy", edited.getFirstName());
        // The edited user replaces the connected one, which fires the update event.
        this.userManager.updateConnectedUser(edited);
        assertEquals("Dorothy", this.userManager.getConnectedUser().getFirstName());
        // After the edit, only the new password logs in.
        assertEquals(ResultCode.INCORRECT_PASSWORD, this.login("dora@example.org", "secret1").getCode().intValue());
        assertEquals(ResultCode.OK, this.login("dora@example.org", "secret2").getCode().intValue());

        // The edit is reused unchanged except for a token the server does not know, which it
        // answers with EXPIRED_TOKEN.
        edit.setSecuredToken("not-a-token");
        final TestListener<LoggedUserResult> expired = new TestListener<>();
        // super.onResult runs the base handling of the response, which disconnects the user on a
        // token code. The TestListener records the response afterwards, so the test can read its
        // code.
        this.userService.editProfile(edit, new AbstractLTaskResultListener<LoggedUserResult>() {
            @Override
            public void onResult(TaskResponse<LoggedUserResult> aResponse) {
                super.onResult(aResponse);
                expired.onResult(aResponse);
            }
        });
        assertEquals(ResultCode.EXPIRED_TOKEN, expired.result().getCode().intValue());
        this.userManager.removeObserver(recorder);
        // The EXPIRED_TOKEN answer alone dropped the connected user and sent the disconnect event.
        assertNull(this.userManager.getConnectedUser());
        assertEquals("[updated, disconnected]", recorder.events.toString());
    }

    @Test
    public void forgotPasswordMailsAKnownAddressOnly() {
        this.register("eve@example.org", "secret1");
        EmailData known = new EmailData();
        known.setEmail("eve@example.org");
        TestListener<CommonResult> listener = new TestListener<>();
        this.userService.forgotPassword(known, listener);
        assertEquals(ResultCode.OK, listener.result().getCode().intValue());
        // The test expects register to send no mail, so the reset mail is the first outbox entry,
        // addressed to the account's email.
        assertEquals("eve@example.org", this.users.getOutbox().get(0).get("to"));

        EmailData unknown = new EmailData();
        unknown.setEmail("nobody@example.org");
        TestListener<CommonResult> refused = new TestListener<>();
        this.userService.forgotPassword(unknown, refused);
        // An email with no account gets NO_LODGEO_ACCOUNT instead of OK.
        assertEquals(ResultCode.NO_LODGEO_ACCOUNT, refused.result().getCode().intValue());
    }

    @Test
    public void contactUsAndInviteReachTheOutbox() {
        ContactUsData contact = new ContactUsData();
        contact.setSenderName("Fay");
        contact.setSenderEmail("fay@example.org");
        contact.setMessageText("My booking is missing");
        TestListener<CommonResult> sent = new TestListener<>();
        // Contact us runs before any register, so it needs no account or token.
        this.userService.sendContactUsEmail(contact, sent);
        assertEquals(ResultCode.OK, sent.result().getCode().intValue());
        // The contact mail is the first outbox entry and keeps the sender address and the text as
        // sent.
        Map<String, Object> mail = this.users.getOutbox().get(0);
        assertEquals("fay@example.org", mail.get("from"));
        assertEquals("My booking is missing", mail.get("text"));

        this.register("fay@example.org", "secret1");
        // The invite carries the id and token of a logged-in account, so the sender registers and
        // logs in first.
        LoggedUser user = this.login("fay@example.org", "secret1").getUser();
        ShareInviteCodeByEmailData invite = new ShareInviteCodeByEmailData();
        invite.setUserId(user.getId());
        invite.setSecuredToken(user.getSecuredToken());
        invite.setFromUserName("Fay");
        invite.setFromUser("fay@example.org");
        invite.setReceiverEmail("gus@example.org");
        invite.setCode("FAY123");
        TestListener<CommonResult> invited = new TestListener<>();
        this.userService.shareInviteCodeByEmail(invite, invited);
        assertEquals(ResultCode.OK, invited.result().getCode().intValue());
        // The invite is the second outbox entry, after the contact mail, which expects register
        // and login to add none.
        mail = this.users.getOutbox().get(1);
        assertEquals("gus@example.org", mail.get("to"));
        assertEquals("FAY123", mail.get("code"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void userJsonParserNestsTheAddressFieldsOnlyWhenPresent() throws Exception {
        String json = "{\"userId\":7,\"streetAddress1\":\"Rue\",\"city\":\"Lyon\",\"postalCode\":\"69001\","
                + "\"country\":\"FR\",\"phoneCode\":\"33\"}";
        // The parsed map holds the user under "result", with the flat address fields of the input
        // moved into a nested address map.
        Map<String, Object> result = (Map<String, Object>) ((Map<String, Object>) new UserJsonParser("USER_REGISTER_KEY")
                .parse(new ByteArrayInputStream(json.getBytes("UTF-8")))).get("result");
        Map<String, Object> address = (Map<String, Object>) result.get("address");
        assertEquals("Rue", address.get("streetAddress1"));
        // City and postalCode go into address.city under their own names. Country and phoneCode
        // become code and callingCode in address.country. TreeMap sorts the keys, so each toString
        // has a fixed order.
        assertEquals("{city=Lyon, postalCode=69001}", new java.util.TreeMap<>((Map<String, Object>) address.get("city")).toString());
        assertEquals("{callingCode=33, code=FR}", new java.util.TreeMap<>((Map<String, Object>) address.get("country")).toString());
        // Only userId and address remain at the top level; every address field was moved out of
        // it.
        assertEquals("[address, userId]", new java.util.TreeSet<>(result.keySet()).toString());

        Map<String, Object> bare = (Map<String, Object>) ((Map<String, Object>) new UserJsonParser("USER_CLASSIC_LOGIN_KEY")
                .parse(new ByteArrayInputStream("{\"userId\":7,\"city\":\"Lyon\"}".getBytes("UTF-8")))).get("result");
        // With only a city in the input, the address holds just the city map: no country map and
        // no street line.
        assertEquals("{city={city=Lyon}}", ((Map<String, Object>) bare.get("address")).toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theUserArchiveKeepsTheNestedAddressAndAMissingFileMeansNoUser() throws Exception {
        // A separate archive name keeps this test away from the user.archive used by the injected
        // manager.
        File file = new File(FileUtils.getDocumentsDir(), "other.archive");
        UserSerializableManager first = new UserSerializableManager(file);
        // A file that is not there reads as no connected user.
        assertNull(first.getConnectedUser());
        // Saving an empty user creates the file, so the manager below is opened on an existing
        // one.
        first.setConnectedUser(new LoggedUser());

        LoggedUser user = new LoggedUser();
        user.setId(12);
        user.setSecuredToken("tok");
        user.setEmail("hal@example.org");
        user.setPhoneNumber("612345678");
        Address address = new Address();
        address.setStreetLine1("Rue de la Paix");
        City city = new City();
        city.setName("Lyon");
        city.setZipcode("69001");
        address.setCity(city);
        Country country = new Country();
        country.setCode("FR");
        country.setCallingCode("33");
        address.setCountry(country);
        user.setAddress(address);
        // Opened on an existing file, the manager saves through LInMemoryModelRepository, as after a restart.
        new UserSerializableManager(file).updateConnectedUser(user);

        // The archive is a JSON list with the user map first, its address nested down to city.name
        // rather than stored as flat fields.
        List<Object> stored = (List<Object>) new JsonParser().parse(new FileInputStream(file));
        Map<String, Object> storedAddress = (Map<String, Object>) ((Map<String, Object>) stored.get(0)).get("address");
        assertEquals("Lyon", ((Map<String, Object>) storedAddress.get("city")).get("name"));
        // A third manager on the same file restores every field set above, nested address
        // included.
        LoggedUser restored = new UserSerializableManager(file).getConnectedUser();
        assertEquals(Integer.valueOf(12), restored.getId());
        assertEquals("tok", restored.getSecuredToken());
        assertEquals("612345678", restored.getPhoneNumber());
        assertEquals("Rue de la Paix", restored.getAddress().getStreetLine1());
        assertEquals("69001", restored.getAddress().getCity().getZipcode());
        assertEquals("33", restored.getAddress().getCountry().getCallingCode());
    }

    @Test
    public void onlyTheTokenCodesDisconnectTheUser() {
        // Each code is paired by index with whether it should drop the connected user.
        int[] codes = {ResultCode.UNAUTHORIZED_USER, ResultCode.USER_NOT_LOGGED_IN, ResultCode.INCORRECT_PASSWORD, ResultCode.OK};
        boolean[] disconnects = {true, true, false, false};
        for (int i = 0; i < codes.length; i++) {
            // A user is connected again in every round, so each code is checked starting from a
            // connected state.
            this.userManager.setConnectedUser(new LoggedUser());
            CommonResult result = new CommonResult();
            result.setCode(codes[i]);
            // An anonymous subclass with no overrides runs only the base handling of the response.
            new AbstractLTaskResultListener<CommonResult>() {
            }.onResult(new TaskResponse<>(result));
            // The message names the code, so a failing round can be told apart from the others.
            assertEquals("code " + codes[i], disconnects[i], this.userManager.getConnectedUser() == null);
        }
    }

    @Test
    public void theCountryCodeParameterComesFromTheConnectedUsersCountry() {
        EmailData data = new EmailData();
        data.setEmail("nobody@example.org");
        // null means no user is connected at all, since tearDown left none; "" is a country code
        // that is set but empty.
        String[] userCountries = {null, "IT", ""};
        String[] sent = new String[3];
        for (int i = 0; i < userCountries.length; i++) {
            if (userCountries[i] != null) {
                LoggedUser user = new LoggedUser();
                user.setAddress(new Address());
                user.getAddress().setCountry(new Country());
                user.getAddress().getCountry().setCode(userCountries[i]);
                this.userManager.setConnectedUser(user);
            }
            TestListener<CommonResult> listener = new TestListener<>();
            this.userService.forgotPassword(data, listener);
            // The result is not read, so await() only waits for the request to finish before the
            // last call is inspected.
            listener.await();
            // The last request the server got is this forgotPassword, and its countryCode query
            // parameter is read.
            sent[i] = this.lastCall().query.get("countryCode");
        }
        // Traced case by case: no connected user gives US, "IT" is passed through, and an empty
        // code also falls back to US.
        assertEquals("US", sent[0]);
        assertEquals("IT", sent[1]);
        assertEquals("US", sent[2]);
    }
}
