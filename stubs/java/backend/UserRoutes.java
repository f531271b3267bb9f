// Stand-in for the app's backend: the user routes (accounts, sessions, Facebook link, support and invite e-mails),
// with accounts, tokens and the outbox of sent e-mails kept in memory. Facebook is a plain stand-in here: an access
// token stands for the Facebook id that facebookId(token) gives.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UserRoutes implements BackendServer.RouteGroup {

    /** The profile fields of an account, in the flat shape the app's UserJsonParser reshapes. */
    private static final String[] USER_FIELDS = {"title", "firstName", "lastName", "email", "phoneNumber", "phoneCode",
            "twitterName", "streetNumber", "streetAddress1", "streetAddress2", "city", "postalCode", "country"};

    private final Map<Integer, Map<String, Object>> accounts = new LinkedHashMap<>();

    private final Map<Integer, String> passwords = new HashMap<>();

    private final Map<Integer, String> facebookIds = new HashMap<>();

    /** Session token to user id. */
    private final Map<String, Integer> tokens = new HashMap<>();

    private final List<Map<String, Object>> outbox = new ArrayList<>();

    private int nextUserId = 1001;

    private BackendServer server;

    @Override
    public void install(BackendServer aServer) {
        this.server = aServer;
        aServer.route("POST", "/lodgeo/saveUser", this::saveUser);
        aServer.route("POST", "/lodgeo/login", this::login);
        aServer.route("POST", "/lodgeo/logout", this::logout);
        aServer.route("POST", "/lodgeo/forgotPassword", this::forgotPassword);
        aServer.route("POST", "/lodgeo/linkFBAccount", this::linkFacebookAccount);
        aServer.route("POST", "/lodgeo/unlinkFBAccount", this::unlinkFacebookAccount);
        aServer.route("POST", "/lodgeo/sendContactUsEmail", this::sendContactUsEmail);
        aServer.route("POST", "/lodgeo/sendReferLodgeoToAFriendEmail", this::sendReferToAFriendEmail);
    }

    /** The Facebook stand-in: the Facebook id that an access token belongs to, or null for no token. */
    public static String facebookId(String anAccessToken) {
        if (anAccessToken == null || anAccessToken.isEmpty()) {
            return null;
        }
        // In this stub the Facebook id is worked out from the hash of the access token itself,
        // with no call to Facebook. Facebook instead looks up the id of the user the token was
        // issued to, through its Graph API.
        return String.valueOf(100000000000L + (anAccessToken.hashCode() & 0x7fffffffL));
    }

    /** The account of that user id in the flat shape (no password), or null. */
    public Map<String, Object> account(Integer aUserId) {
        synchronized (this.server) {
            Map<String, Object> account = this.accounts.get(aUserId);
            return account == null ? null : new LinkedHashMap<>(account);
        }
    }

    /** The account registered with that e-mail (case ignored), or null. */
    public Map<String, Object> accountByEmail(String anEmail) {
        synchronized (this.server) {
            for (Map<String, Object> account : this.accounts.values()) {
                if (anEmail != null && anEmail.equalsIgnoreCase((String) account.get("email"))) {
                    return new LinkedHashMap<>(account);
                }
            }
            return null;
        }
    }

    /** The account whose phone number, with or without its calling code, has the same digits, or null. */
    public Map<String, Object> accountByPhoneNumber(String aPhoneNumber) {
        synchronized (this.server) {
            String digits = aPhoneNumber == null ? "" : aPhoneNumber.replaceAll("\\D", "");
            for (Map<String, Object> account : this.accounts.values()) {
                String number = account.get("phoneNumber") == null ? "" : ((String) account.get("phoneNumber")).replaceAll("\\D", "");
                String code = account.get("phoneCode") == null ? "" : ((String) account.get("phoneCode")).replaceAll("\\D", "");
                if (!digits.isEmpty() && !number.isEmpty() && (digits.equals(number) || digits.equals(code + number))) {
                    return new LinkedHashMap<>(account);
                }
            }
            return null;
        }
    }

    /** The user id whose live session the token is, or null. */
    public Integer userIdOfToken(String aToken) {
        synchronized (this.server) {
            return aToken == null ? null : this.tokens.get(aToken);
        }
    }

    /** True when the token is a live session of that user. */
    public boolean isValidToken(Integer aUserId, String aToken) {
        synchronized (this.server) {
            return aUserId != null && aToken != null && aUserId.equals(this.tokens.get(aToken));
        }
    }

    /** The e-mails sent so far (contact us, invites, password resets), oldest first. */
    public List<Map<String, Object>> getOutbox() {
        synchronized (this.server) {
            return new ArrayList<>(this.outbox);
        }
    }

    private Object saveUser(BackendServer.Call aCall) {
        if (aCall.get("securedToken") != null || aCall.get("userId") != null) {
            return this.editProfile(aCall);
        }
        String email = aCall.getString("email");
        if (!isEmail(email)) {
            return BackendServer.error(TaxiRoutes.INVALID_EMAIL, "Invalid email");
        }
        if (this.accountByEmail(email) != null) {
            return BackendServer.error(9, "User account already exists");
        }
        Integer userId = this.nextUserId++;
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("userId", userId);
        this.copyFields(aCall, account);
        this.accounts.put(userId, account);
        this.passwords.put(userId, aCall.getString("password"));
        return new LinkedHashMap<>(account);
    }

    private Object editProfile(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        String token = aCall.getString("securedToken");
        if (!this.isValidToken(userId, token)) {
            return BackendServer.error(ReferralRoutes.EXPIRED_TOKEN, "Expired token");
        }
        String newPassword = aCall.getString("newPassword");
        if (newPassword != null) {
            String password = this.passwords.get(userId);
            if (password == null || !password.equals(aCall.getString("currentPassword"))) {
                return BackendServer.error(11, "Incorrect password");
            }
            String confirmPassword = aCall.getString("confirmPassword");
            if (confirmPassword != null && !confirmPassword.equals(newPassword)) {
                return BackendServer.error(0, "The new password and its confirmation differ");
            }
        }
        Map<String, Object> other = this.accountByEmail(aCall.getString("email"));
        if (other != null && !userId.equals(other.get("userId"))) {
            return BackendServer.error(9, "User account already exists");
        }
        if (newPassword != null) {
            this.passwords.put(userId, newPassword);
        }
        Map<String, Object> account = this.accounts.get(userId);
        this.copyFields(aCall, account);
        return this.session(account, token);
    }

    private Object login(BackendServer.Call aCall) {
        Map<String, Object> account = null;
        String fbAccessToken = aCall.getString("fbAccessToken");
        if (fbAccessToken != null) {
            String facebookId = facebookId(fbAccessToken);
            for (Map.Entry<Integer, String> entry : this.facebookIds.entrySet()) {
                if (entry.getValue().equals(facebookId)) {
                    account = this.accounts.get(entry.getKey());
                }
            }
            if (account == null) {
                return BackendServer.error(10, "No Facebook account found");
            }
        } else {
            account = this.accountByEmail(aCall.getString("email"));
            if (account == null) {
                return BackendServer.error(15, "No Lodgeo account");
            }
            String password = this.passwords.get(account.get("userId"));
            if (password == null || !password.equals(aCall.getString("password"))) {
                return BackendServer.error(11, "Incorrect password");
            }
        }
        String token = UUID.randomUUID().toString();
        this.tokens.put(token, (Integer) account.get("userId"));
        return this.session(account, token);
    }

    private Object logout(BackendServer.Call aCall) {
        String token = aCall.getString("securedToken");
        if (!this.isValidToken(aCall.getInt("userId"), token)) {
            return BackendServer.error(ReferralRoutes.EXPIRED_TOKEN, "Expired token");
        }
        this.tokens.remove(token);
        return new HashMap<String, Object>();
    }

    private Object forgotPassword(BackendServer.Call aCall) {
        Map<String, Object> account = this.accountByEmail(aCall.getString("email"));
        if (account == null) {
            return BackendServer.error(15, "No Lodgeo account");
        }
        this.send("forgotPassword", (String) account.get("email"), "Lodgeo",
                "Follow the link to choose a new password: /reset?user=" + account.get("userId"));
        return new HashMap<String, Object>();
    }

    private Object linkFacebookAccount(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        String facebookId = aCall.getString("facebookId");
        if (this.accounts.get(userId) == null) {
            return BackendServer.error(15, "No Lodgeo account");
        }
        if (facebookId == null || facebookId.isEmpty()) {
            return BackendServer.error(0, "No Facebook id");
        }
        this.facebookIds.put(userId, facebookId);
        return new HashMap<String, Object>();
    }

    private Object unlinkFacebookAccount(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        if (this.accounts.get(userId) == null) {
            return BackendServer.error(15, "No Lodgeo account");
        }
        this.facebookIds.remove(userId);
        return new HashMap<String, Object>();
    }

    private Object sendContactUsEmail(BackendServer.Call aCall) {
        String senderEmail = aCall.getString("senderEmail");
        if (!isEmail(senderEmail)) {
            return BackendServer.error(TaxiRoutes.INVALID_EMAIL, "Invalid email");
        }
        Map<String, Object> mail = this.send("contactUs", "support@lodgeo.example", senderEmail, aCall.getString("messageText"));
        mail.put("senderName", aCall.getString("senderName"));
        return new HashMap<String, Object>();
    }

    private Object sendReferToAFriendEmail(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        if (!this.isValidToken(userId, aCall.getString("securedToken"))) {
            return BackendServer.error(ReferralRoutes.EXPIRED_TOKEN, "Expired token");
        }
        String receiverEmail = aCall.getString("receiverEmail");
        if (!isEmail(receiverEmail)) {
            return BackendServer.error(TaxiRoutes.INVALID_EMAIL, "Invalid email");
        }
        String code = aCall.getString("code");
        String url = aCall.getString("url");
        Map<String, Object> mail = this.send("invite", receiverEmail, (String) this.accounts.get(userId).get("email"),
                aCall.getString("fromUserName") + " invites you to Lodgeo" + (code == null ? "" : " with the code " + code)
                        + (url == null ? "" : ": " + url));
        mail.put("fromUser", aCall.getString("fromUser"));
        mail.put("code", code);
        return new HashMap<String, Object>();
    }

    /** The account with its session token, as login and edit profile answer it. */
    private Map<String, Object> session(Map<String, Object> anAccount, String aToken) {
        Map<String, Object> answer = new LinkedHashMap<>(anAccount);
        answer.put("securedToken", aToken);
        return answer;
    }

    /** Copies the profile fields that the call carries; absent fields keep their stored value. */
    private void copyFields(BackendServer.Call aCall, Map<String, Object> anAccount) {
        for (String field : USER_FIELDS) {
            String value = aCall.getString(field);
            if (value != null) {
                anAccount.put(field, value);
            }
        }
    }

    private Map<String, Object> send(String aType, String aTo, String aFrom, String aText) {
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("type", aType);
        mail.put("to", aTo);
        mail.put("from", aFrom);
        mail.put("text", aText);
        this.outbox.add(mail);
        return mail;
    }

    private static boolean isEmail(String anEmail) {
        return anEmail != null && anEmail.indexOf('@') > 0 && anEmail.indexOf('@') < anEmail.length() - 1;
    }
}
