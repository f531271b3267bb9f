/*
 * Serves every referral request of IReferralService without a backend. Each method ignores its
 * input data and, when a listener is given, calls its onResult before returning, passing a
 * TaskResponse around a result from ModelMockFactory.getSharedInstance(). The class keeps no state
 * between calls, so calls may come in any order, and cancel has nothing to stop.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes.referrals;

import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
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
import com.solrono.lodgeo.compareprices.domains.interfaces.referrals.IReferralService;
import com.solrono.lodgeo.compareprices.platforms.mocks.classes.ModelMockFactory;

/**
 * Has no fields of its own, so nothing set by one call affects the next; each result depends only
 * on what the factory produces.
 */
public class ReferralMockService implements IReferralService {

    /**
     * Always false; no method here starts or stops anything, so the value never changes.
     */
    public boolean isStarted() {
        return false;
    }

    /**
     * The passed data is never read, so every lookup gets the same default result whatever is
     * asked about.
     */
    @Override
    public void isUserRegistered(ReferralEmailTokenableData aReferralEmailTokenableData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        // A null listener turns the call into a no-op instead of a NullPointerException; each
        // method below repeats this guard.
        if (aResultListener != null) {
            // onResult is invoked before isUserRegistered returns, so code placed after the call
            // sees the listener's side effects already applied.
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDefaultResult()));
        }
    }

    /**
     * Account details come from the factory for any customer data, including null, since the
     * argument is never touched.
     */
    @Override
    public void getReferralAccount(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralAccountDetailsResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralAccountDetailsResult()));
        }
    }

    /**
     * Nothing is recorded for the reservation, so later getReferralAccount or
     * getReferralDashboardInfo calls are not affected by this one.
     */
    @Override
    public void createPendingActionAfterBooking(ReferralCustomerReservationTokenableData aReferralCustomerReservationTokenableData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDefaultResult()));
        }
    }

    @Override
    public void createPendingActionAfterInvitation(ReferralInviteData aReferralInviteData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDefaultResult()));
        }
    }

    /**
     * No payment order is created or stored; only a default result reaches the listener.
     */
    @Override
    public void createPaymentOrder(ReferralCustomerReservationTokenableData aReferralCustomerReservationTokenableData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDefaultResult()));
        }
    }

    /**
     * The parent code is not kept, so nothing set here is visible to later calls.
     */
    @Override
    public void setReferralParentCode(ReferralParentCodeData aReferralParentCodeData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDefaultResult()));
        }
    }

    /**
     * Dashboard details come from the factory, not from earlier calls on this service.
     */
    @Override
    public void getReferralDashboardInfo(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralDashboardDetailsResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDashboardDetailsResult()));
        }
    }

    /**
     * No discount is computed from the booking data; every booking gets the factory's discount
     * result.
     */
    @Override
    public void getBookingDiscount(ReferralBookingDiscountData aReferralBookingDiscountData, ITaskResultListener<ReferralBookingDiscountResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralBookingDiscountResult()));
        }
    }

    /**
     * Payment details are discarded, so getReferralAccount afterwards is unaffected by this
     * update.
     */
    @Override
    public void updateReferralAccount(ReferralEditPaymentDetailsData aReferralEditPaymentDetailsData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDefaultResult()));
        }
    }

    /**
     * History comes from the factory rather than from createPaymentOrder calls, which store
     * nothing.
     */
    @Override
    public void getPaymentHistory(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralPaymentHistoryResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralPaymentHistoryResult()));
        }
    }

    @Override
    public void getCampaignActionConfig(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralCampaignActionResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralCampaignActionResult()));
        }
    }

    /**
     * The phone number is not examined; the reply uses the same default result type as
     * isUserRegistered.
     */
    @Override
    public void isPhoneNumberRegistered(ReferralPhoneNumberData aReferralPhoneNumberData, ITaskResultListener<ReferralDefaultResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralDefaultResult()));
        }
    }

    /**
     * The report comes from the factory; the customer data is not read.
     */
    @Override
    public void getReport(ReferralCustomerTokenableData aReferralCustomerTokenableData, ITaskResultListener<ReferralReportResult> aResultListener) {
        if (aResultListener != null) {
            aResultListener.onResult(new TaskResponse<>(ModelMockFactory.getSharedInstance().newReferralReportResult()));
        }
    }

    /**
     * Empty because each method has already called its listener before returning, so no work is
     * ever pending.
     */
    public void cancel() {

    }
}
