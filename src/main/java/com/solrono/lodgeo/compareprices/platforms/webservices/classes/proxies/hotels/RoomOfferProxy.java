/*
 * Maps incoming room-offer data onto a RoomOffer model by pairing source keys with setter names
 * and choosing a transformer per key. Nested objects such as the supplier, rate, surcharges,
 * nightly rates, bed listings, extra info and booked details are each converted through a
 * ModelTransformer that wraps the matching proxy. Currency-valued keys use CurrencyTransformer
 * instead. The base ModelProxy is asked for a transformer first, and only a null result falls
 * through to the defaults here.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOffer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.ExtraInfoProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.suppliers.SupplierProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

public class RoomOfferProxy extends ModelProxy {

    /**
     * The no-argument form targets RoomOffer; the Class form keeps the same key mappings for
     * another target class.
     */
    public RoomOfferProxy() {
        this(RoomOffer.class);
    }

    public RoomOfferProxy(Class<?> classType) {
        super(classType);
        // Each pair sends a source key to a setter with a different name. For example, a value
        // under currencyCode goes to setCurrency, after the currency transformer chosen below has
        // converted it.
        this.setSetter("offerOccupancy", "setOccupancy");
        this.setSetter("roomTypePolicy", "setTypePolicy");
        this.setSetter("mobileExclusive", "setIsMobileExclusive");
        this.setSetter("breakfastIncluded", "setIsBreakfastIncluded");
        this.setSetter("currencyCode", "setCurrency");
        this.setSetter("priceInRequestedCurrency", "setPriceAtReservation");
        this.setSetter("extraInfo", "setExtraInfos");
        this.setSetter("bedListing", "setBedListings");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        // A non-null result from the base lookup is returned unchanged, so none of the defaults
        // below replace it.
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("supplier")) {
                transformer = new ModelTransformer(new SupplierProxy());
            } else if (key.equals("bedListing")) {
                // The bedListing and bedListings keys each get their own new ModelTransformer and
                // proxy instance; they do not share one object.
                transformer = new ModelTransformer(new RoomOfferBedListingElementProxy());
            } else if (key.equals("bedListings")) {
                transformer = new ModelTransformer(new RoomOfferBedListingElementProxy());
            } else if (key.equals("rate")) {
                transformer = new ModelTransformer(new RoomRateProxy());
            } else if (key.equals("surcharges")) {
                transformer = new ModelTransformer(new RoomOfferSurchargeProxy());
            } else if (key.equals("nightlyRates")) {
                transformer = new ModelTransformer(new RoomOfferNightlyRateProxy());
            } else if (key.equals("extraInfo")) {
                transformer = new ModelTransformer(new ExtraInfoProxy());
            } else if (key.equals("extraInfos")) {
                transformer = new ModelTransformer(new ExtraInfoProxy());
            } else if (key.equals("currencyCode")) {
                // The currencyCode, currency and currencyAtReservation keys all take the
                // transformer from CurrencyTransformer.getSharedInstance() rather than building a
                // new one.
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (key.equals("currency")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (key.equals("currencyAtReservation")) {
                transformer = CurrencyTransformer.getSharedInstance();
            } else if (key.equals("bookedDetails")) {
                transformer = new ModelTransformer(new RoomOfferBookedDetailsProxy());
            }
            // Only a default that was actually built is passed to setObjectTransformer; keys not
            // listed here are never registered.
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        // Returns null for a key that neither the base class nor this chain knows. A null key that
        // the base class does not resolve throws NullPointerException at the first equals call.
        return transformer;
    }
}
