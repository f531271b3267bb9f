/*
 * Switches the dependency bindings from web services to mocks by setting the "services" system
 * property and running Application.onCreate again. It then checks the sample hotel search and
 * login answers. The taxi service stays on its web implementation under the mock setting. tearDown
 * clears the property, so no later application start reads the override.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.TestListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.ClassicLoginData;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ResultCode;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.taxis.ITaxisService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.hotels.HotelMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.interfaces.MockConst;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.hotels.HotelWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.taxis.TaxisWebservice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MockServicesTest {

    @After
    public void tearDown() {
        System.clearProperty("services");
    }

    @Test
    public void theServicesSettingBindsTheMocksWithSampleDataOverTheWebServicesButTaxis() {
        // Before the property is set, the start has bound the web service.
        assertTrue(DependencyInjectorHelper.inject(IHotelService.class) instanceof HotelWebservice);

        System.setProperty("services", MockConst.MOCK_SERVICE_DEPENDENCY_MODULE_NAME);
        // Runs the start again on the same application so that the bindings are rebuilt from the
        // property just set.
        RuntimeEnvironment.getApplication().onCreate();

        IHotelService hotelService = DependencyInjectorHelper.inject(IHotelService.class);
        assertTrue(hotelService instanceof HotelMockService);
        assertTrue(DependencyInjectorHelper.inject(ITaxisService.class) instanceof TaxisWebservice);
        List<HotelsResult> answers = new ArrayList<>();
        // The mock accepts a null destination; the lambda stores the result in a list so the next
        // line can check when it arrived.
        hotelService.quickSearchHotelsByDestination(null, response -> answers.add(response.getResult()));
        // The answer is delivered on the calling thread before the call returns, so there is
        // nothing to wait for.
        assertEquals("answered before the call returned", 1, answers.size());
        HotelsResult hotels = answers.get(0);
        // The code is boxed, so intValue() compares it with the int constant.
        assertEquals(ResultCode.OK, hotels.getCode().intValue());
        assertEquals(3, hotels.getHotels().size());
        // getHotel(0) gives an entry whose getHotel() is the domain hotel checked below.
        Hotel hotel = hotels.getHotel(0).getHotel();
        assertEquals("Riverside Hotel", hotel.getName());
        assertEquals(4.0, hotel.getNumberOfStars(), 0);
        assertEquals(129.0, hotel.getMinPrice(), 0);
        assertEquals("GBP", hotel.getCurrency().getCode());
        assertEquals(51.5079, hotel.getAddress().getCoordinates().getLatitude(), 0);
        assertEquals("Booking.com", hotel.getChosenSupplier().getName());

        TestListener<LoggedUserResult> login = new TestListener<>();
        // Empty login data still gets the sample user and its token.
        DependencyInjectorHelper.inject(IUserService.class).classicLogin(new ClassicLoginData(), login);
        assertEquals("john.smith@example.com", login.result().getUser().getEmail());
        assertEquals("mock-user-token", login.result().getUser().getSecuredToken());
    }
}
