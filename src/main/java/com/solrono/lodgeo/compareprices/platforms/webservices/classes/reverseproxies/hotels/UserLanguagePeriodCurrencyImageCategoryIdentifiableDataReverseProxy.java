/*
 * Adds arrivalDate, departureDate and imageCategoryId keys to the inherited user and language
 * keys, and supplies converters on demand. Each date field uses a DateTransformer with pattern
 * MM/dd/yyyy. imageCategoryId uses the shared ImageCategoryOrdinalTransformer and currency uses
 * the shared CurrencyTransformer. Hotel availability and search criteria extend it and reach this
 * lookup through super.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

import com.digipolitan.libraries.foundation.classes.transformers.dates.DateTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.common.UserLanguageIdentifiableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ImageCategoryOrdinalTransformer;

/**
 * UserLanguagePeriodCurrencyImageCategoryIdentifiableDataReverseProxy.java
 */
public class UserLanguagePeriodCurrencyImageCategoryIdentifiableDataReverseProxy extends UserLanguageIdentifiableDataReverseProxy {

    public UserLanguagePeriodCurrencyImageCategoryIdentifiableDataReverseProxy() {
        setKey("arrivalDate", "arrivalDate");
        setKey("departureDate", "departureDate");
        setKey("imageCategoryId", "imageCategoryId");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        // A transformer from the inherited lookup takes precedence. Otherwise one is created for a
        // matched name and stored with setObjectTransformer. Any other name returns null and
        // stores nothing.
        IObjectTransformer ot = super.getObjectTransformer(aField);

        if (ot == null) {
            if (aField.equals("arrivalDate")) {
                // The pattern puts a two-digit month before a two-digit day, with a four-digit
                // year last. Each date field gets its own DateTransformer instance.
                ot = new DateTransformer("MM/dd/yyyy");
            } else if (aField.equals("departureDate")) {
                ot = new DateTransformer("MM/dd/yyyy");
            } else if (aField.equals("imageCategoryId")) {
                ot = ImageCategoryOrdinalTransformer.getSharedInstance();
            } else if (aField.equals("currency")) {
                // currency is given a converter here even though this constructor registers no
                // currency key.
                ot = CurrencyTransformer.getSharedInstance();
            }

            if (ot != null) {
                setObjectTransformer(aField, ot);
            }
        }

        return ot;
    }
}
