/*
 * Declares the referral operations the app calls on a service. They check whether an email or
 * phone number is registered and read account, dashboard, payment history, campaign configuration
 * and report data. They also record pending actions, payment orders, parent codes, payment details
 * and booking discounts. Every method returns void and hands its outcome to the listener passed
 * in, typed by the result class it delivers. The interface extends ICancelableTask, so any
 * implementation is also an ICancelableTask.
 */
package com.solrono.lodgeo.compareprices.domains.interfaces.referrals;

import com.digipolitan.libraries.foundation.interfaces.tasks.ICancelableTask;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralBookingDiscountData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerReservationTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralCustomerTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralEditPaymentDetailsData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralEmailTokenableData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralInviteData;
import com.solrono.lodgeo.compareprices.domains.classes.data.ReferralParentCodeData;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPhoneNumberData;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralAccountDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralBookingDiscountResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralCampaignActionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDashboardDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDefaultResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralPaymentHistoryResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralReportResult;

public interface IReferralService extends ICancelableTask {
    /**
     * Both registration checks, by email here and by phone number further down, answer through the
     * generic ReferralDefaultResult rather than a dedicated result type.
     */
    void isUserRegistered(ReferralEmailTokenableData data, ITaskResultListener<ReferralDefaultResult> callback);

    /**
     * The reads for account, dashboard, payment history, campaign config and report all take the
     * same customer data type and differ only in the result class they deliver.
     */
    void getReferralAccount(ReferralCustomerTokenableData data, ITaskResultListener<ReferralAccountDetailsResult> callback);

    /**
     * Takes the same customer-reservation data type as createPaymentOrder, so one data object can
     * be passed to both calls.
     */
    void createPendingActionAfterBooking(ReferralCustomerReservationTokenableData data, ITaskResultListener<ReferralDefaultResult> callback);

    void createPendingActionAfterInvitation(ReferralInviteData data, ITaskResultListener<ReferralDefaultResult> callback);

    void createPaymentOrder(ReferralCustomerReservationTokenableData data, ITaskResultListener<ReferralDefaultResult> callback);

    /**
     * Writes such as this one and updateReferralAccount also report only through
     * ReferralDefaultResult.
     */
    void setReferralParentCode(ReferralParentCodeData data, ITaskResultListener<ReferralDefaultResult> callback);

    void getReferralDashboardInfo(ReferralCustomerTokenableData data, ITaskResultListener<ReferralDashboardDetailsResult> callback);

    void getBookingDiscount(ReferralBookingDiscountData data, ITaskResultListener<ReferralBookingDiscountResult> callback);

    void updateReferralAccount(ReferralEditPaymentDetailsData data, ITaskResultListener<ReferralDefaultResult> callback);

    void getPaymentHistory(ReferralCustomerTokenableData data, ITaskResultListener<ReferralPaymentHistoryResult> callback);

    void getCampaignActionConfig(ReferralCustomerTokenableData data, ITaskResultListener<ReferralCampaignActionResult> callback);

    void isPhoneNumberRegistered(ReferralPhoneNumberData data, ITaskResultListener<ReferralDefaultResult> callback);

    void getReport(ReferralCustomerTokenableData data, ITaskResultListener<ReferralReportResult> callback);
}
