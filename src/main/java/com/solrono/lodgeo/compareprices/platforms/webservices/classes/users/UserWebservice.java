/*
 * Sends each user account operation to the server as a JSON POST request and hands the server's
 * answer back through a listener. Every operation method takes the same path: it builds that
 * operation's connection on first use, with a response parser and a result model factory, and
 * builds its reverse factory on first use as well. It then turns the caller's data object into a
 * map, wraps the map in a request addressed by a key looked up in the shared WebServiceUrlManager,
 * cancels whatever that connection was running, and starts it with the caller's listener. Each
 * operation owns a separate connection and reverse factory, held in fields that stay null until
 * that operation is first called, so different operations never share a connection. cancel and
 * isStarted walk all ten connection fields and skip those not yet created.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.users;

import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseMappingModelFactory;
import com.digipolitan.libraries.foundation.classes.factories.ReverseModelFactory;
import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.digipolitan.libraries.network.classes.requests.HttpRequest;
import com.digipolitan.libraries.network.classes.requests.HttpRequestFactory;
import com.digipolitan.libraries.network.interfaces.webservices.IHttpWebService;
import com.solrono.lodgeo.compareprices.domains.classes.data.ClassicLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ContactUsData;
import com.solrono.lodgeo.compareprices.domains.classes.data.EditUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.EmailData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FacebookLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.data.FacebookUserIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.LogoutData;
import com.solrono.lodgeo.compareprices.domains.classes.data.RegisterUserData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ShareInviteCodeByEmailData;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.WebServiceUrlManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.httpwebservices.LHttpWebService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.CommonResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users.LoggedUserResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users.UserResultProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.ClassicLoginDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.ContactUsDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.EditUserDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.FacebookLoginDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.FacebookUserIdentifiableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.LogoutDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.RegisterUserDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.ShareInviteCodeByEmailDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.parsers.UserJsonParser;

import java.util.Map;

/**
 * This class is the entry point to call all user web service
 */
public class UserWebservice implements IUserService {

    /**
     * Connection to the register web service
     */
    private IHttpWebService<UserResult> registerWebService;

    /**
     * Service used to create and parse the model in websevice data
     */
    private ReverseModelFactory registerReverseModelFactory;

    /**
     * Connection to the edit profile web service
     */
    private IHttpWebService<LoggedUserResult> editProfileWebService;

    /**
     * Service used to create and parse the model in websevice data
     */
    private ReverseModelFactory editProfileReverseModelFactory;

    /**
     * Connection to the classic login web service
     */
    private IHttpWebService<LoggedUserResult> classicLoginWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory classicLoginReverseModelFactory;

    /**
     * Connection to the facebook login web service
     */
    private IHttpWebService<LoggedUserResult> facebookLoginWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory facebookLoginReverseModelFactory;

    /**
     * Connection to the logout web service
     */
    private IHttpWebService<CommonResult> logoutWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory logoutReverseModelFactory;

    /**
     * Connection to the forgot password web service
     */
    private IHttpWebService<CommonResult> forgotPasswordWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory forgotPasswordReverseModelFactory;

    /**
     * Connection to the link facebook account web service
     */
    private IHttpWebService<CommonResult> linkFacebookAccountWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory linkFacebookAccountReverseModelFactory;

    /**
     * Connection to the unlink facebook account web service
     */
    private IHttpWebService<CommonResult> unlinkFacebookAccountWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory unlinkFacebookAccountReverseModelFactory;

    /**
     * Connection to the send contact us email web service
     */
    private IHttpWebService<CommonResult> sendContactUsEmailWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory sendContactUsEmailReverseModelFactory;

    /**
     * Connection to the share invite code by email web service
     */
    private IHttpWebService<CommonResult> shareInviteCodeByEmailWebService;

    /**
     * Service used to create and parse the model in web service data
     */
    private ReverseModelFactory shareInviteCodeByEmailReverseModelFactory;

