/*
 * Adds a stay period (arrival and departure dates), a currency and an image category id to the
 * user and language identifiers. equals chains through both parents, then compares the dates with
 * DateUtils.isSameDay rather than Date.equals. hashCode reduces each date to a day number through
 * dayHash and combines only the four fields declared here.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.utils.DateUtils;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import com.solrono.lodgeo.compareprices.domains.classes.common.ImageCategory;

public class UserLanguagePeriodCurrencyImageCategoryIdentifiableData extends UserLanguageIdentifiableData
        implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<UserLanguagePeriodCurrencyImageCategoryIdentifiableData> CREATOR = getCreator(UserLanguagePeriodCurrencyImageCategoryIdentifiableData.class);
    private Date arrivalDate_;
    private Date departureDate_;
    private Currency currency_;
    /**
     * Starts at ImageCategory._500X500V, so a new instance carries that category until
     * setImageCategoryId replaces it, possibly with null.
     */
    private Integer imageCategoryId_ = ImageCategory._500X500V;

    @Override
    public String toString() {
        return String.format(Locale.US, "UserLanguagePeriodCurrencyImageCategoryIdentifiableData [arrivalDate_=%s, " +
                "departureDate_=%s, currency_=%s, imageCategoryId_=%s, #parent=%s]", arrivalDate_, departureDate_,
                currency_, imageCategoryId_, super.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Type check comes first so the cast below cannot fail. super.equals then covers the user
        // id and the language id.
        if (!(o instanceof UserLanguagePeriodCurrencyImageCategoryIdentifiableData)) return false;
        if (!super.equals(o)) return false;

        UserLanguagePeriodCurrencyImageCategoryIdentifiableData that =
                (UserLanguagePeriodCurrencyImageCategoryIdentifiableData) o;

        // A null arrival date equals only a null one; when both are set, the decision is left to
        // DateUtils.isSameDay. The departure check below follows the same pattern.
        if (arrivalDate_ == null ? that.arrivalDate_ != null : !DateUtils.isSameDay(arrivalDate_, that.arrivalDate_))
            return false;
        if (departureDate_ == null ? that.departureDate_ != null : !DateUtils.isSameDay(departureDate_, that.departureDate_))
            return false;
        // Currency is compared with its own equals; null matches only null.
        if (currency_ != null ? !currency_.equals(that.currency_) : that.currency_ != null) return false;
        return imageCategoryId_ != null ? imageCategoryId_.equals(that.imageCategoryId_) : that.imageCategoryId_ == null;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination, where a null field contributes 0.
        int result = arrivalDate_ != null ? dayHash(arrivalDate_) : 0;
        result = 31 * result + (departureDate_ != null ? dayHash(departureDate_) : 0);
        result = 31 * result + (currency_ != null ? currency_.hashCode() : 0);
        result = 31 * result + (imageCategoryId_ != null ? imageCategoryId_.hashCode() : 0);
        return result;
    }

    /**
     * Builds a Calendar in the default time zone and locale, so the value for a given instant
     * depends on device settings. For a Gregorian calendar, DAY_OF_YEAR stays at or below 366, so
     * multiplying the year by 400 keeps years from overlapping. For example, day 45 of year 3
     * gives 1245 and day 1 of year 4 gives 1601.
     */
    private static int dayHash(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) * 400 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public Date getArrivalDate() {
        return arrivalDate_;
    }

    /**
     * Stores the given Date reference, not a copy.
     */
    public void setArrivalDate(Date arrivalDate) {
        this.arrivalDate_ = arrivalDate;
    }

    public Date getDepartureDate() {
        return departureDate_;
    }

    public void setDepartureDate(Date departureDate) {
        this.departureDate_ = departureDate;
    }

    public Currency getCurrency() {
        return currency_;
    }

    public void setCurrency(Currency currency) {
        this.currency_ = currency;
    }

    public Integer getImageCategoryId() {
        return imageCategoryId_;
    }

    public void setImageCategoryId(Integer imageCategoryId) {
        this.imageCategoryId_ = imageCategoryId;
    }
}
