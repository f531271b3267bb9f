/*
 * Maps a supplier's view of a hotel onto a SupplierHotelDetails model. Prefixed keys are renamed
 * to their setters, and nested supplier, rate, review and hotel objects are converted through
 * ModelTransformer wrappers around their own proxies. Pictures use the shared URLTransformer. The
 * base ModelProxy is consulted first, and any default built here is passed to
 * setObjectTransformer.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.digipolitan.libraries.network.classes.transformers.URLTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelDetails;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.suppliers.SupplierProxy;

public class SupplierHotelDetailsProxy extends ModelProxy {

    public SupplierHotelDetailsProxy() {
        this(SupplierHotelDetails.class);
    }

    public SupplierHotelDetailsProxy(Class<?> classType) {
        super(classType);
        this.setSetter("hotelDescription", "setDescription");
        this.setSetter("hotelPolicy", "setPolicy");
        this.setSetter("photosDisclaimer", "setPicturesDisclaimer");
        this.setSetter("supplierOccupancyChargesDisclaimer", "setOccupancyChargesDisclaimer");
        // mobileExclusive maps to setIsMobileExclusive, the same renaming RoomOfferProxy uses for
        // that key.
        this.setSetter("mobileExclusive", "setIsMobileExclusive");
        this.setSetter("hotelStars", "setNumberOfStars");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            // supplier reuses SupplierProxy, as RoomOfferProxy does, but with a separate
            // transformer instance per proxy.
            if (key.equals("supplier")) {
                transformer = new ModelTransformer(new SupplierProxy());
            } else if (key.equals("rate")) {
                transformer = new ModelTransformer(new SupplierHotelRateProxy());
            } else if (key.equals("review")) {
                transformer = new ModelTransformer(new SupplierHotelReviewProxy());
            } else if (key.equals("pictures")) {
                transformer = URLTransformer.getSharedInstance();
            } else if (key.equals("hotel")) {
                // hotel nests a full HotelProxy, so a details object can carry its hotel and
                // whatever that proxy resolves in turn.
                transformer = new ModelTransformer(new HotelProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}
