/*
 * Declares the reverse proxy that SupplierWebservice hands to a ReverseMappingModelFactory to turn
 * supplier identification data into the request map.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.reverseproxies.suppliers;

import com.digipolitan.libraries.foundation.classes.models.ReverseModelProxy;

public class SupplierIdentifiableDataReverseProxy extends ReverseModelProxy {

    public SupplierIdentifiableDataReverseProxy() {
        this.setKey("supplierId", "supplierId");
    }

}
