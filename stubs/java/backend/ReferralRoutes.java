// Stand-in for the app's backend: the referral programme routes under /referral/rest/ (api.example), with one referral
// account per customer (the user id of the user routes) kept in memory: its own code, the parent code set once, the
// payment provider settings, invitations, credits after a booking or an accepted invitation, the last booking
// discount quoted and the payment orders against reservations. The amount per campaign action comes from data.json
// (referralCampaignActions). The dashboard, payment history and report are computed from that state at each read.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReferralRoutes implements BackendServer.RouteGroup {

    /** ResultCode.EXPIRED_TOKEN, sent with status false when the token is not a live session of the customer. */
    public static final int EXPIRED_TOKEN = 13;

    /** ReferralPaymentReportStatus ordinals. */
    public static final int STATUS_PENDING_APPROVAL = 0;
    public static final int STATUS_APPROVED = 1;

    /** The share of a booking value, and the amount per room and night, that referral credit may pay at most. */
    public static final double MAXIMUM_SHARE_OF_BOOKING = 0.10;
    public static final double MAXIMUM_PER_ROOM_NIGHT = 5.0;

    private static final String PREFIX = "/referral/rest/customer";

    /** One customer's referral account. */
    private static class Account {
        Integer id;
        Integer customerId;
        String code;
        String parentCode;
        String paymentProvider;
        List<Map<String, Object>> paymentConfigurations = new ArrayList<>();
        /** Credits: action, bookingRef and checkOut (bookings), amount, status, timestamp. */
        List<Map<String, Object>> credits = new ArrayList<>();
        /** Invitations: invitationSource, invitationTarget, timestamp. */
        List<Map<String, Object>> invitations = new ArrayList<>();
        /** Payment orders: amount, reservationId, paymentDate. */
        List<Map<String, Object>> payments = new ArrayList<>();
        Double quotedDiscount;
    }

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private BackendServer server;
    private int nextAccountId = 501;
    private int nextConfigurationId = 1;

    @Override
    public void install(BackendServer aServer) {
        this.server = aServer;
        aServer.route("GET", PREFIX, this::isUserRegistered);
        aServer.route("GET", PREFIX + "/phoneNumber/*", this::isPhoneNumberRegistered);
        this.customerRoute("GET", PREFIX + "/*/referralAccount", this::getReferralAccount);
        this.customerRoute("PUT", PREFIX + "/*/referralAccount", this::updateReferralAccount);
        this.customerRoute("PUT", PREFIX + "/*/referralAccount/code", this::setReferralParentCode);
        this.customerRoute("POST", PREFIX + "/*/pendingActions", this::createPendingActionAfterBooking);
        this.customerRoute("POST", PREFIX + "/*/invite", this::createPendingActionAfterInvitation);
        this.customerRoute("POST", PREFIX + "/*/paymentOrder", this::createPaymentOrder);
        this.customerRoute("GET", PREFIX + "/*/referralDashboardInformation", this::getReferralDashboardInfo);
        this.customerRoute("GET", PREFIX + "/*/booking", this::getBookingDiscount);
        this.customerRoute("GET", PREFIX + "/*/paymentHistory", this::getPaymentHistory);
        this.customerRoute("GET", PREFIX + "/*/country/countryRate/campaign/campaignAction", this::getCampaignActionConfig);
        this.customerRoute("GET", PREFIX + "/*/referralReport", this::getReport);
    }

    /** A route of one customer's account: the call is refused unless its token is that customer's. */
    private interface CustomerRoute {
        Object handle(Account anAccount, BackendServer.Call aCall) throws Exception;
    }

    private void customerRoute(String aMethod, String aPath, CustomerRoute aRoute) {
        this.server.route(aMethod, aPath, call -> {
            Account account = this.account(call);
            return account == null ? refusal("Expired token") : aRoute.handle(account, call);
        });
    }

    private UserRoutes users() {
        return this.server.group(UserRoutes.class);
    }

    private Object isUserRegistered(BackendServer.Call aCall) {
        if (this.users().userIdOfToken(aCall.getString("securedToken")) == null) {
            return refusal("Expired token");
        }
        boolean registered = this.users().accountByEmail(aCall.getString("email")) != null;
        return status(registered, registered ? "The e-mail is registered" : "The e-mail is not registered");
    }

    private Object isPhoneNumberRegistered(BackendServer.Call aCall) {
        if (this.users().userIdOfToken(aCall.getString("securedToken")) == null) {
            return refusal("Expired token");
        }
        boolean registered = this.users().accountByPhoneNumber(aCall.pathParams.get(0)) != null;
        return status(registered, registered ? "The phone number is registered" : "The phone number is not registered");
    }

    private Object getReferralAccount(Account account, BackendServer.Call aCall) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", account.id);
        answer.put("code", account.code);
        answer.put("amount", this.available(account));
        if (account.paymentProvider != null) {
            answer.put("paymentProvider", account.paymentProvider);
        }
        answer.put("paymentConfigurationList", copies(account.paymentConfigurations));
        answer.put("isReferralCodeSet", account.parentCode != null);
        return answer;
    }

    @SuppressWarnings("unchecked")
    private Object updateReferralAccount(Account account, BackendServer.Call aCall) {
        Integer id = aCall.getInt("id");
        if (id != null && !id.equals(account.id)) {
            return status(false, "Unknown referral account " + id);
        }
        String paymentProvider = aCall.getString("paymentProvider");
        if (paymentProvider != null) {
            account.paymentProvider = paymentProvider;
        }
        Object list = aCall.get("paymentConfigurationList");
        if (list instanceof List) {
            List<Map<String, Object>> configurations = new ArrayList<>();
            for (Object element : (List<Object>) list) {
                if (element instanceof Map) {
                    Map<String, Object> configuration = new LinkedHashMap<>((Map<String, Object>) element);
                    if (!(configuration.get("id") instanceof Number)) {
                        configuration.put("id", this.nextConfigurationId++);
                    }
                    configurations.add(configuration);
                }
            }
            account.paymentConfigurations = configurations;
        }
        return status(true, "Referral account " + account.id + " updated");
    }

    /** Links the customer to the owner of the code, once; the same code again is accepted (the app retries it). */
    private Object setReferralParentCode(Account account, BackendServer.Call aCall) {
        String code = aCall.getString("code");
        Account parent = null;
        for (Account other : this.accounts.values()) {
            if (other.code.equalsIgnoreCase(code == null ? "" : code.trim())) {
                parent = other;
            }
        }
        if (parent == null) {
            return status(false, "Unknown referral code " + code);
        }
        if (parent == account) {
            return status(false, "The customer's own code cannot be its parent code");
        }
        if (account.parentCode != null) {
            return account.parentCode.equals(parent.code) ? status(true, "Referral code " + parent.code + " already set")
                    : status(false, "A referral code is already set");
        }
        account.parentCode = parent.code;
        account.credits.add(credit("REGISTERED_REFERRED", null, this.campaignAmount("REGISTERED_REFERRED"), STATUS_APPROVED));
        return status(true, "Referral code " + parent.code + " set");
    }

    private Object createPendingActionAfterBooking(Account account, BackendServer.Call aCall) {
        Integer reservationId = aCall.getInt("reservationId");
        if (reservationId == null) {
            return status(false, "A reservation id is required");
        }
        for (Map<String, Object> credit : account.credits) {
            if (reservationId.equals(credit.get("bookingRef"))) {
                return status(false, "Reservation " + reservationId + " already has a pending action");
            }
        }
        Map<String, Object> reservation = this.server.group(BookingRoutes.class).reservation(reservationId, account.customerId);
        if (reservation == null) {
            return status(false, "No reservation " + reservationId + " of this customer");
        }
        Map<String, Object> credit = credit("BOOKING_COMPLETED", reservationId, this.campaignAmount("BOOKING_COMPLETED"), STATUS_PENDING_APPROVAL);
        credit.put("checkOut", reservation.get("departureDate"));
        account.credits.add(credit);
        return status(true, "Pending action created for reservation " + reservationId);
    }

    private Object createPendingActionAfterInvitation(Account account, BackendServer.Call aCall) {
        String target = aCall.getString("invitationTarget");
        if (target == null || target.trim().isEmpty()) {
            return status(false, "An invitation target is required");
        }
        Map<String, Object> invitation = new LinkedHashMap<>();
        invitation.put("invitationSource", aCall.getString("invitationSource"));
        invitation.put("invitationTarget", target.trim());
        invitation.put("timestamp", now());
        account.invitations.add(invitation);
        return status(true, "Invitation of " + target.trim() + " recorded");
    }

    /** Spends the booking discount last quoted to the customer on the reservation. */
    private Object createPaymentOrder(Account account, BackendServer.Call aCall) {
        Integer reservationId = aCall.getInt("reservationId");
        if (reservationId == null) {
            return status(false, "A reservation id is required");
        }
        for (Map<String, Object> payment : account.payments) {
            if (reservationId.equals(payment.get("reservationId"))) {
                return status(false, "Reservation " + reservationId + " already has a payment order");
            }
        }
        double amount = Math.min(account.quotedDiscount == null ? 0.0 : account.quotedDiscount, this.available(account));
        if (amount <= 0.0) {
            return status(false, "No referral credit to spend");
        }
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("amount", amount);
        payment.put("reservationId", reservationId);
        payment.put("paymentDate", now());
        account.payments.add(payment);
        account.quotedDiscount = null;
        return status(true, "Payment order of " + amount + " " + this.currency() + " for reservation " + reservationId);
    }

    private Object getReferralDashboardInfo(Account account, BackendServer.Call aCall) {
        List<Map<String, Object>> list = new ArrayList<>();
        double earned = 0.0;
        for (Map<String, Object> credit : this.credits(account)) {
            Map<String, Object> element = new LinkedHashMap<>();
            if (credit.get("bookingRef") != null) {
                element.put("bookingRef", credit.get("bookingRef"));
                element.put("checkOut", credit.get("checkOut"));
            }
            element.put("amount", credit.get("amount"));
            element.put("currency", this.currency());
            element.put("status", credit.get("status"));
            list.add(element);
            earned += (Double) credit.get("amount");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("creditsEarned", cents(earned));
        answer.put("creditsEarnedCurrency", this.currency());
        answer.put("canRedeem", this.available(account) > 0.0);
        answer.put("paymentReportList", list);
        return answer;
    }

    /** The part of the available credit usable on a booking of that value, rooms and nights. */
    private Object getBookingDiscount(Account account, BackendServer.Call aCall) {
        Double value = aCall.getDouble("bookingValue");
        Integer nights = aCall.getInt("numberOfNights");
        Integer rooms = aCall.getInt("numberOfRooms");
        double amount = 0.0;
        if (value != null && value >= this.campaignAmount("MINIMUM_BOOKING_VALUE")) {
            amount = Math.min(this.available(account), value * MAXIMUM_SHARE_OF_BOOKING);
            amount = Math.min(amount, MAXIMUM_PER_ROOM_NIGHT * (nights == null ? 1 : nights) * (rooms == null ? 1 : rooms));
        }
        account.quotedDiscount = cents(Math.max(amount, 0.0));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("amount", account.quotedDiscount);
        answer.put("currency", this.currency());
        return answer;
    }

    /** The latest payment order (the app reads one object). */
    private Object getPaymentHistory(Account account, BackendServer.Call aCall) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("amount", 0.0);
        answer.put("currency", this.currency());
        if (!account.payments.isEmpty()) {
            Map<String, Object> payment = account.payments.get(account.payments.size() - 1);
            answer.putAll(payment);
            answer.put("additionnalInfo", "Referral credit spent on reservation " + payment.get("reservationId"));
        }
        return answer;
    }

    private Object getCampaignActionConfig(Account account, BackendServer.Call aCall) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Map<String, Object> action : this.server.data("referralCampaignActions")) {
            Map<String, Object> sum = new LinkedHashMap<>();
            sum.put("amount", ((Number) action.get("amount")).doubleValue());
            sum.put("currency", action.get("currency"));
            answer.put((String) action.get("action"), sum);
        }
        return answer;
    }

    private Object getReport(Account account, BackendServer.Call aCall) {
        double spent = 0.0;
        for (Map<String, Object> payment : account.payments) {
            spent += (Double) payment.get("amount");
        }
        List<Map<String, Object>> attempts = new ArrayList<>();
        List<Map<String, Object>> accepted = new ArrayList<>();
        for (Map<String, Object> invitation : account.invitations) {
            Map<String, Object> element = new LinkedHashMap<>(invitation);
            element.put("invitationAccepted", this.isAccepted(account, (String) invitation.get("invitationTarget")));
            attempts.add(element);
            if (Boolean.TRUE.equals(element.get("invitationAccepted"))) {
                accepted.add(element);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("moneySpent", cents(spent));
        answer.put("moneyAvailable", this.available(account));
        answer.put("currency", this.currency());
        answer.put("canRedeem", this.available(account) > 0.0);
        answer.put("invitationAttemps", attempts);
        answer.put("invitationsAccepted", accepted);
        return answer;
    }

    /** The account of the customer id in the path, created on first use, or null when the token is not its session. */
    private Account account(BackendServer.Call aCall) {
        Integer customerId;
        try {
            customerId = Integer.valueOf(aCall.pathParams.get(0));
        } catch (NumberFormatException e) {
            return null;
        }
        if (!this.users().isValidToken(customerId, aCall.getString("securedToken"))) {
            return null;
        }
        Account account = this.accounts.get(customerId);
        if (account == null) {
            account = new Account();
            account.id = this.nextAccountId++;
            account.customerId = customerId;
            account.code = "N" + customerId;
            this.accounts.put(customerId, account);
        }
        return account;
    }

    /** The stored credits and, once per invited customer who joined with this code, the inviter's pending credit. */
    private List<Map<String, Object>> credits(Account anAccount) {
        List<Map<String, Object>> credits = new ArrayList<>(anAccount.credits);
        List<String> joined = new ArrayList<>();
        for (Map<String, Object> invitation : anAccount.invitations) {
            String target = ((String) invitation.get("invitationTarget")).toLowerCase();
            if (!joined.contains(target) && this.isAccepted(anAccount, target)) {
                joined.add(target);
                credits.add(credit("REGISTERED", null, this.campaignAmount("REGISTERED"), STATUS_PENDING_APPROVAL));
            }
        }
        return credits;
    }

    /** True when the target is the e-mail or phone number of a customer who set this account's code as parent code. */
    private boolean isAccepted(Account anAccount, String aTarget) {
        Map<String, Object> byPhone = this.users().accountByPhoneNumber(aTarget);
        for (Account child : this.accounts.values()) {
            if (anAccount.code.equals(child.parentCode)) {
                Map<String, Object> user = this.users().account(child.customerId);
                if (user != null && (aTarget.equalsIgnoreCase((String) user.get("email"))
                        || byPhone != null && child.customerId.equals(byPhone.get("userId")))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Approved credit less what payment orders spent. */
    private double available(Account anAccount) {
        double available = 0.0;
        for (Map<String, Object> credit : anAccount.credits) {
            if (Integer.valueOf(STATUS_APPROVED).equals(credit.get("status"))) {
                available += (Double) credit.get("amount");
            }
        }
        for (Map<String, Object> payment : anAccount.payments) {
            available -= (Double) payment.get("amount");
        }
        return cents(available);
    }

    private double campaignAmount(String anAction) {
        Map<String, Object> action = this.server.find("referralCampaignActions", "action", anAction);
        return action == null ? 0.0 : ((Number) action.get("amount")).doubleValue();
    }

    private String currency() {
        return (String) this.server.data("referralCampaignActions").get(0).get("currency");
    }

    private static Map<String, Object> credit(String anAction, Integer aBookingRef, double anAmount, int aStatus) {
        Map<String, Object> credit = new LinkedHashMap<>();
        credit.put("action", anAction);
        credit.put("bookingRef", aBookingRef);
        credit.put("amount", anAmount);
        credit.put("status", aStatus);
        credit.put("timestamp", now());
        return credit;
    }

    private static Map<String, Object> status(boolean aStatus, String aMessage) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", aStatus);
        answer.put("message", aMessage);
        return answer;
    }

    /** The error of a call whose token is not a live session; the status and message are what the app can read. */
    private static Map<String, Object> refusal(String aMessage) {
        Map<String, Object> answer = BackendServer.error(EXPIRED_TOKEN, aMessage);
        answer.putAll(status(false, aMessage));
        return answer;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> aList) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> element : aList) {
            copies.add(new LinkedHashMap<>(element));
        }
        return copies;
    }

    private static double cents(double anAmount) {
        return Math.round(anAmount * 100.0) / 100.0;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }
}
