// Stand-in for the app's card backend (secure.example/lodgeocc): saved cards per user (save, update, remove, list)
// and card transactions. The card payment provider is a plain stand-in here: a transaction id is issued for a known
// card and a well-formed CVV, with no 3-D Secure step, and BookingRoutes takes it once to confirm a booking.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wire format: a card is {cardId (string), cardName, cardType (CreditCardType ordinal), cardHolder, lastFour,
 * expiryDate and issueDate (epoch seconds), issueNumber, default}; the list gives its billing address flat
 * (addressLine1, addressLine2, city, postCode, country, stateCode), which the app's PaymentJsonParser nests, and save
 * answers it already nested (that answer is not reshaped).
 */
public class PaymentRoutes implements BackendServer.RouteGroup {

    static final int EXPIRED_TOKEN = 13;

    static final int USER_ID_REQUIRED = 19;

    static final int CARD_ID_REQUIRED = 20;

    static final int CVV_NUMBER_REQUIRED = 21;

    static final int INVALID_CVV_NUMBER = 22;

    static final int CREDIT_CARD_NOT_FOUND = 23;

    static final int DUPLICATE_CREDIT_CARD_DETAILS = 24;

    /** The fields a saved card keeps as sent. */
    private static final String[] CARD_FIELDS = {"cardName", "cardType", "cardHolder", "expiryDate", "issueDate", "issueNumber",
            "addressLine1", "addressLine2", "city", "postCode", "country", "stateCode"};

    /** User id to the user's cards, oldest first; each also keeps its full "cardNumber" (never sent back). */
    private final Map<Integer, List<Map<String, Object>>> cards = new HashMap<>();

    /** Transaction id to {userId, cardType, cardName, lastFour}, and "reservationId" once a booking took it. */
    private final Map<String, Map<String, Object>> transactions = new HashMap<>();

    private int nextCardId = 1;

    private int nextTransactionId = 1;

    private BackendServer server;

    @Override
    public void install(BackendServer aServer) {
        this.server = aServer;
        aServer.route("POST", "/lodgeocc/saveCreditCardDetails", this::saveCreditCardDetails);
        aServer.route("POST", "/lodgeocc/retrieveCreditCardDetails", this::retrieveCreditCardDetails);
        aServer.route("POST", "/lodgeocc/getTransactionIdForCreditCard", this::getTransactionIdForCreditCard);
        aServer.route("POST", "/lodgeocc/removeCreditCardDetails", this::removeCreditCardDetails);
    }

    /**
     * The unused transaction of that id issued to that user (null for a guest), else null; a booking takes it by
     * putting its "reservationId".
     */
    Map<String, Object> transaction(String anId, Integer aUserId) {
        Map<String, Object> transaction = this.transactions.get(anId);
        if (transaction == null || transaction.containsKey("reservationId")
                || (aUserId == null ? transaction.get("userId") != null : !aUserId.equals(transaction.get("userId")))) {
            return null;
        }
        return transaction;
    }

    /**
     * saveCreditCardDetails: a new card (no cardId), or the update of a saved one; "remove" deletes it and "default"
     * makes it the user's default card (the first card is the default one).
     */
    private Object saveCreditCardDetails(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        if (!this.server.group(UserRoutes.class).isValidToken(userId, aCall.getString("securedToken"))) {
            return BackendServer.error(EXPIRED_TOKEN, "Expired token");
        }
        List<Map<String, Object>> cards = this.cardsOf(userId);
        String cvvCode = aCall.getString("cvvCode");
        if (cvvCode != null && !cvvCode.matches("[0-9]{3,4}")) {
            return BackendServer.error(INVALID_CVV_NUMBER, "The CVV must be 3 or 4 digits");
        }
        String cardNumber = aCall.getString("cardNumber") == null ? null : aCall.getString("cardNumber").replaceAll("[ -]", "");
        Map<String, Object> card = null;
        if (aCall.get("cardId") != null) {
            card = this.card(userId, aCall.getString("cardId"));
            if (card == null) {
                return BackendServer.error(CREDIT_CARD_NOT_FOUND, "No card " + aCall.getString("cardId"));
            }
            if (Boolean.TRUE.equals(aCall.get("remove"))) {
                cards.remove(card);
                if (Boolean.TRUE.equals(card.get("default")) && !cards.isEmpty()) {
                    cards.get(0).put("default", true);
                }
                return publicCard(card, true);
            }
        } else if (cardNumber == null || !cardNumber.matches("[0-9]{12,19}")) {
            return BackendServer.error(CARD_ID_REQUIRED, "A card id or a card number is required");
        }
        for (Map<String, Object> other : cards) {
            if (other != card && cardNumber != null && cardNumber.equals(other.get("cardNumber"))) {
                return BackendServer.error(DUPLICATE_CREDIT_CARD_DETAILS, "This card is already saved");
            }
        }
        if (card == null) {
            card = new LinkedHashMap<>();
            card.put("cardId", "c-" + this.nextCardId++);
            card.put("default", cards.isEmpty());
            cards.add(card);
        }
        if (cardNumber != null) {
            card.put("cardNumber", cardNumber);
            card.put("lastFour", cardNumber.substring(cardNumber.length() - 4));
        }
        for (String field : CARD_FIELDS) {
            if (aCall.get(field) != null) {
                card.put(field, aCall.get(field));
            }
        }
        if (Boolean.TRUE.equals(aCall.get("default"))) {
            for (Map<String, Object> other : cards) {
                other.put("default", other == card);
            }
        }
        return publicCard(card, true);
    }

