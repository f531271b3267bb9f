package com.solrono.lodgeo.compareprices.platforms.mocks.classes;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.domains.classes.results.CancelBookingResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralAccountDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralBookingDiscountResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralCampaignActionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDashboardDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDefaultResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralPaymentHistoryResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralReportResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.RemoveCreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.SupplierResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.TransactionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;

/**
 * Builds the results the mock services answer with: a new instance of the requested kind on each
 * call, with no sample data. A CommonResult's code already defaults to ResultCode.OK.
 */
public class ModelMockFactory implements ISingleton {

    public ModelMockFactory() {
    }

    public static synchronized ModelMockFactory getSharedInstance() {
        return (ModelMockFactory) SingletonManager.getSharedInstance().getSingleton(ModelMockFactory.class);
    }

    public ReservationResult newReservationResult() {
        return new ReservationResult();
    }

    public LoggedReservationsResult newLoggedReservationsResult() {
        return new LoggedReservationsResult();
    }

    public LoggedReservationResult newLoggedReservationResult() {
        return new LoggedReservationResult();
    }

    public CancelBookingResult newCancelBookingResult() {
        return new CancelBookingResult();
    }

    public HotelsResult newHotelsResult() {
        return new HotelsResult();
    }

    public HotelResult newHotelResult() {
        return new HotelResult();
    }

    public HotelAvailabilitiesResult newHotelAvailabilitiesResult() {
        return new HotelAvailabilitiesResult();
    }

    public DestinationsResult newDestinationsResult() {
        return new DestinationsResult();
    }

    public CountriesResult newCountriesResult() {
        return new CountriesResult();
    }

    public CitiesResult newCitiesResult() {
        return new CitiesResult();
    }

    public CreditCardResult newCreditCardResult() {
        return new CreditCardResult();
    }

    public CreditCardsResult newCreditCardsResult() {
        return new CreditCardsResult();
    }

    public TransactionResult newTransactionResult() {
        return new TransactionResult();
    }

    public RemoveCreditCardsResult newRemoveCreditCardsResult() {
        return new RemoveCreditCardsResult();
    }

    public ReferralDefaultResult newReferralDefaultResult() {
        return new ReferralDefaultResult();
    }

    public ReferralAccountDetailsResult newReferralAccountDetailsResult() {
        return new ReferralAccountDetailsResult();
    }

    public ReferralDashboardDetailsResult newReferralDashboardDetailsResult() {
        return new ReferralDashboardDetailsResult();
    }

    public ReferralBookingDiscountResult newReferralBookingDiscountResult() {
        return new ReferralBookingDiscountResult();
    }

    public ReferralPaymentHistoryResult newReferralPaymentHistoryResult() {
        return new ReferralPaymentHistoryResult();
    }

    public ReferralCampaignActionResult newReferralCampaignActionResult() {
        return new ReferralCampaignActionResult();
    }

    public ReferralReportResult newReferralReportResult() {
        return new ReferralReportResult();
    }

    public UserResult newUserResult() {
        return new UserResult();
    }

    public LoggedUserResult newLoggedUserResult() {
        return new LoggedUserResult();
    }

    public CommonResult newCommonResult() {
        return new CommonResult();
    }

    public SupplierResult newSupplierResult() {
        return new SupplierResult();
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}