    /**
     * Cancels every connection created so far. A field stays null until its operation is first
     * called, hence the null checks. Connections and reverse factories are not cleared, so a later
     * call to any operation reuses them.
     */
    public void cancel() {
        if (this.registerWebService != null) {
            this.registerWebService.cancel();
        }
        if (this.editProfileWebService != null) {
            this.editProfileWebService.cancel();
        }
        if (this.classicLoginWebService != null) {
            this.classicLoginWebService.cancel();
        }
        if (this.facebookLoginWebService != null) {
            this.facebookLoginWebService.cancel();
        }
        if (this.logoutWebService != null) {
            this.logoutWebService.cancel();
        }
        if (this.forgotPasswordWebService != null) {
            this.forgotPasswordWebService.cancel();
        }
        if (this.linkFacebookAccountWebService != null) {
            this.linkFacebookAccountWebService.cancel();
        }
        if (this.unlinkFacebookAccountWebService != null) {
            this.unlinkFacebookAccountWebService.cancel();
        }
        if (this.sendContactUsEmailWebService != null) {
            this.sendContactUsEmailWebService.cancel();
        }
        if (this.shareInviteCodeByEmailWebService != null) {
            this.shareInviteCodeByEmailWebService.cancel();
        }
    }

    /**
     * True when at least one created connection reports started. The checks short-circuit, so the
     * first started connection ends the evaluation. If no operation has ever been called, every
     * field is null and the result is false.
     */
    public boolean isStarted() {
        return (this.registerWebService != null && this.registerWebService.isStarted())
                || (this.editProfileWebService != null && this.editProfileWebService.isStarted())
                || (this.classicLoginWebService != null && this.classicLoginWebService.isStarted())
                || (this.facebookLoginWebService != null && this.facebookLoginWebService.isStarted())
                || (this.logoutWebService != null && this.logoutWebService.isStarted())
                || (this.forgotPasswordWebService != null && this.forgotPasswordWebService.isStarted())
                || (this.linkFacebookAccountWebService != null && this.linkFacebookAccountWebService.isStarted())
                || (this.unlinkFacebookAccountWebService != null && this.unlinkFacebookAccountWebService.isStarted())
                || (this.sendContactUsEmailWebService != null && this.sendContactUsEmailWebService.isStarted())
                || (this.shareInviteCodeByEmailWebService != null && this.shareInviteCodeByEmailWebService.isStarted());
    }

    /**
     * Registers a new user. Unlike the login and profile operations, its result is built as a
     * UserResult through UserResultProxy rather than as a LoggedUserResult.
     */
    @Override
    public void register(RegisterUserData aRegisterUserData, ITaskResultListener<UserResult> aResultListener) {
        // Built once on the first call and kept for later calls, so repeated registrations reuse
        // one connection.
        if (this.registerWebService == null) {
            LHttpWebService<UserResult> registerWebService = new LHttpWebService<>();
            // The parser is keyed with USER_REGISTER_KEY, the same key used below to look up the
            // URL.
            registerWebService.setParser(new UserJsonParser("USER_REGISTER_KEY"));
            registerWebService.setModelFactory(new MappingModelFactory(new UserResultProxy()));
            this.registerWebService = registerWebService;
        }

        // Created lazily and kept. RegisterUserDataReverseProxy decides which fields of the data
        // object end up in the request map.
        if (this.registerReverseModelFactory == null) {
            this.registerReverseModelFactory = new ReverseMappingModelFactory(new RegisterUserDataReverseProxy());
        }

        // This map becomes the request body.
        Map<String, Object> map = this.registerReverseModelFactory.newMap(aRegisterUserData);
        // Every operation in this class posts its map with the application/json content type to a
        // URL resolved from a key at call time, so the URL manager must already know the key when
        // the call is made.
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_REGISTER_KEY"), map, "application/json");
        // Every operation here uses the same timeout value.
        request.setTimeout(40000);

        // The connection is reused across calls, so any request still running on it is cancelled
        // before its request is replaced. A second register call therefore supersedes the first on
        // this connection.
        this.registerWebService.cancel();
        this.registerWebService.setRequest(request);
        // The method returns nothing; the outcome reaches the caller only through aResultListener.
        this.registerWebService.start(aResultListener);
    }

