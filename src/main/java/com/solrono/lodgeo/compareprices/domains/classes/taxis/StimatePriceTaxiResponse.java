/*
 * Holds a duration, a distance, a currency code, a metric label and a low estimate as one
 * parcelable value. StimatePriceTaxiResult carries one in estimatepriceData_, and every field is
 * nullable and stored exactly as the setter receives it.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class StimatePriceTaxiResponse extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<StimatePriceTaxiResponse> CREATOR = AbstractParcelable.getCreator(StimatePriceTaxiResponse.class);
    /**
     * Duration, distance and low estimate are whole-number Integers; no units are fixed here, and
     * currencyCode_ and metric_ are plain strings with no validation.
     */
    private Integer duration_;
    private Integer distance_;
    private String currencyCode_;
    private String metric_;
    private Integer lowEstimate_;

    public StimatePriceTaxiResponse() {
        super();
    }

    @Override
    public String toString() {
        // Prints the five fields in declaration order, with any unset one shown as null.
        return String.format(Locale.US,
                "StimatePriceTaxiResponse [duration_=%s,distance_=%s,currencyCode_=%s,metric_=%s," +
                        "lowEstimate_=%s]",
                this.duration_, this.distance_, this.currencyCode_, this.metric_, this.lowEstimate_);
    }

    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public Integer getDuration() {
        return this.duration_;
    }

    public void setDuration(Integer v) {
        this.duration_ = v;
    }

    public Integer getDistance() {
        return this.distance_;
    }

    public void setDistance(Integer v) {
        this.distance_ = v;
    }

    public String getCurrencyCode() {
        return this.currencyCode_;
    }

    public void setCurrencyCode(String v) {
        this.currencyCode_ = v;
    }

    public String getMetric() {
        return this.metric_;
    }

    public void setMetric(String v) {
        this.metric_ = v;
    }

    /**
     * Returns null when never set, so unboxing to int without a null check throws
     * NullPointerException.
     */
    public Integer getLowEstimate() {
        return this.lowEstimate_;
    }

    public void setLowEstimate(Integer v) {
        this.lowEstimate_ = v;
    }
}
