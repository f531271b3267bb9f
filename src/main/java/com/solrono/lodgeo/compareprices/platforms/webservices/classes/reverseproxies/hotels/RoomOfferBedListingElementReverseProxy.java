/*
 * Registers numberOfPersons, bedType and guest keys. Only guest gets a converter: a
 * ReverseModelTransformer around RoomOfferBedListingGuestReverseProxy, so the guest value is
 * mapped through that proxy's firstName and lastName keys.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ReverseModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;

public class RoomOfferBedListingElementReverseProxy extends ReverseModelProxy {

    public RoomOfferBedListingElementReverseProxy() {
        setKey("numberOfPersons", "numberOfPersons");
        setKey("bedType", "bedType");
        setKey("guest", "guest");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);

        // The nested proxy is built only when the inherited lookup finds nothing, and it is stored
        // with setObjectTransformer. bedType and numberOfPersons fall through and return null.
        if (ot == null) {
            if (aField.equals("guest")) {
                ot = new ReverseModelTransformer(new RoomOfferBedListingGuestReverseProxy());
            }

            if (ot != null) {
                setObjectTransformer(aField, ot);
            }
        }

        return ot;
    }
}
