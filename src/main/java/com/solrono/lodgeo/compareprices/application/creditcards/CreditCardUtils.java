/*
 * Maps credit card types to logo and label resources, and guesses a card's type from its number by
 * matching a series of prefix and length patterns. getCreditCardType tries the patterns in a set
 * order and the first match wins. validateAgainstLuhn checks the number's check digit and does not
 * depend on the type. initCard combines the two resource lookups by writing both resource ids onto
 * a card from its current type.
 */
package com.solrono.lodgeo.compareprices.application.creditcards;

import android.support.annotation.Nullable;

import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

import java.util.regex.Pattern;

public class CreditCardUtils {

    /**
     * Each pattern must match the whole string, so only input made entirely of digits can match,
     * and spaces or dashes give no match. The digit counts after the prefix set a minimum length:
     * Visa needs a 4 plus at least 6 more digits, 7 in all.
     */
    public static final Pattern visaPattern = Pattern.compile("^4[0-9]{6,}$");
    public static final Pattern masterCardPattern = Pattern.compile("^5[1-5][0-9]{5,}$");
    public static final Pattern amexPattern = Pattern.compile("^3[47][0-9]{5,}$");
    public static final Pattern dinersClubPattern =
            Pattern.compile("^3(?:0[0-5]|[68][0-9])[0-9]{4,}$");
    public static final Pattern discoverPattern =
            Pattern.compile("^6(?:011|5[0-9]{2})[0-9]{3,}$");
    /**
     * JCB accepts three prefixes, 2131, 1800, or 35 followed by three digits, and each must be
     * followed by at least three more digits.
     */
    public static final Pattern jCBPattern = Pattern.compile("^(?:2131|1800|35[0-9]{3})[0-9]{3,}$");
    public static final Pattern laserDebitPattern =
            Pattern.compile("^(?:6304|6706|6771|6709)[0-9]{12,}$");
    public static final Pattern maestroPattern =
            Pattern.compile("^(?:5018|5020|5038|6304|6759|6761|6763|6799)[0-9]{8,}$");
    public static final Pattern soloPattern = Pattern.compile("^(?:6334|6767)[0-9]{12,}$");
    public static final Pattern chinaUnionPayPattern = Pattern.compile(
            "^(?:6011(?:0|[2-4]|7[4-7]|86])|6(?:5|4[4-9]|2(?:[4-6]|8[2-8]|2(?:12[6-9]|[2-8]|9[01]|92[0-5]))))[0-9]{8,}$");

    /**
     * Types with no case here, such as CARTE_SI, ELECTRON, PACIFIC and UNKNOWN, get the no-logo
     * drawable; the debit variants of Visa and MasterCard share the main brand's logo.
     */
    public static int getIconResForCardType(CreditCardType type) {
        switch (type) {
            case VISA:
                return R.drawable.card_logo_visa;
            case MASTER_CARD:
                return R.drawable.card_logo_mastercard;
            case AMERICAN_EXPRESS:
                return R.drawable.card_logo_americanexpress;
            case JCB:
                return R.drawable.card_logo_jcb;
            case DINERS_CLUB:
                return R.drawable.card_logo_dinersclub;
            case ARGENCARD:
                return R.drawable.card_logo_argencard;
            case AUSTRALIAN_BANK_CARD:
                return R.drawable.card_logo_australianbankcard;
            case CARTE_BLANCHE:
                return R.drawable.card_logo_cartebanche;
            case CARTE_BLEUE_DEBIT:
                return R.drawable.card_logo_cartebleue;
            case CHINA_UNION_PAY:
                return R.drawable.card_logo_chinaunionpay;
            case DANKORT:
                return R.drawable.card_logo_dankort;
            case DELTA:
                return R.drawable.card_logo_delta;
            case DISCOVER:
                return R.drawable.card_logo_discover;
            case LASER_DEBIT:
                return R.drawable.card_logo_laser;
            case MAESTRO:
                return R.drawable.card_logo_maestro;
            case MASTER_CARD_DEBIT:
                return R.drawable.card_logo_mastercard;
            case SOLO:
                return R.drawable.card_logo_solo;
            case SWITCH:
                return R.drawable.card_logo_swirch;
            case VISA_DEBIT:
                return R.drawable.card_logo_visa;
            case VISA_ELECTRON_DEBIT:
                return R.drawable.card_logo_visaelectron;
            default:
                return R.drawable.card_logo_nologo;
        }
    }

