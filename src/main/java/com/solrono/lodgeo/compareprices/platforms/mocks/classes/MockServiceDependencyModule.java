/*
 * Supplies mock implementations of the app's services through the dependency framework. setUp
 * registers eight mock classes, each against one service interface, and getName identifies the
 * module by a constant from MockConst.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyModule;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.bookings.IBookingService;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;
import com.solrono.lodgeo.compareprices.domains.interfaces.payments.IPaymentService;
import com.solrono.lodgeo.compareprices.domains.interfaces.referrals.IReferralService;
import com.solrono.lodgeo.compareprices.domains.interfaces.reviews.IReviewService;
import com.solrono.lodgeo.compareprices.domains.interfaces.suppliers.ISupplierService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.bookings.BookingMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.hotels.HotelMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.locations.LocationMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.payments.PaymentMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.referrals.ReferralMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.reviews.ReviewMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.suppliers.SupplierMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.users.UserMockService;
import com.solrono.lodgeo.compareprices.platforms.mocks.interfaces.MockConst;

public class MockServiceDependencyModule extends DependencyModule {
    @Override
    public String getName() {
        // Returns the shared constant from MockConst rather than a literal, so any code comparing
        // module names uses the same value.
        return MockConst.MOCK_SERVICE_DEPENDENCY_MODULE_NAME;
    }

    @Override
    public void setUp() {
        // All eight registrations sit in one try block, so if any register call throws, the ones
        // after it are skipped and the module is left partly set up.
        try {
            // Argument order is the mock implementation class first and the service interface
            // second.
            this.register(UserMockService.class, IUserService.class);
            this.register(SupplierMockService.class, ISupplierService.class);
            this.register(ReviewMockService.class, IReviewService.class);
            this.register(LocationMockService.class, ILocationService.class);
            this.register(HotelMockService.class, IHotelService.class);
            this.register(BookingMockService.class, IBookingService.class);
            this.register(PaymentMockService.class, IPaymentService.class);
            this.register(ReferralMockService.class, IReferralService.class);
        } catch (Exception e) {
            // The exception is only logged, not rethrown, so setUp returns normally and its caller
            // gets no signal that registration failed.
            LogManager.e(e);
        }
    }
}
