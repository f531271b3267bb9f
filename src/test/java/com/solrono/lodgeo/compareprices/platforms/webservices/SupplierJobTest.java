/*
 * Checks ISupplierService.getSupplier over HTTP against a BackendServer that is started for each
 * test and stopped after it. A known supplier id must give ResultCode.OK and a Supplier with every
 * field filled. An unknown id must give an error code and no supplier.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.SupplierIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.classes.results.SupplierResult;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;
import com.solrono.lodgeo.compareprices.domains.interfaces.suppliers.ISupplierService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The supplier job run from the start: the app's ISupplierService over HTTP to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierJobTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        this.server = BackendServer.start();
    }

    @After
    public void tearDown() {
        this.server.stop();
    }

    /**
     * Wraps the id in SupplierIdentifiableData, calls the injected service, and returns the
     * SupplierResult that the TestListener received.
     */
    private static SupplierResult getSupplier(int aSupplierId) {
        SupplierIdentifiableData data = new SupplierIdentifiableData();
        data.setSupplierId(aSupplierId);
        TestListener<SupplierResult> listener = new TestListener<>();
        DependencyInjectorHelper.inject(ISupplierService.class).getSupplier(data, listener);
        return listener.result();
    }

    @Test
    public void getSupplierWithAKnownIdGivesTheSupplier() {
        // The server knows id 2. Each field of the supplier, including the terms URL read back as
        // text, must come through the mapping unchanged.
        SupplierResult result = getSupplier(2);

        assertEquals(Integer.valueOf(ResultCode.OK), result.getCode());
        Supplier supplier = result.getSupplier();
        assertEquals(Integer.valueOf(2), supplier.getId());
        assertEquals("Booking.com", supplier.getName());
        assertEquals("http://www.booking.com/content/terms.en.html", supplier.getTermsAndConditionsURL().toString());
        assertEquals("+44 20 3320 2609", supplier.getPhoneNumber());
        assertEquals("Bookings are subject to the hotel's own conditions.", supplier.getTermsAndConditions());
    }

    @Test
    public void getSupplierWithAnUnknownIdGivesTheErrorCode() {
        // The server does not know id 99. The failure shows only in the result code, and the
        // supplier is null rather than an empty object.
        SupplierResult result = getSupplier(99);

        assertEquals(Integer.valueOf(ResultCode.UNABLE_PROCESS_REQUEST_2), result.getCode());
        assertNull(result.getSupplier());
    }
}
