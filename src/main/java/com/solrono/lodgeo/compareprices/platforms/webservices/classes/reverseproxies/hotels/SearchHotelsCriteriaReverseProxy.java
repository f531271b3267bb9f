/*
 * Adds ten hotel-search keys and marks destination as ignored, on top of the inherited language,
 * period, currency and image-category keys. getObjectTransformer lazily wraps roomOccupancy,
 * destinationInputData and geographicalCoordinates in ReverseModelTransformer instances, each
 * built around its own proxy. Dates, imageCategoryId and currency still resolve through the
 * inherited override first.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations.DestinationCriteriaReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.locations.GPSCoordinatesCriteriaReverseProxy;

/**
 * SearchHotelsCriteriaReverseProxy.java
 */
public class SearchHotelsCriteriaReverseProxy extends UserLanguagePeriodCurrencyImageCategoryIdentifiableDataReverseProxy {

    public SearchHotelsCriteriaReverseProxy() {
        setKey("roomOccupancy", "roomOccupancy");
        setKey("geographicalCoordinates", "geographicalCoordinates");
        setKey("cityName", "cityName");
        setKey("quickSearch", "quickSearch");
        setKey("missingOTAs", "missingOTAs");
        setKey("filterCriterion", "filterCriterion");
        setKey("html5MobileClient", "html5MobileClient");
        setKey("securedToken", "securedToken");
        setKey("destinationInputData", "destinationInputData");
        setKey("mobileRates", "mobileRates");

        // destination goes to setIgnoredField and gets no key. destinationInputData, which does
        // have a key, gets the DestinationCriteriaReverseProxy converter below.
        setIgnoredField("destination");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        // Calling super first keeps arrivalDate, departureDate, imageCategoryId and currency on
        // their inherited converters. Only names left null there reach the branches below, and
        // unmatched names such as cityName return null.
        IObjectTransformer ot = super.getObjectTransformer(aField);

        if (ot == null) {
            if (aField.equals("roomOccupancy")) {
                ot = new ReverseModelTransformer(new RoomOccupancyCriteriaReverseProxy());
            } else if (aField.equals("destinationInputData")) {
                ot = new ReverseModelTransformer(new DestinationCriteriaReverseProxy());
            } else if (aField.equals("geographicalCoordinates")) {
                ot = new ReverseModelTransformer(new GPSCoordinatesCriteriaReverseProxy());
            } else if (aField.equals("filterCriterion")) {
                // filterCriterion is wrapped around a bare ReverseModelProxy, on which no keys are
                // set here.
                ot = new ReverseModelTransformer(new ReverseModelProxy());
            }

            if (ot != null) {
                setObjectTransformer(aField, ot);
            }
        }

        return ot;
    }
}
