/*
 * Models a supplier whose display data is derived from its numeric id. setId stores the id through
 * the parent, then setDataAccordingToId maps it through a switch over the SupplierIdentifiable
 * constants to a name and a terms URL, and resets both icon resources. Type, phone number and
 * terms text change only through their own setters. Because setId overwrites the name, icons and
 * URL, setting those directly only sticks when done after setId.
 */
package com.solrono.lodgeo.compareprices.domains.classes.suppliers;

import static com.solrono.lodgeo.compareprices.domains.classes.suppliers.SupplierIdentifiable.*;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.solrono.lodgeo.compareprices.domains.classes.common.Identifiable;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class Supplier extends Identifiable implements Serializable, Cloneable {

    /**
     * Passes Supplier.class to the inherited getCreator, giving this class its own public CREATOR
     * field, which Android looks up when unparceling.
     */
    public static final Parcelable.Creator<Supplier> CREATOR = getCreator(Supplier.class);
    /**
     * Fixed at 1 so stored serialized Suppliers stay readable; changing it makes Java reject them
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String name_;
    /**
     * Android resource ids held as Integer; setId always writes 0 into this field and into
     * largeIconRes_.
     */
    private Integer iconRes_;
    private Integer largeIconRes_;
    private String type_;
    private String phoneNumber_;
    private String termsAndConditions_;
    /**
     * Parsed terms link; after setId it is null when the id has no link or its string failed to
     * parse.
     */
    private URL termsAndConditionsURL_;

    @Override
    public String toString() {
        // Lists each own field via %s, then the parent's toString after #parent; Locale.US keeps
        // the text the same under every device locale.
        return String.format(Locale.US, "Supplier [name_=%s, iconRes_=%s, largeIconRes_=%s, type_=%s, phoneNumber_=%s, termsAndConditions_=%s, termsAndConditionsURL_=%s, #parent=%s]", name_, iconRes_, largeIconRes_, type_, phoneNumber_, termsAndConditions_, termsAndConditionsURL_, super.toString());
    }

    /**
     * Adds no copying of its own, so unless the inherited clone copies fields, the clone shares
     * the same URL object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * super.setId runs first because setDataAccordingToId reads the id back through getId.
     * Example: setId(6) gives a name and a terms URL, and a later setId(18) renames the supplier
     * and leaves the URL null.
     */
    @Override
    public void setId(Integer id) {
        super.setId(id);
        setDataAccordingToId();
    }

    private void setDataAccordingToId() {
        String name = null;
        // No case assigns iconRes or largeIconRes, so every call stores 0 in both icon fields and
        // drops any resource set earlier.
        int iconRes = 0;
        int largeIconRes = 0;
        String termsAndConditionsURL = null;
        // Ids not in SupplierIdentifiable, such as 12 or 0, take the default branch and get the
        // name Unknown and no terms URL.
        switch (getId()) {
            case LODGEO:
                name = "Lodgeo";
                break;
            case TRAVEL_NOW:
                name = "TravelNow";
                termsAndConditionsURL = "https://us.travelnow.com/customer_care/terms_conditions.html";
                break;
            case BOOKING_COM:
                name = "Booking.com";
                termsAndConditionsURL = "http://www.booking.com/content/terms.en.html";
                break;
            case EASY_TO_BOOK:
                name = "EasyToBook";
                termsAndConditionsURL = "http://www.easytobook.com/disclaimer/";
                break;
            case HOTELS_4_U:
                name = "Hotels4U";
                termsAndConditionsURL = "https://secure.hotels4u.com/bookingconditions.aspx";
                break;
            case HOSTEL_BOOKERS:
                name = "HostelBookers";
                termsAndConditionsURL = "http://www.hostelbookers.com/terms/";
                break;
            case EXPEDIA:
                name = "Expedia";
                termsAndConditionsURL = "http://www.expedia.co.uk/p/support/general-booking-conditions";
                break;
            case AGODA:
                name = "Agoda";
                termsAndConditionsURL = "http://www.agoda.com/info/agoda-termsofuse.html";
                break;
            case GET_A_ROOM:
                name = "GetARoom";
                termsAndConditionsURL = "http://news.getaroom.com/terms-of-use/";
                break;
            case VENERE:
                name = "Venere";
                termsAndConditionsURL = "http://www.venere.com/j/help/help.jsp?lg=en";
                break;
            case C_TRIP:
                name = "CTrip";
                termsAndConditionsURL = "http://pages.english.ctrip.com/Flights/Intlflight_termsandconditions.html";
                break;
            case E_LONG:
                name = "eLong";
                termsAndConditionsURL = "http://elong.investorroom.com/index.php?s=66";
                break;
            case AMOMA:
                name = "Amoma";
                termsAndConditionsURL = "https://www.amoma.com/terms.php";
                break;
            case SKOOSH:
                name = "Skoosh";
                termsAndConditionsURL = "http://m.skoosh.com/content/terms.html";
                break;
            case PRICE_U_ROOM:
                name = "PriceURoom";
                break;
            default:
                name = "Unknown";
                break;
        }
        // Never null, because each branch, default included, assigns a name.
        setName(name);
        // Lodgeo, PriceURoom and unknown ids pass null here. The String setter ignores null, so
        // the URL from an earlier id is cleared first.
        setTermsAndConditionsURL((URL) null);
        // For a malformed string the setter logs and returns, leaving the null stored just above.
        setTermsAndConditionsURL(termsAndConditionsURL);
        setIconRes(iconRes);
        setLargeIconRes(largeIconRes);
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

    public Integer getLargeIconRes() {
        return largeIconRes_;
    }

    public void setLargeIconRes(Integer largeIconRes) {
        largeIconRes_ = largeIconRes;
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
     * Null returns early without touching the field, so this overload cannot clear a URL. Any
     * other string is parsed with new URL; on MalformedURLException the error is logged via
     * LogManager.e and the previous URL is kept.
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
     * Stores the reference as given, null included, which makes this the overload that can clear
     * the link.
     */
    public void setTermsAndConditionsURL(URL url) {
        termsAndConditionsURL_ = url;
    }

}
