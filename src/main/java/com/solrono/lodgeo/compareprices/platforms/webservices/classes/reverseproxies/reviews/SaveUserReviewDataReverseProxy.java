/*
 * Registers the hotel, review text and rating keys on top of the user-token keys, and supplies a
 * date transformer for reviewDate. getObjectTransformer defers to the parent and builds a
 * transformer only when the parent returns null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.reviews;

import com.digipolitan.libraries.foundation.classes.transformers.dates.DateTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;

public class SaveUserReviewDataReverseProxy extends UserTokenableDataReverseProxy {

    public SaveUserReviewDataReverseProxy() {

        this.setKey("hotelId", "hotelId");

        this.setKey("reviewDate", "reviewDate");
        this.setKey("reviewText", "reviewText");
        this.setKey("reasonForStay", "reasonForStay");
        this.setKey("recommendedHotel", "recommendedHotel");
        this.setKey("cleanRating", "cleanRating");
        this.setKey("friendlyRating", "friendlyRating");
        this.setKey("goodRating", "goodRating");
        this.setKey("foodRating", "foodRating");
        this.setKey("serviceRating", "serviceRating");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        Object objectTransformer = super.getObjectTransformer(aField);

        if (objectTransformer == null) {
            // reviewDate uses the MM/dd/yyyy pattern (month, day, four-digit year). Each miss
            // creates a new DateTransformer and registers it for that field.
            if (aField.equals("reviewDate")) {
                objectTransformer = new DateTransformer("MM/dd/yyyy");
            }

            // Any other field without an inherited transformer returns null and leaves nothing
            // registered.
            if (objectTransformer != null) {
                this.setObjectTransformer(aField, (IObjectTransformer) objectTransformer);
            }
        }

        return (IObjectTransformer) objectTransformer;
    }
}
