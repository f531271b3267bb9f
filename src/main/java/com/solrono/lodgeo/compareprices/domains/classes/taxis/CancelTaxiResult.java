/*
 * Adds a CancelTaxiResponse payload to the fields shared through CommonResult. The payload takes
 * part in toString and in equality, and toString appends the parent's text after it.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;

import java.io.Serializable;
import java.util.Locale;

public class CancelTaxiResult extends CommonResult implements Serializable, Cloneable {

    public static final Parcelable.Creator<CancelTaxiResult> CREATOR = getCreator(CancelTaxiResult.class);
    private static final long serialVersionUID = 1L;
    /**
     * May be null; equals treats two null payloads as equal.
     */
    private CancelTaxiResponse canceltaxiData_;

    public CancelTaxiResult() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "CancelTaxiResponse [canceltaxiData_=%s, #parent=%s]",
                this.canceltaxiData_, super.toString());
    }

    /**
     * Equal when the other object is this very instance; otherwise CommonResult.equals must accept
     * it, it must be a CancelTaxiResult and the payloads must match, and any other case falls
     * through to false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (super.equals(obj)) {
            if (obj instanceof CancelTaxiResult) {
                CancelTaxiResult convObj = (CancelTaxiResult) obj;
                // Example: both payloads null gives null == null, so true; a payload here and null
                // there is decided by that payload's equals(null); null here and a payload there
                // gives false through ==.
                return ((this.getCanceltaxiData() != null) ? this.getCanceltaxiData().equals(convObj.getCanceltaxiData()) : this.getCanceltaxiData() ==
                        convObj.getCanceltaxiData());
            }
        }
        return false;
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public CancelTaxiResponse getCanceltaxiData() {
        return this.canceltaxiData_;
    }

    public void setCanceltaxiData(CancelTaxiResponse v) {
        this.canceltaxiData_ = v;
    }
}
