/*
 * Maps room data onto a Room model and is the point where offers nest into rooms. Values under
 * offers go through a ModelTransformer wrapping RoomOfferProxy, and that proxy in turn resolves
 * its own nested keys. Amenities and pictures use their shared transformers. Any other key returns
 * whatever the base ModelProxy gives, possibly null.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.digipolitan.libraries.network.classes.transformers.URLTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Room;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.AmenityTransformer;

public class RoomProxy extends ModelProxy {

    public RoomProxy() {
        this(Room.class);
    }

    public RoomProxy(Class<?> classType) {
        super(classType);
        this.setSetter("roomName", "setName");
        // roomTypeId and roomTypeCode both feed setType, so either source key fills the same
        // field.
        this.setSetter("roomTypeId", "setType");
        this.setSetter("roomTypeCode", "setType");
        this.setSetter("roomSize", "setSize");
        this.setSetter("roomDescription", "setDescription");
        // availableRooms and numberOfRooms likewise both go to setNumberOfAvailableRooms.
        this.setSetter("availableRooms", "setNumberOfAvailableRooms");
        this.setSetter("numberOfRooms", "setNumberOfAvailableRooms");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String key) {
        IObjectTransformer transformer = super.getObjectTransformer(key);
        if (transformer == null) {
            if (key.equals("amenities")) {
                transformer = AmenityTransformer.getSharedInstance();
            } else if (key.equals("pictures")) {
                transformer = URLTransformer.getSharedInstance();
            } else if (key.equals("offers")) {
                // A fresh RoomOfferProxy is built only on the first lookup that falls through;
                // after that it is passed to setObjectTransformer.
                transformer = new ModelTransformer(new RoomOfferProxy());
            }
            if (transformer != null) {
                this.setObjectTransformer(key, transformer);
            }
        }
        return transformer;
    }
}