    /** retrieveCreditCardDetails: the user's cards (or the one of the sent cardId) with the flat address fields. */
    private Object retrieveCreditCardDetails(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        if (!this.server.group(UserRoutes.class).isValidToken(userId, aCall.getString("securedToken"))) {
            return BackendServer.error(EXPIRED_TOKEN, "Expired token");
        }
        List<Map<String, Object>> answer = new ArrayList<>();
        for (Map<String, Object> card : this.cardsOf(userId)) {
            if (aCall.get("cardId") == null || card.get("cardId").equals(aCall.getString("cardId"))) {
                answer.add(publicCard(card, false));
            }
        }
        if (aCall.get("cardId") != null && answer.isEmpty()) {
            return BackendServer.error(CREDIT_CARD_NOT_FOUND, "No card " + aCall.getString("cardId"));
        }
        return answer;
    }

    /** getTransactionIdForCreditCard: a saved card (cardId) or a one-off card, with its CVV, gets a transaction id. */
    private Object getTransactionIdForCreditCard(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        if ((userId != null || aCall.get("securedToken") != null)
                && !this.server.group(UserRoutes.class).isValidToken(userId, aCall.getString("securedToken"))) {
            return BackendServer.error(EXPIRED_TOKEN, "Expired token");
        }
        String cvvCode = aCall.getString("cvvCode");
        if (cvvCode == null || cvvCode.isEmpty()) {
            return BackendServer.error(CVV_NUMBER_REQUIRED, "The CVV is required");
        }
        if (!cvvCode.matches("[0-9]{3,4}")) {
            return BackendServer.error(INVALID_CVV_NUMBER, "The CVV must be 3 or 4 digits");
        }
        Map<String, Object> card;
        if (aCall.get("cardId") != null) {
            card = this.card(userId, aCall.getString("cardId"));
            if (card == null) {
                return BackendServer.error(CREDIT_CARD_NOT_FOUND, "No card " + aCall.getString("cardId"));
            }
        } else {
            String cardNumber = aCall.getString("cardNumber") == null ? "" : aCall.getString("cardNumber").replaceAll("[ -]", "");
            if (!cardNumber.matches("[0-9]{12,19}")) {
                return BackendServer.error(CARD_ID_REQUIRED, "A card id or a card number is required");
            }
            card = new HashMap<>();
            card.put("cardType", aCall.getInt("cardType"));
            card.put("cardName", aCall.getString("cardName"));
            card.put("lastFour", cardNumber.substring(cardNumber.length() - 4));
        }
        String transactionId = "tx-" + this.nextTransactionId++;
        Map<String, Object> transaction = new HashMap<>();
        transaction.put("userId", userId);
        transaction.put("cardType", card.get("cardType") instanceof Number ? ((Number) card.get("cardType")).intValue() : 0);
        transaction.put("cardName", card.get("cardName"));
        transaction.put("lastFour", card.get("lastFour"));
        this.transactions.put(transactionId, transaction);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("transactionId", transactionId);
        return answer;
    }

    /** removeCreditCardDetails: removes all the cards of the user (the app sends only the userId) and counts them. */
    private Object removeCreditCardDetails(BackendServer.Call aCall) {
        Integer userId = aCall.getInt("userId");
        if (userId == null) {
            return BackendServer.error(USER_ID_REQUIRED, "The user id is required");
        }
        List<Map<String, Object>> cards = this.cards.remove(userId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", cards == null ? 0 : cards.size());
        return answer;
    }

    private List<Map<String, Object>> cardsOf(Integer aUserId) {
        List<Map<String, Object>> cards = this.cards.get(aUserId);
        if (cards == null) {
            cards = new ArrayList<>();
            this.cards.put(aUserId, cards);
        }
        return cards;
    }

    private Map<String, Object> card(Integer aUserId, String aCardId) {
        for (Map<String, Object> card : this.cardsOf(aUserId)) {
            if (card.get("cardId").equals(aCardId)) {
                return card;
            }
        }
        return null;
    }

    /** The card as sent back: without its number, the address flat or nested as AddressProxy reads it. */
    private static Map<String, Object> publicCard(Map<String, Object> aCard, boolean aNestedAddress) {
        Map<String, Object> answer = new LinkedHashMap<>(aCard);
        answer.remove("cardNumber");
        if (aNestedAddress) {
            Map<String, Object> address = new LinkedHashMap<>();
            Map<String, Object> city = new LinkedHashMap<>();
            Map<String, Object> country = new LinkedHashMap<>();
            move(answer, "addressLine1", address, "streetLine1");
            move(answer, "addressLine2", address, "streetLine2");
            move(answer, "city", city, "city");
            move(answer, "postCode", city, "zipcode");
            move(answer, "country", country, "code");
            move(answer, "stateCode", country, "stateCode");
            if (!city.isEmpty()) {
                address.put("city", city);
            }
            if (!country.isEmpty()) {
                address.put("country", country);
            }
            if (!address.isEmpty()) {
                answer.put("address", address);
            }
        }
        return answer;
    }

    private static void move(Map<String, Object> aFrom, String aKey, Map<String, Object> aTo, String aNewKey) {
        Object value = aFrom.remove(aKey);
        if (value != null) {
            aTo.put(aNewKey, value);
        }
    }
}
