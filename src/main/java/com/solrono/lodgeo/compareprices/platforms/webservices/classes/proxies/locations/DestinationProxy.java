/*
 * Maps destination data onto a Destination model. It renames the id, name, type and subtype keys
 * to their setters. The two type keys are converted by different shared transformers, a text-based
 * one for destinationType and an ordinal-based one for subDestinationType. Coordinates go through
 * a ModelTransformer wrapping GPSCoordinatesProxy.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.DestinationTypeTextTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.SubDestinationTypeOrdinalTransformer;

public class DestinationProxy extends ModelProxy {

    public DestinationProxy() {
        this(Destination.class);
    }

    public DestinationProxy(Class<?> classType) {
        super(classType);
        this.setSetter("destinationId", "setId");
        this.setSetter("destinationName", "setName");
        // destinationType feeds setType after DestinationTypeTextTransformer has converted it;
        // subDestinationType feeds setSubType after SubDestinationTypeOrdinalTransformer has.
        this.setSetter("destinationType", "setType");
        this.setSetter("subDestinationType", "setSubType");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            // A default is chosen only when the base lookup returns null. It is then passed to
            // setObjectTransformer, and keys other than these three return null.
            if (key.equals("destinationType")) {
                transformer = DestinationTypeTextTransformer.getSharedInstance();
            } else if (key.equals("subDestinationType")) {
                transformer = SubDestinationTypeOrdinalTransformer.getSharedInstance();
            } else if (key.equals("coordinates")) {
                transformer = new ModelTransformer(new GPSCoordinatesProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}
