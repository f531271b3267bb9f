/*
 * Declares a cancelable service that looks up one supplier from identifying data and delivers it
 * as a SupplierResult through the listener passed in.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.suppliers;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.SupplierIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.SupplierResult;

public interface ISupplierService extends ICancelableTask {
    void getSupplier(SupplierIdentifiableData data, ITaskResultListener<SupplierResult> callback);
}
