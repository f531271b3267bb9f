package com.solrono.lodgeo.compareprices.platforms.mocks;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.taxis.ITaxisService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.hotels.HotelMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.interfaces.MockConst;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.hotels.HotelWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.taxis.TaxisWebservice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MockServicesTest {

    @After
    public void tearDown() {
        System.clearProperty("services");
    }

    @Test
    public void theServicesSettingBindsTheMocksOverTheWebServicesButTaxis() {
        assertTrue(DependencyInjectorHelper.inject(IHotelService.class) instanceof HotelWebservice);

        System.setProperty("services", MockConst.MOCK_SERVICE_DEPENDENCY_MODULE_NAME);
        RuntimeEnvironment.getApplication().onCreate();

        IHotelService hotelService = DependencyInjectorHelper.inject(IHotelService.class);
        assertTrue(hotelService instanceof HotelMockService);
        assertTrue(DependencyInjectorHelper.inject(ITaxisService.class) instanceof TaxisWebservice);
        TestListener<HotelsResult> listener = new TestListener<>();
        hotelService.quickSearchHotelsByDestination(null, listener);
        assertEquals(ResultCode.OK, listener.result().getCode().intValue());
    }
}
