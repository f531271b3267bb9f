/*
 * Derives supplier display data from the numeric id, like Supplier but with a single icon field
 * and drawable resources from R for most ids. setId stores the id through the parent, then
 * setDataAccordingToId maps it through a switch over the SupplierIdentifiable constants to a name,
 * an icon resource and a terms URL. The old URL is not cleared first and the String setter ignores
 * null, so an id without a link keeps whatever URL was there before. Type, phone number and terms
 * text change only through their own setters.
 */
package com.solrono.lodgeo.compareprices.domains.classes.suppliers;

import static com.solrono.lodgeo.compareprices.domains.classes.suppliers.SupplierIdentifiable.*;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class SupplierBackup extends Identifiable implements Serializable, Cloneable {

    /**
     * Passes SupplierBackup.class to the inherited getCreator, giving this class its own public
     * CREATOR field for Android unparceling.
     */
    public static final Parcelable.Creator<SupplierBackup> CREATOR = getCreator(SupplierBackup.class);
    /**
     * Fixed so stored serialized instances keep deserializing; changing it makes Java throw
     * InvalidClassException on them.
     */
    private static final long serialVersionUID = 1L;

    private String name_;
    /**
     * Drawable resource id, not an image; it is 0 when the id's case names no drawable.
     */
    private Integer iconRes_;
    private String type_;
    private String phoneNumber_;
    private String termsAndConditions_;
    private URL termsAndConditionsURL_;

    @Override
    public String toString() {
        // Uses the same listing as Supplier minus the large icon, prefix included, so log lines
        // from the two classes start alike.
        return String.format(Locale.US, "Supplier [name_=%s, iconRes_=%s, type_=%s, phoneNumber_=%s, termsAndConditions_=%s, termsAndConditionsURL_=%s, #parent=%s]", name_, iconRes_, type_, phoneNumber_, termsAndConditions_, termsAndConditionsURL_, super.toString());
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Adds no copying of its own, so unless the inherited clone copies fields, the clone
        // shares the URL object with the original.
        return super.clone();
    }

    /**
     * super.setId must run first because setDataAccordingToId reads the id back via getId; the
     * name and icon are overwritten on every call.
     */
    @Override
    public void setId(Integer id) {
        super.setId(id);
        setDataAccordingToId();
    }

    private void setDataAccordingToId() {
        String name = null;
        // Stays 0 only for the -1 id, 16 and unlisted ids, the cases that pick no drawable.
        int iconRes = 0;
        // Stays null for -1, 16, 18 and unlisted ids.
        String termsAndConditionsURL = null;
        // Unlisted ids, such as 12 or 0, reach default and are named Unknown with icon 0.
        switch (getId()) {
            case LODGEO:
                name = "Lodgeo";
                break;
            case TRAVEL_NOW:
                name = "TravelNow";
                // R.drawable fields are int ids generated from the app's resources; renaming or
                // removing a drawable stops this line compiling.
                iconRes = R.drawable.logo_results_travelnow;
                termsAndConditionsURL = "http://www.travelnow.com/templates/336616/terms-of-use?lang=en&currency=GBP&secureUrlFromDataBridge=https%3A%2F%2Fwww.travelnow.com&requestVersion=V2&source=g3";
                break;
            case BOOKING_COM:
                name = "Booking.com";
                iconRes = R.drawable.logo_results_bookingdotcom;
                termsAndConditionsURL = "http://www.booking.com/content/terms.en.html";
                break;
            case EASY_TO_BOOK:
                name = "EasyToBook";
                iconRes = R.drawable.logo_results_easytobook;
                termsAndConditionsURL = "http://www.easytobook.com/disclaimer/";
                break;
            case HOTELS_4_U:
                name = "Hotels4U";
                iconRes = R.drawable.logo_results_hotels4u;
                termsAndConditionsURL = "https://secure.hotels4u.com/bookingconditions.aspx";
                break;
            case HOSTEL_BOOKERS:
                name = "HostelBookers";
                iconRes = R.drawable.logo_results_hotelbookers;
                termsAndConditionsURL = "http://www.hostelbookers.com/terms/";
                break;
            case EXPEDIA:
                name = "Expedia";
                iconRes = R.drawable.logo_results_expedia;
                termsAndConditionsURL = "http://www.expedia.co.uk/p/support/general-booking-conditions";
                break;
            case AGODA:
                name = "Agoda";
                iconRes = R.drawable.logo_results_agoda;
                termsAndConditionsURL = "http://www.agoda.com/info/agoda-termsofuse.html";
                break;
            case GET_A_ROOM:
                name = "GetARoom";
                iconRes = R.drawable.logo_results_getaroom;
                termsAndConditionsURL = "http://news.getaroom.com/terms-of-use/";
                break;
            case VENERE:
                name = "Venere";
                iconRes = R.drawable.logo_results_venere;
                termsAndConditionsURL = "http://www.venere.com/j/help/help.jsp?lg=en";
                break;
            case C_TRIP:
                name = "CTrip";
                iconRes = R.drawable.logo_results_ctrip;
                termsAndConditionsURL = "http://pages.english.ctrip.com/Flights/Intlflight_termsandconditions.html";
                break;
            case E_LONG:
                name = "eLong";
                iconRes = R.drawable.logo_results_elong;
                termsAndConditionsURL = "http://elong.investorroom.com/index.php?s=66";
                break;
            case AMOMA:
                name = "Amoma";
                iconRes = R.drawable.logo_results_amoma;
                termsAndConditionsURL = "https://www.amoma.com/terms.php";
                break;
            case SKOOSH:
                name = "Skoosh";
                break;
            case PRICE_U_ROOM:
                name = "PriceURoom";
                iconRes = R.drawable.logo_results_priceuroom;
                break;
            default:
                name = "Unknown";
                break;
        }
        setName(name);
        // Changes the field only for a non-null string. Example: setId(2) stores the id-2 link,
        // then setId(16) passes null, the setter returns early, and the id-2 link stays.
        setTermsAndConditionsURL(termsAndConditionsURL);
        // Boxed to Integer, and 0 for cases without a drawable.
        setIconRes(iconRes);
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        name_ = name;
    }

    public Integer getIconRes() {
        return iconRes_;
    }

    public void setIconRes(Integer iconRes) {
        iconRes_ = iconRes;
    }

    public String getType() {
        return type_;
    }

    public void setType(String type) {
        type_ = type;
    }

    public String getPhoneNumber() {
        return phoneNumber_;
    }

    public void setPhoneNumber(String phoneNumber) {
        phoneNumber_ = phoneNumber;
    }

    public String getTermsAndConditions() {
        return termsAndConditions_;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        termsAndConditions_ = termsAndConditions;
    }

    public URL getTermsAndConditionsURL() {
        return termsAndConditionsURL_;
    }

    /**
     * Null returns early, so this overload cannot clear the field. A malformed string is logged
     * via LogManager.e and the earlier URL stays.
     */
    public void setTermsAndConditionsURL(String url) {
        if (url == null) {
            return;
        }
        try {
            setTermsAndConditionsURL(new URL(url));
        } catch (MalformedURLException e) {
            LogManager.e(e);
        }
    }

    /**
     * Stores the reference as given, null included; only this overload can clear the link.
     */
    public void setTermsAndConditionsURL(URL url) {
        termsAndConditionsURL_ = url;
    }

}
