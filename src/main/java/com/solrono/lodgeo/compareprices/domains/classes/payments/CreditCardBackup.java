/*
 * Holds the same card data as CreditCard, with the same parcelable, serializable and cloneable
 * support and the same null-safe equality, but works out the type's display resources itself.
 * Setting the type stores it and then runs a private switch that clears the icon and label ids,
 * assigns an R.drawable logo and an R.string label for that type, and falls back to a generic logo
 * when no logo was assigned. The resource ids therefore match the type only after setType has run.
 * A later call to their own setters overrides them until the next setType.
 */
package com.solrono.lodgeo.compareprices.domains.classes.payments;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class CreditCardBackup extends AbstractParcelable implements Serializable, Cloneable {

    /**
     * Java serialization checks this value when reading; changing it breaks deserialization of
     * previously written instances.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<CreditCardBackup> CREATOR = getCreator(CreditCardBackup.class);

    private String id_;
    private String name_;
    private Boolean isDefault_;
    /**
     * Defaults to UNKNOWN without calling setType, so a new instance reports icon 0 and label 0,
     * not the generic logo, until setType is called.
     */
    private CreditCardType type_ = CreditCardType.UNKNOWN;
    private String holder_;
    private Address address_;
    private String lastFour_;
    private Date expiryDate_;
    private Date issueDate_;
    private String issueNumber_;

    /**
     * Derived from type_ by setDataAccordingToType, with 0 meaning no resource. They are left out
     * of equals, hashCode and toString, so two cards that differ only here are equal.
     */
    private int typeIconRes;
    private int typeLabelRes;

    @Override
    public String toString() {
        return String.format(Locale.US, "CreditCard [id_=%s, name_=%s, isDefault_=%s, type_=%s, holder_=%s, address_=%s, lastFour_=%s, expiryDate_=%s, issueDate_=%s, issueNumber_=%s]", this.id_, this.name_, this.isDefault_, this.type_, this.holder_, this.address_, this.lastFour_, this.expiryDate_, this.issueDate_, this.issueNumber_);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof CreditCardBackup) {
            CreditCardBackup creditCard = (CreditCardBackup) o;
            // Only another CreditCardBackup can match, so a CreditCard holding identical data is
            // not equal. Per field, non-null values compare with equals and a null matches only a
            // null.
            return (this.getId() != null ? this.getId().equals(creditCard.getId()) : this.getId() == creditCard.getId()) &&
                    (this.getName() != null ? this.getName().equals(creditCard.getName()) : this.getName() == creditCard.getName()) &&
                    (this.getIsDefault() != null ? this.getIsDefault().equals(creditCard.getIsDefault()) : this.getIsDefault() == creditCard.getIsDefault()) &&
                    this.getType() == creditCard.getType() &&
                    (this.getHolder() != null ? this.getHolder().equals(creditCard.getHolder()) : this.getHolder() == creditCard.getHolder()) &&
                    (this.getAddress() != null ? this.getAddress().equals(creditCard.getAddress()) : this.getAddress() == creditCard.getAddress()) &&
                    (this.getLastFour() != null ? this.getLastFour().equals(creditCard.getLastFour()) : this.getLastFour() == creditCard.getLastFour()) &&
                    (this.getExpiryDate() != null ? this.getExpiryDate().equals(creditCard.getExpiryDate()) : this.getExpiryDate() == creditCard.getExpiryDate()) &&
                    (this.getIssueDate() != null ? this.getIssueDate().equals(creditCard.getIssueDate()) : this.getIssueDate() == creditCard.getIssueDate()) &&
                    (this.getIssueNumber() != null ? this.getIssueNumber().equals(creditCard.getIssueNumber()) : this.getIssueNumber() == creditCard.getIssueNumber());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Leaves out the address that equals checks, which still keeps equal objects at equal
        // hashes; cards differing only in address simply share a hash.
        return Arrays.hashCode(new Object[]{this.getId(), this.getName(), this.getIsDefault(), this.getType(), this.getHolder(), this.getLastFour(), this.getExpiryDate(), this.getIssueDate(), this.getIssueNumber()});
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to the superclass; Cloneable is implemented so that Object.clone, if reached,
        // copies instead of throwing.
        return super.clone();
    }

    public String getId() {
        return this.id_;
    }

    public void setId(String id_) {
        this.id_ = id_;
    }

    public String getName() {
        return this.name_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    public Boolean getIsDefault() {
        return this.isDefault_;
    }

    public void setIsDefault(Boolean isDefault_) {
        this.isDefault_ = isDefault_;
    }

    public CreditCardType getType() {
        return this.type_;
    }

    public void setType(CreditCardType type_) {
        // Must be assigned before the switch runs, because the switch reads type_. A null argument
        // is stored and then makes the switch throw NullPointerException, so the argument must be
        // non-null, with UNKNOWN for no known type.
        this.type_ = type_;
        // Every call recomputes both ids and discards values given earlier through setTypeIconRes
        // or setTypeLabelRes.
        setDataAccordingToType();
    }

    public String getHolder() {
        return this.holder_;
    }

    public void setHolder(String holder_) {
        this.holder_ = holder_;
    }

    public Address getAddress() {
        return this.address_;
    }

    public void setAddress(Address address_) {
        this.address_ = address_;
    }

    public String getLastFour() {
        return this.lastFour_;
    }

    public void setLastFour(String lastFour_) {
        this.lastFour_ = lastFour_;
    }

    public Date getExpiryDate() {
        return this.expiryDate_;
    }

    public void setExpiryDate(Date expiryDate_) {
        this.expiryDate_ = expiryDate_;
    }

    public Date getIssueDate() {
        return this.issueDate_;
    }

    public void setIssueDate(Date issueDate_) {
        this.issueDate_ = issueDate_;
    }

    public String getIssueNumber() {
        return this.issueNumber_;
    }

    public void setIssueNumber(String issueNumber_) {
        this.issueNumber_ = issueNumber_;
    }

    public int getTypeIconRes() {
        return this.typeIconRes;
    }

    /**
     * Overrides the icon derived from the type, until the next setType call recomputes it.
     */
    public void setTypeIconRes(int typeIconRes) {
        this.typeIconRes = typeIconRes;
    }

    public int getTypeLabelRes() {
        return this.typeLabelRes;
    }

    /**
     * Overrides the label derived from the type, until the next setType call recomputes it.
     */
    public void setTypeLabelRes(int typeLabelRes) {
        this.typeLabelRes = typeLabelRes;
    }

    /**
     * Maps the current type to a logo drawable and a label string. Both are cleared first, so a
     * resource the matched case does not set is 0 before the fallback below.
     */
    private void setDataAccordingToType() {
        // Without this clearing a previous type's resources would survive: switching from VISA to
        // PACIFIC would keep the Visa logo, because the PACIFIC case assigns no icon.
        this.setTypeIconRes(0);
        this.setTypeLabelRes(0);
        // Each case sets the ids for one constant. Some types share a logo but not a label:
        // VISA_DEBIT reuses the Visa drawable and MASTER_CARD_DEBIT the Mastercard one.
        switch (this.type_) {
            case VISA: {
                this.setTypeIconRes(R.drawable.card_logo_visa);
                this.setTypeLabelRes(R.string.credit_card_type_visa);
                break;
            }
            case MASTER_CARD: {
                this.setTypeIconRes(R.drawable.card_logo_mastercard);
                this.setTypeLabelRes(R.string.credit_card_type_mastercard);
                break;
            }
            case AMERICAN_EXPRESS: {
                this.setTypeIconRes(R.drawable.card_logo_americanexpress);
                this.setTypeLabelRes(R.string.credit_card_type_american_express);
                break;
            }
            case JCB: {
                this.setTypeIconRes(R.drawable.card_logo_jcb);
                this.setTypeLabelRes(R.string.credit_card_type_jcb);
                break;
            }
            case DINERS_CLUB: {
                this.setTypeIconRes(R.drawable.card_logo_dinersclub);
                this.setTypeLabelRes(R.string.credit_card_type_diners_club);
                break;
            }
            case ARGENCARD: {
                this.setTypeIconRes(R.drawable.card_logo_argencard);
                this.setTypeLabelRes(R.string.credit_card_type_argencard);
                break;
            }
            case AUSTRALIAN_BANK_CARD: {
                this.setTypeIconRes(R.drawable.card_logo_australianbankcard);
                this.setTypeLabelRes(R.string.credit_card_type_australian_bank_card);
                break;
            }
            case CARTE_BLANCHE: {
                this.setTypeIconRes(R.drawable.card_logo_cartebanche);
                this.setTypeLabelRes(R.string.credit_card_type_carte_blanche);
                break;
            }
            case CARTE_BLEUE_DEBIT: {
                this.setTypeIconRes(R.drawable.card_logo_cartebleue);
                this.setTypeLabelRes(R.string.credit_card_type_carte_bleue_debit);
                break;
            }
            // No dedicated logo here: only the label is set, and the icon gets the generic logo
            // below.
            case CARTE_SI: {
                this.setTypeLabelRes(R.string.credit_card_type_carte_si);
                break;
            }
            case CHINA_UNION_PAY: {
                this.setTypeIconRes(R.drawable.card_logo_chinaunionpay);
                this.setTypeLabelRes(R.string.credit_card_type_china_union_pay);
                break;
            }
            case DANKORT: {
                this.setTypeIconRes(R.drawable.card_logo_dankort);
                this.setTypeLabelRes(R.string.credit_card_type_dankort);
                break;
            }
            case DELTA: {
                this.setTypeIconRes(R.drawable.card_logo_delta);
                this.setTypeLabelRes(R.string.credit_card_type_delta);
                break;
            }
            case DISCOVER: {
                this.setTypeIconRes(R.drawable.card_logo_discover);
                this.setTypeLabelRes(R.string.credit_card_type_discover);
                break;
            }
            // Label only, so the icon ends up as the generic logo.
            case ELECTRON: {
                this.setTypeLabelRes(R.string.credit_card_type_electron);
                break;
            }
            case LASER_DEBIT: {
                this.setTypeIconRes(R.drawable.card_logo_laser);
                this.setTypeLabelRes(R.string.credit_card_type_laser_debit);
                break;
            }
            case MAESTRO: {
                this.setTypeIconRes(R.drawable.card_logo_maestro);
                this.setTypeLabelRes(R.string.credit_card_type_maestro);
                break;
            }
            case MASTER_CARD_DEBIT: {
                this.setTypeIconRes(R.drawable.card_logo_mastercard);
                this.setTypeLabelRes(R.string.credit_card_type_master_card_debit);
                break;
            }
            case PACIFIC: {
                // As with ELECTRON: setType(PACIFIC) gives the Pacific label and the generic
                // no-logo icon.
                this.setTypeLabelRes(R.string.credit_card_type_pacific);
                break;
            }
            case SOLO: {
                this.setTypeIconRes(R.drawable.card_logo_solo);
                this.setTypeLabelRes(R.string.credit_card_type_solo);
                break;
            }
            case SWITCH: {
                this.setTypeIconRes(R.drawable.card_logo_swirch);
                this.setTypeLabelRes(R.string.credit_card_type_switch);
                break;
            }
            case VISA_DEBIT: {
                this.setTypeIconRes(R.drawable.card_logo_visa);
                this.setTypeLabelRes(R.string.credit_card_type_visa_debit);
                break;
            }
            case VISA_ELECTRON_DEBIT: {
                this.setTypeIconRes(R.drawable.card_logo_visaelectron);
                this.setTypeLabelRes(R.string.credit_card_type_visa_electron_debit);
                break;
            }
            // UNKNOWN sets neither resource. The label stays 0, and only the icon gets the
            // fallback below.
            case UNKNOWN:
            // Every current constant has a case, so a constant added to CreditCardType without one
            // lands here and, like UNKNOWN, gets label 0 and the generic logo.
            default: {
                break;
            }
        }
        // Types without a dedicated logo fall back to the generic one
        if (this.getTypeIconRes() <= 0) {
            // Reached whenever the matched case set no icon, as both resources are cleared above.
            this.setTypeIconRes(R.drawable.card_logo_nologo);
        }
    }
}
