/*
 * Maps a supplier payload onto a Supplier model. The constructor renames incoming keys to Supplier
 * setters. getObjectTransformer turns the nested address value into a model through AddressProxy.
 * SupplierResultProxy uses this class to read the result of a supplier response.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.suppliers;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.AddressProxy;

public class SupplierProxy extends ModelProxy<Supplier> {

    public SupplierProxy() {
        this(Supplier.class);
    }

    public SupplierProxy(Class<?> modelClass) {
        super((Class) modelClass);
        setSetter("supplierId", "setId");
        setSetter("supplierType", "setType");
        // Both supplierPhone and phone feed setPhoneNumber. If a payload carries both keys,
        // whichever is applied later overwrites the other.
        setSetter("supplierPhone", "setPhoneNumber");
        setSetter("phone", "setPhoneNumber");
        setSetter("supplierTermsAndConditions", "setTermsAndConditions");
    }

    @Override
    public IObjectTransformer getObjectTransformer(String aKey) {
        // Only address gets a transformer here: a ModelTransformer wrapping a new AddressProxy,
        // created on the first lookup without an inherited transformer and then stored. Other keys
        // with nothing inherited return null.
        IObjectTransformer objectTransformer = super.getObjectTransformer(aKey);
        if (objectTransformer == null) {
            if (aKey.equals("address")) {
                objectTransformer = new ModelTransformer<>(new AddressProxy());
            }
            if (objectTransformer != null) {
                setObjectTransformer(aKey, objectTransformer);
            }
        }
        return objectTransformer;
    }
}