    /**
     * Saves profile changes and answers with a LoggedUserResult, the same result type the two
     * login operations produce.
     */
    @Override
    public void editProfile(EditUserData anEditUserData, ITaskResultListener<LoggedUserResult> aResultListener) {
        // Lazily built and reused. The parser key matches the URL key USER_EDIT_PROFILE_KEY used
        // for the request.
        if (this.editProfileWebService == null) {
            LHttpWebService<LoggedUserResult> editProfileWebService = new LHttpWebService<>();
            editProfileWebService.setParser(new UserJsonParser("USER_EDIT_PROFILE_KEY"));
            editProfileWebService.setModelFactory(new MappingModelFactory(new LoggedUserResultProxy()));
            this.editProfileWebService = editProfileWebService;
        }

        // EditUserDataReverseProxy shapes the edited fields into the request map.
        if (this.editProfileReverseModelFactory == null) {
            this.editProfileReverseModelFactory = new ReverseMappingModelFactory(new EditUserDataReverseProxy());
        }

        Map<String, Object> map = this.editProfileReverseModelFactory.newMap(anEditUserData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_EDIT_PROFILE_KEY"), map, "application/json");
        request.setTimeout(40000);

        // Replaces any edit-profile request still in progress on this connection. The other
        // operations' connections are left untouched.
        this.editProfileWebService.cancel();
        this.editProfileWebService.setRequest(request);
        this.editProfileWebService.start(aResultListener);
    }

    /**
     * Logs in with the data carried by ClassicLoginData and returns a LoggedUserResult through the
     * listener.
     */
    @Override
    public void classicLogin(ClassicLoginData aClassicLoginData, ITaskResultListener<LoggedUserResult> aResultListener) {
        // Has its own connection, separate from facebookLogin even though both produce the same
        // result type. The two logins can therefore be in progress at the same time.
        if (this.classicLoginWebService == null) {
            LHttpWebService<LoggedUserResult> classicLoginWebService = new LHttpWebService<>();
            // Parser keyed with USER_CLASSIC_LOGIN_KEY, matching the URL key below.
            classicLoginWebService.setParser(new UserJsonParser("USER_CLASSIC_LOGIN_KEY"));
            classicLoginWebService.setModelFactory(new MappingModelFactory(new LoggedUserResultProxy()));
            this.classicLoginWebService = classicLoginWebService;
        }

        // ClassicLoginDataReverseProxy maps the login data into the request body.
        if (this.classicLoginReverseModelFactory == null) {
            this.classicLoginReverseModelFactory = new ReverseMappingModelFactory(new ClassicLoginDataReverseProxy());
        }

        Map<String, Object> map = this.classicLoginReverseModelFactory.newMap(aClassicLoginData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_CLASSIC_LOGIN_KEY"), map, "application/json");
        request.setTimeout(40000);

        // A repeated classic login cancels the previous one on this connection before starting
        // again.
        this.classicLoginWebService.cancel();
        this.classicLoginWebService.setRequest(request);
        this.classicLoginWebService.start(aResultListener);
    }

    /**
     * Logs in using FacebookLoginData and returns a LoggedUserResult, like classicLogin.
     */
    @Override
    public void facebookLogin(FacebookLoginData aFacebookLoginData, ITaskResultListener<LoggedUserResult> aResultListener) {
        // Created on first use with a UserJsonParser keyed by USER_FACEBOOK_LOGIN_KEY, the same
        // key used for the URL.
        if (this.facebookLoginWebService == null) {
            LHttpWebService<LoggedUserResult> facebookLoginWebService = new LHttpWebService<>();
            facebookLoginWebService.setParser(new UserJsonParser("USER_FACEBOOK_LOGIN_KEY"));
            facebookLoginWebService.setModelFactory(new MappingModelFactory(new LoggedUserResultProxy()));
            this.facebookLoginWebService = facebookLoginWebService;
        }

        // FacebookLoginDataReverseProxy builds the body from the Facebook login data.
        if (this.facebookLoginReverseModelFactory == null) {
            this.facebookLoginReverseModelFactory = new ReverseMappingModelFactory(new FacebookLoginDataReverseProxy());
        }

        Map<String, Object> map = this.facebookLoginReverseModelFactory.newMap(aFacebookLoginData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_FACEBOOK_LOGIN_KEY"), map, "application/json");
        request.setTimeout(40000);

        // Supersedes any Facebook login still in progress on this connection.
        this.facebookLoginWebService.cancel();
        this.facebookLoginWebService.setRequest(request);
        this.facebookLoginWebService.start(aResultListener);
    }

    /**
     * Sends the logout request. From here on, each operation answers with a CommonResult and
     * parses the response with the library JsonParser instead of UserJsonParser.
     */
    @Override
    public void logout(LogoutData aLogoutData, ITaskResultListener<CommonResult> aResultListener) {
        // JsonParser takes no key, unlike the user operations above. CommonResultProxy maps the
        // parsed response into a CommonResult.
        if (this.logoutWebService == null) {
            LHttpWebService<CommonResult> logoutWebService = new LHttpWebService<>();
            logoutWebService.setParser(new JsonParser());
            logoutWebService.setModelFactory(new MappingModelFactory(new CommonResultProxy()));
            this.logoutWebService = logoutWebService;
        }

        // LogoutDataReverseProxy shapes the logout data into the request map.
        if (this.logoutReverseModelFactory == null) {
            this.logoutReverseModelFactory = new ReverseMappingModelFactory(new LogoutDataReverseProxy());
        }

        Map<String, Object> map = this.logoutReverseModelFactory.newMap(aLogoutData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_LOGOUT_KEY"), map, "application/json");
        request.setTimeout(40000);

        // Cancels a logout already in progress on this connection before sending the new one.
        this.logoutWebService.cancel();
        this.logoutWebService.setRequest(request);
        this.logoutWebService.start(aResultListener);
    }

    /**
     * Asks the server to handle a forgotten password for the address carried by EmailData. The
     * result is a CommonResult.
     */
    @Override
    public void forgotPassword(EmailData anEmailData, ITaskResultListener<CommonResult> aResultListener) {
        // Built once with JsonParser and CommonResultProxy, like the other CommonResult
        // operations.
        if (this.forgotPasswordWebService == null) {
            LHttpWebService<CommonResult> forgotPasswordWebService = new LHttpWebService<>();
            forgotPasswordWebService.setParser(new JsonParser());
            forgotPasswordWebService.setModelFactory(new MappingModelFactory(new CommonResultProxy()));
            this.forgotPasswordWebService = forgotPasswordWebService;
        }

        // Unlike every other operation here, the reverse factory wraps the library's base
        // ReverseModelProxy rather than a class specific to EmailData.
        if (this.forgotPasswordReverseModelFactory == null) {
            this.forgotPasswordReverseModelFactory = new ReverseMappingModelFactory(new ReverseModelProxy());
        }

        // The body map comes from EmailData through that base proxy.
        Map<String, Object> map = this.forgotPasswordReverseModelFactory.newMap(anEmailData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_FORGOT_PASSWORD_KEY"), map, "application/json");
        request.setTimeout(40000);

        // Replaces any forgot-password request still running on this connection.
        this.forgotPasswordWebService.cancel();
        this.forgotPasswordWebService.setRequest(request);
        this.forgotPasswordWebService.start(aResultListener);
    }

    /**
     * Links a Facebook account using FacebookUserIdentifiableData. The result is a CommonResult.
     */
    @Override
    public void linkFacebookAccount(FacebookUserIdentifiableData aFacebookUserIdentifiableData, ITaskResultListener<CommonResult> aResultListener) {
        // Kept separate from the unlink connection, so a link and an unlink request do not cancel
        // each other.
        if (this.linkFacebookAccountWebService == null) {
            LHttpWebService<CommonResult> linkFacebookAccountWebService = new LHttpWebService<>();
            linkFacebookAccountWebService.setParser(new JsonParser());
            linkFacebookAccountWebService.setModelFactory(new MappingModelFactory(new CommonResultProxy()));
            this.linkFacebookAccountWebService = linkFacebookAccountWebService;
        }

        // Uses the same reverse proxy class as unlinkFacebookAccount, but in a separate factory
        // instance held in its own field.
        if (this.linkFacebookAccountReverseModelFactory == null) {
            this.linkFacebookAccountReverseModelFactory = new ReverseMappingModelFactory(new FacebookUserIdentifiableDataReverseProxy());
        }

        // Both link and unlink send a body built from the same data type. Only the URL key
        // differs.
        Map<String, Object> map = this.linkFacebookAccountReverseModelFactory.newMap(aFacebookUserIdentifiableData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_LINK_FACEBOOK_ACCOUNT_KEY"), map, "application/json");
        request.setTimeout(40000);

        // Only a link request already in progress on this connection is cancelled here.
        this.linkFacebookAccountWebService.cancel();
        this.linkFacebookAccountWebService.setRequest(request);
        this.linkFacebookAccountWebService.start(aResultListener);
    }

    /**
     * Unlinks a Facebook account. Its input type and body mapping match linkFacebookAccount; only
     * the URL key and the connection differ.
     */
    @Override
    public void unlinkFacebookAccount(FacebookUserIdentifiableData aFacebookUserIdentifiableData, ITaskResultListener<CommonResult> aResultListener) {
        // Built lazily on the first unlink call, independent of the link connection.
        if (this.unlinkFacebookAccountWebService == null) {
            LHttpWebService<CommonResult> unlinkFacebookAccountWebService = new LHttpWebService<>();
            unlinkFacebookAccountWebService.setParser(new JsonParser());
            unlinkFacebookAccountWebService.setModelFactory(new MappingModelFactory(new CommonResultProxy()));
            this.unlinkFacebookAccountWebService = unlinkFacebookAccountWebService;
        }

        // A second FacebookUserIdentifiableDataReverseProxy factory, separate from the one used
        // for linking.
        if (this.unlinkFacebookAccountReverseModelFactory == null) {
            this.unlinkFacebookAccountReverseModelFactory = new ReverseMappingModelFactory(new FacebookUserIdentifiableDataReverseProxy());
        }

        Map<String, Object> map = this.unlinkFacebookAccountReverseModelFactory.newMap(aFacebookUserIdentifiableData);
        // Posts to the URL stored under USER_UNLINK_FACEBOOK_ACCOUNT_KEY rather than the link key.
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_UNLINK_FACEBOOK_ACCOUNT_KEY"), map, "application/json");
        request.setTimeout(40000);

        // Only an unlink request already in progress on this connection is cancelled here.
        this.unlinkFacebookAccountWebService.cancel();
        this.unlinkFacebookAccountWebService.setRequest(request);
        this.unlinkFacebookAccountWebService.start(aResultListener);
    }

    /**
     * Sends a contact-us message built from ContactUsData and returns a CommonResult through the
     * listener.
     */
    @Override
    public void sendContactUsEmail(ContactUsData aContactUsData, ITaskResultListener<CommonResult> aResultListener) {
        // Created on first use with JsonParser and CommonResultProxy, then reused for later
        // messages.
        if (this.sendContactUsEmailWebService == null) {
            LHttpWebService<CommonResult> sendContactUsEmailWebService = new LHttpWebService<>();
            sendContactUsEmailWebService.setParser(new JsonParser());
            sendContactUsEmailWebService.setModelFactory(new MappingModelFactory(new CommonResultProxy()));
            this.sendContactUsEmailWebService = sendContactUsEmailWebService;
        }

        // ContactUsDataReverseProxy decides which message fields go into the request body.
        if (this.sendContactUsEmailReverseModelFactory == null) {
            this.sendContactUsEmailReverseModelFactory = new ReverseMappingModelFactory(new ContactUsDataReverseProxy());
        }

        Map<String, Object> map = this.sendContactUsEmailReverseModelFactory.newMap(aContactUsData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_SEND_CONTACT_US_EMAIL_KEY"), map, "application/json");
        request.setTimeout(40000);

        // Sending a second message while the first is still running cancels the first on this
        // connection.
        this.sendContactUsEmailWebService.cancel();
        this.sendContactUsEmailWebService.setRequest(request);
        this.sendContactUsEmailWebService.start(aResultListener);
    }

    /**
     * Shares an invite code by email using ShareInviteCodeByEmailData. The answer is a
     * CommonResult.
     */
    @Override
    public void shareInviteCodeByEmail(ShareInviteCodeByEmailData aShareInviteCodeByEmailData, ITaskResultListener<CommonResult> aResultListener) {
        // Lazily built connection, separate from the contact-us connection even though both
        // produce the same result type.
        if (this.shareInviteCodeByEmailWebService == null) {
            LHttpWebService<CommonResult> shareInviteCodeByEmailWebService = new LHttpWebService<>();
            shareInviteCodeByEmailWebService.setParser(new JsonParser());
            shareInviteCodeByEmailWebService.setModelFactory(new MappingModelFactory(new CommonResultProxy()));
            this.shareInviteCodeByEmailWebService = shareInviteCodeByEmailWebService;
        }

        // ShareInviteCodeByEmailDataReverseProxy shapes the sharing data into the request map.
        if (this.shareInviteCodeByEmailReverseModelFactory == null) {
            this.shareInviteCodeByEmailReverseModelFactory = new ReverseMappingModelFactory(new ShareInviteCodeByEmailDataReverseProxy());
        }

        // The resulting map is posted as JSON to the URL stored under
        // USER_SHARE_INVITE_CODE_BY_EMAIL_KEY.
        Map<String, Object> map = this.shareInviteCodeByEmailReverseModelFactory.newMap(aShareInviteCodeByEmailData);
        HttpRequest request = HttpRequestFactory.getDefaultInstance().getRequest("POST", WebServiceUrlManager.getSharedInstance().getUrl("USER_SHARE_INVITE_CODE_BY_EMAIL_KEY"), map, "application/json");
        request.setTimeout(40000);

        // A share request still in progress on this connection is cancelled before the new one
        // replaces it.
        this.shareInviteCodeByEmailWebService.cancel();
        this.shareInviteCodeByEmailWebService.setRequest(request);
        this.shareInviteCodeByEmailWebService.start(aResultListener);
    }
}
