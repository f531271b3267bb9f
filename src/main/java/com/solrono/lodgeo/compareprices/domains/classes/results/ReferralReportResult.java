package com.solrono.lodgeo.compareprices.domains.classes.results;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralReportInvitationElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Résultat du compte-rendu de réferral
 */
public class ReferralReportResult extends AbstractParcelable implements Serializable, Cloneable {

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Null fields print as "null". The two lists print through their elements' own toString.
        return String
                .format(Locale.US, "ReferralReportResult [moneySpent_=%s, moneyAvailable_=%s, currency_=%s, canRedeem_=%s, invitationsAttempts_=%s, invitationsAccepteds_=%s]",
                        this.moneySpent_, this.moneyAvailable_, this.currency_, this.canRedeem_, this.invitationsAttempts_,
                        this.invitationsAccepteds_);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also accepts subclasses and rejects null, so equals(null) returns false.
        if (obj instanceof ReferralReportResult) {
            ReferralReportResult convObj = (ReferralReportResult)obj;
            // Each field matches when both values are null or equal by equals. The lists compare
            // element by element in order, so the same invitations in another order differ, and an
            // empty list differs from a null one.
            return (this.getMoneySpent() != null ? this.getMoneySpent().equals(convObj.getMoneySpent()) : this.getMoneySpent() == convObj.getMoneySpent()) &&
                    (this.getMoneyAvailable() != null ? this.getMoneyAvailable().equals(convObj.getMoneyAvailable()) : this.getMoneyAvailable() == convObj.getMoneyAvailable()) &&
                    (this.getCurrency() != null ? this.getCurrency().equals(convObj.getCurrency()) : this.getCurrency() == convObj.getCurrency()) &&
                    (this.getCanRedeem() != null ? this.getCanRedeem().equals(convObj.getCanRedeem()) : this.getCanRedeem() == convObj.getCanRedeem()) &&
                    (this.getInvitationsAttempts() != null ? this.getInvitationsAttempts().equals(convObj.getInvitationsAttempts()) : this.getInvitationsAttempts() == convObj.getInvitationsAttempts()) &&
                    (this.getInvitationsAccepteds() != null ? this.getInvitationsAccepteds().equals(convObj.getInvitationsAccepteds()) : this.getInvitationsAccepteds() == convObj.getInvitationsAccepteds());
        }

