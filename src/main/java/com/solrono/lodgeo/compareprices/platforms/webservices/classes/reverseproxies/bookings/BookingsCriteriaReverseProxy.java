/*
 * Produces the dictionary for a bookings query: the user-token keys from
 * UserTokenableDataReverseProxy plus requestedReservations and imageCategoryId. Both added fields
 * are converted by the objects returned from the getSharedInstance methods of
 * RequestedReservationTypeOrdinalTransformer and ImageCategoryOrdinalTransformer. Each is fetched
 * on first lookup and stored against its field name.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.bookings;

import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users.UserTokenableDataReverseProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ImageCategoryOrdinalTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.RequestedReservationTypeOrdinalTransformer;

/**
 * Reverse proxy dedicated to generate dictionary representing a bookings criteria
 */
public class BookingsCriteriaReverseProxy extends UserTokenableDataReverseProxy {

    /**
     * Build a {@link BookingsCriteriaReverseProxy}
     */
    public BookingsCriteriaReverseProxy() {
        super();
        this.setKey("requestedReservations", "requestedReservations");
        this.setKey("imageCategoryId", "imageCategoryId");
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            // The base lookup runs first, so a transformer already stored, or one the parent
            // defines for these names, takes precedence over these branches.
            if (aField.equals("requestedReservations")) {
                // The object from getSharedInstance is stored rather than a new instance, so if
                // that method always returns one object, every proxy of this class holds the same
                // transformer.
                ot = RequestedReservationTypeOrdinalTransformer.getSharedInstance();
            } else if (aField.equals("imageCategoryId")) {
                ot = ImageCategoryOrdinalTransformer.getSharedInstance();
            }
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }


}
