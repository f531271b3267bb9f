/*
 * Registers each webservice class as the implementation of its domain service interface.
 * Dependency injection then resolves the user, supplier, review, location, hotel, booking,
 * payment, referral and taxi services to these network-backed classes. The module is identified by
 * the name constant that getName returns.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyModule;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.bookings.IBookingService;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelService;
import com.solrono.lodgeo.compareprices.domains.interfaces.locations.ILocationService;
import com.solrono.lodgeo.compareprices.domains.interfaces.payments.IPaymentService;
import com.solrono.lodgeo.compareprices.domains.interfaces.referrals.IReferralService;
import com.solrono.lodgeo.compareprices.domains.interfaces.reviews.IReviewService;
import com.solrono.lodgeo.compareprices.domains.interfaces.suppliers.ISupplierService;
import com.solrono.lodgeo.compareprices.domains.interfaces.taxis.ITaxisService;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserService;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.bookings.BookingWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.hotels.HotelWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.locations.LocationWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.payments.PaymentWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.referrals.ReferralWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.reviews.ReviewWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.suppliers.SupplierWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.taxis.TaxisWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.users.UserWebservice;
import com.solrono.lodgeo.compareprices.platforms.webservices.interfaces.WebServiceConst;

public class WebServiceDependencyModule extends DependencyModule {

    /**
     * Get module name.
     * @return the name.
     */
    @Override
    public String getName() {
        // Name under which the dependency system identifies this module.
        return WebServiceConst.WEB_SERVICE_DEPENDENCY_MODULE_NAME;
    }

    /**
     * Setup module.
     */
    @Override
    public void setUp() {
        // All nine registrations share one try block, so if one register call throws, the error is
        // logged and every registration after it is skipped.
        try {
            // Each call gives the implementing class first and the domain interface second, the
            // same order used on every line below.
            this.register(UserWebservice.class, IUserService.class);
            this.register(SupplierWebservice.class, ISupplierService.class);
            this.register(ReviewWebservice.class, IReviewService.class);
            this.register(LocationWebservice.class, ILocationService.class);
            this.register(HotelWebservice.class, IHotelService.class);
            this.register(BookingWebservice.class, IBookingService.class);
            this.register(PaymentWebservice.class, IPaymentService.class);
            this.register(ReferralWebservice.class, IReferralService.class);
            this.register(TaxisWebservice.class, ITaxisService.class);
        } catch (Exception e) {
            // Logging is the only handling, so setUp itself never throws when a register call
            // fails.
            LogManager.e(e);
        }
    }
}