        return false;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the parent's clone; no list is copied in this method.
        return super.clone();
    }

    /**
     * Changing this makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    private Double moneySpent_; // Montant dépensé

    /**
     * Montant dépensé
     *
     * @return
     */
    public Double getMoneySpent() {
        return this.moneySpent_;
    }

    /**
     * Montant dépensé
     *
     * @param value
     */
    public void setMoneySpent(Double value) {
        this.moneySpent_ = value;
    }

    private Double moneyAvailable_; // Montant restant disponible

    /**
     * Montant restant disponible
     *
     * @return
     */
    public Double getMoneyAvailable() {
        return this.moneyAvailable_;
    }

    /**
     * Montant restant disponible
     *
     * @param value
     */
    public void setMoneyAvailable(Double value) {
        this.moneyAvailable_ = value;
    }

    private Currency currency_; // Devise du montant

    /**
     * Devise du montant
     *
     * @return
     */
    public Currency getCurrency() {
        return this.currency_;
    }

    /**
     * Devise du montant
     *
     * @param value
     */
    public void setCurrency(Currency value) {
        this.currency_ = value;
    }

    private Boolean canRedeem_; // Le client a le droit d'utiliser cet argent ?

    /**
     * Le client a le droit d'utiliser cet argent ?
     *
     * @return
     */
    public Boolean getCanRedeem() {
        return this.canRedeem_;
    }

    /**
     * Le client a le droit d'utiliser cet argent ?
     *
     * @param value
     */
    public void setCanRedeem(Boolean value) {
        this.canRedeem_ = value;
    }

    private List<ReferralReportInvitationElement> invitationsAttempts_; // Liste des invitations tentées

    /**
     * Liste des invitations tentées
     *
     * @return
     */
    public List<ReferralReportInvitationElement> getInvitationsAttempts() {
        // Returns the held list itself, so changes made through it alter this report and its
        // equals result.
        return this.invitationsAttempts_;
    }

    /**
     * Liste des invitations tentées
     *
     * @param value
     */
    public void setInvitationsAttempts(List<ReferralReportInvitationElement> value) {
        // The list is copied, so later changes to the caller's list do not reach this report. Null
        // clears the field rather than storing an empty list.
        this.invitationsAttempts_ = ((value != null) ? new ArrayList<ReferralReportInvitationElement>(value) : null);
    }

    /**
     * Teste la présence d'un invitationsAttempt, via equals
     *
     * @param invitationsAttempt
     */
    public boolean containsInvitationsAttempt(ReferralReportInvitationElement invitationsAttempt) {
        // With no list yet, nothing is contained.
        if (this.invitationsAttempts_ != null) {
            return this.invitationsAttempts_.contains(invitationsAttempt);
        }
        return false;
    }

    /**
     * Ajoute un invitationsAttempt
     *
     * @param invitationsAttempt
     */
    public void addInvitationsAttempt(ReferralReportInvitationElement invitationsAttempt) {
        // Created on first add, so a null field becomes a list here.
        if (this.invitationsAttempts_ == null) {
            this.invitationsAttempts_ = new ArrayList<ReferralReportInvitationElement>();
        }
        // Duplicates are kept. Removing one later drops only the first equal element.
        this.invitationsAttempts_.add(invitationsAttempt);
    }

    /**
     * Retourne l'invitationsAttempt à la position voulue
     *
     * @param index
     */
    public ReferralReportInvitationElement getInvitationsAttempt(int index) {
        // A missing list or an index at or past the end gives null. A negative index is not
        // checked and goes on to get, which throws.
        if ((this.invitationsAttempts_ != null) && (index < this.invitationsAttempts_.size())) {
            return this.invitationsAttempts_.get(index);
        }
        return null;
    }

    /**
     * Supprime un invitationsAttempt, via equals
     *
     * @param invitationsAttempt
     */
    public void removeInvitationsAttempt(ReferralReportInvitationElement invitationsAttempt) {
        if (this.invitationsAttempts_ != null) {
            // List.remove(Object) drops only the first equal element and does nothing if none
            // matches.
            this.invitationsAttempts_.remove(invitationsAttempt);
        }
    }

    /**
     * Supprime tous les invitationsAttempt_
     */
    public void removeAllInvitationsAttempts() {
        if (this.invitationsAttempts_ != null) {
            // The list is emptied, not set to null, so it no longer equals a report whose list is
            // null.
            this.invitationsAttempts_.clear();
        }
    }

    private List<ReferralReportInvitationElement> invitationsAccepteds_; // Liste des invitations acceptées

    /**
     * Liste des invitations acceptées
     *
     * @return
     */
    public List<ReferralReportInvitationElement> getInvitationsAccepteds() {
        return this.invitationsAccepteds_;
    }

    /**
     * Liste des invitations acceptées
     *
     * @param value
     */
    public void setInvitationsAccepteds(List<ReferralReportInvitationElement> value) {
        // Same copy-on-set rule as setInvitationsAttempts: later caller changes do not reach this
        // report.
        this.invitationsAccepteds_ = ((value != null) ? new ArrayList<ReferralReportInvitationElement>(value) : null);
    }

    /**
     * Teste la présence d'un invitationsAccepted, via equals
     *
     * @param invitationsAccepted
     */
    public boolean containsInvitationsAccepted(ReferralReportInvitationElement invitationsAccepted) {
        if (this.invitationsAccepteds_ != null) {
            return this.invitationsAccepteds_.contains(invitationsAccepted);
        }
        return false;
    }

    /**
     * Ajoute un invitationsAccepted
     *
     * @param invitationsAccepted
     */
    public void addInvitationsAccepted(ReferralReportInvitationElement invitationsAccepted) {
        if (this.invitationsAccepteds_ == null) {
            this.invitationsAccepteds_ = new ArrayList<ReferralReportInvitationElement>();
        }
        this.invitationsAccepteds_.add(invitationsAccepted);
    }

    /**
     * Retourne l'invitationsAccepted à la position voulue
     *
     * @param index
     */
    public ReferralReportInvitationElement getInvitationsAccepted(int index) {
        // As for attempts, only the upper bound is checked here.
        if ((this.invitationsAccepteds_ != null) && (index < this.invitationsAccepteds_.size())) {
            return this.invitationsAccepteds_.get(index);
        }
        return null;
    }

    /**
     * Supprime un invitationsAccepted, via equals
     *
     * @param invitationsAccepted
     */
    public void removeInvitationsAccepted(ReferralReportInvitationElement invitationsAccepted) {
        if (this.invitationsAccepteds_ != null) {
            this.invitationsAccepteds_.remove(invitationsAccepted);
        }
    }

    /**
     * Supprime tous les invitationsAccepteds_
     */
    public void removeAllInvitationsAccepteds() {
        if (this.invitationsAccepteds_ != null) {
            // Emptied, not nulled; an empty list and a null one are not equal.
            this.invitationsAccepteds_.clear();
        }
    }

    /**
     * Android unparcels through this public static field. It is bound to this class so unparceling
     * builds a ReferralReportResult.
     */
    public static final Parcelable.Creator<ReferralReportResult> CREATOR = getCreator(ReferralReportResult.class);
}
