/*
 * Serves supplier lookups without a backend: getSupplier ignores the identifier and, when a
 * listener is supplied, calls it before returning with a TaskResponse around the supplier result
 * from ModelMockFactory.getSharedInstance().
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.suppliers;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.SupplierIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.SupplierResult;
import com.solrono.lodgeo.compareprices.domains.interfaces.suppliers.ISupplierService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.ModelMockFactory;

public class SupplierMockService implements ISupplierService {

    public boolean isStarted() {
        return false;
    }

    /**
     * Every identifier, including null, yields the same kind of result; a null listener makes the
     * call a no-op.
     */
    @Override
    public void getSupplier(SupplierIdentifiableData aSupplierIdentifiableData, ITaskResultListener<SupplierResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newSupplierResult()));
        }
    }

    public void cancel() {

    }
}