    /**
     * Returns 0, meaning no string resource, for any type without a case, which includes UNKNOWN.
     */
    public static int getLabelResForCardType(CreditCardType cardType) {
        switch (cardType) {
            case VISA:
                return R.string.credit_card_type_visa;
            case MASTER_CARD:
                return R.string.credit_card_type_mastercard;
            case AMERICAN_EXPRESS:
                return R.string.credit_card_type_american_express;
            case JCB:
                return R.string.credit_card_type_jcb;
            case DINERS_CLUB:
                return R.string.credit_card_type_diners_club;
            case ARGENCARD:
                return R.string.credit_card_type_argencard;
            case AUSTRALIAN_BANK_CARD:
                return R.string.credit_card_type_australian_bank_card;
            case CARTE_BLANCHE:
                return R.string.credit_card_type_carte_blanche;
            case CARTE_BLEUE_DEBIT:
                return R.string.credit_card_type_carte_bleue_debit;
            case CHINA_UNION_PAY:
                return R.string.credit_card_type_china_union_pay;
            case DANKORT:
                return R.string.credit_card_type_dankort;
            case DELTA:
                return R.string.credit_card_type_delta;
            case DISCOVER:
                return R.string.credit_card_type_discover;
            case LASER_DEBIT:
                return R.string.credit_card_type_laser_debit;
            case MAESTRO:
                return R.string.credit_card_type_maestro;
            case MASTER_CARD_DEBIT:
                return R.string.credit_card_type_master_card_debit;
            case SOLO:
                return R.string.credit_card_type_solo;
            case SWITCH:
                return R.string.credit_card_type_switch;
            case VISA_DEBIT:
                return R.string.credit_card_type_visa_debit;
            case VISA_ELECTRON_DEBIT:
                return R.string.credit_card_type_visa_electron_debit;
            case CARTE_SI:
                return R.string.credit_card_type_carte_si;
            case ELECTRON:
                return R.string.credit_card_type_electron;
            case PACIFIC:
                return R.string.credit_card_type_pacific;
            default:
                return 0;
        }
    }

    /**
     * Used to determine credit card type from credit card number.
     *
     * @param creditCardNumber
     * @return credit card type (or UNKNOWN if cannot determine it)
     */
    public static CreditCardType getCreditCardType(String creditCardNumber) {
        // Order matters where patterns overlap. A 16-digit number starting 6304 matches
        // LASER_DEBIT before MAESTRO is tried, while a 12-digit one is too short for the laser
        // pattern's 12-digit tail and falls through to MAESTRO. Numbers starting 6011 or 65 with
        // enough digits are taken as DISCOVER before CHINA_UNION_PAY is checked, and
        // "4111111111111111" gives VISA.
        if (visaPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.VISA;
        } else if (masterCardPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.MASTER_CARD;
        } else if (amexPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.AMERICAN_EXPRESS;
        } else if (dinersClubPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.DINERS_CLUB;
        } else if (discoverPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.DISCOVER;
        } else if (jCBPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.JCB;
        } else if (laserDebitPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.LASER_DEBIT;
        } else if (maestroPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.MAESTRO;
        } else if (soloPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.SOLO;
        } else if (chinaUnionPayPattern.matcher(creditCardNumber).matches()) {
            return CreditCardType.CHINA_UNION_PAY;
        } else {
            return CreditCardType.UNKNOWN;
        }
    }

    /**
     * Use Luhn Algorithm to validate credit card number.
     *
     * @param cardNumber
     * @return true if card number is valid (false otherwise)
     */
    public static boolean validateAgainstLuhn(@Nullable String cardNumber) {
        // Walks the digits from right to left and doubles every second one, starting with the
        // second from the right. A doubled value above 9 is reduced to its digit sum, because n %
        // 10 + 1 equals that for 10 to 18 (16 becomes 7). For "79927398713" the undoubled digits
        // sum to 42 and the doubled ones to 28, a total of 70, so it passes.
        int sum = 0;
        boolean alternate = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            // Each character must be a digit; any other character makes Integer.parseInt throw
            // NumberFormatException.
            int n = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        // An empty string leaves sum at 0 and so returns true.
        return sum % 10 == 0;
    }

    /**
     * Reads the card's current type and sets both the icon and label resource ids from it, so it
     * has to be called again after the type changes for them to stay in step.
     */
    public static void initCard(CreditCard card) {
        card.setTypeIconRes(CreditCardUtils.getIconResForCardType(card.getType()));
        card.setTypeLabelRes(CreditCardUtils.getLabelResForCardType(card.getType()));
    }

}
