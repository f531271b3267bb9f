/*
 * Adds a StimatePriceTaxiResponse payload to the fields shared through CommonResult. The payload
 * is included in toString, after which the parent's text follows, and in equality.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;

import java.io.Serializable;
import java.util.Locale;

public class StimatePriceTaxiResult extends CommonResult implements Serializable, Cloneable {

    public static final Parcelable.Creator<StimatePriceTaxiResult> CREATOR = getCreator(StimatePriceTaxiResult.class);
     private static final long serialVersionUID = 1L;
    /**
     * May be null; equals treats two null payloads as equal.
     */
    private StimatePriceTaxiResponse estimatepriceData_;

    public StimatePriceTaxiResult() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "StimatePriceTaxiResult [estimatepriceData_=%s, #parent=%s]",
                this.estimatepriceData_, super.toString());
    }

    /**
     * True for the same instance; otherwise CommonResult.equals must accept the object, it must be
     * a StimatePriceTaxiResult and the payloads must match, and anything else returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)) {
            if (obj instanceof StimatePriceTaxiResult) {
                StimatePriceTaxiResult convObj = (StimatePriceTaxiResult) obj;
                // Example: both payloads null gives true through ==; a payload here decides
                // through its own equals; null here and non-null there gives false.
                return ((this.getEstimatepriceData() != null) ? this.getEstimatepriceData().equals(convObj.getEstimatepriceData()) : this.getEstimatepriceData() ==
                        convObj.getEstimatepriceData());
            }
        }
        return false;
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public StimatePriceTaxiResponse getEstimatepriceData() {
        return this.estimatepriceData_;
    }

    public void setEstimatepriceData(StimatePriceTaxiResponse v) {
        this.estimatepriceData_ = v;
    }
}
