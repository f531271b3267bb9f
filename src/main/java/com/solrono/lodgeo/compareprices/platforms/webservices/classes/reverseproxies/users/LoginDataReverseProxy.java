/*
 * Base reverse proxy for login requests, registering the push notification token and OS type keys
 * and supplying a transformer for the OS type field.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.users;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.OSTypeOrdinalTransformer;

public class LoginDataReverseProxy extends ReverseModelProxy {

    public LoginDataReverseProxy() {
        this.setKey("pushNotifToken", "pushNotifToken");
        this.setKey("osTypeId", "osTypeId");
    }

    /**
     * Returns the superclass transformer when one exists. If there is none and the field is
     * osTypeId, it falls back to the shared OSTypeOrdinalTransformer and registers it with
     * setObjectTransformer, so a later lookup for osTypeId finds it through super. Any other field
     * without a transformer returns null.
     */
    @Override
    public IObjectTransformer getObjectTransformer(String aField) {
        IObjectTransformer ot = super.getObjectTransformer(aField);
        if (ot == null) {
            if (aField.equals("osTypeId")) {
                ot = OSTypeOrdinalTransformer.getSharedInstance();
            }

            // Guards the registration, since fields other than osTypeId leave ot null at this
            // point.
            if (ot != null) {
                this.setObjectTransformer(aField, ot);
            }
        }
        return ot;
    }
}
