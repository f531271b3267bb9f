/*
 * Holds one currency's code, display name, symbol and exchange rates in mutable fields, filled
 * either by the full constructor or by the setters after the empty one. Equality and hashing look
 * at the code alone. The class is parcelled through AbstractParcelable's creator or serialized.
 */
package com.solrono.lodgeo.compareprices.application.currencies;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;

/**
 * Currency model. Includes code, display name, symbol and rate info
 */
public class Currency extends AbstractParcelable implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<Currency> CREATOR = getCreator(Currency.class);

    /** ISO 4217 code, for example "GBP" */
    private String code;
    private String displayName;
    private String symbol;
    /**
     * Units of this currency per 1 USD; inverseRate is its reciprocal.
     */
    private double rate;
    /**
     * For example rate 0.8 goes with inverseRate 1.25; no method here derives one from the other,
     * so whoever sets rate must set inverseRate as well.
     */
    private double inverseRate;

    /**
     * Parameter order is displayName, symbol, code, not the field order, so a call like new
     * Currency("Pound sterling", "£", "GBP", 0.8, 1.25) must keep the code third.
     */
    public Currency(String displayName, String symbol, String code, double rate, double inverseRate) {
        this.displayName = displayName;
        this.symbol = symbol;
        this.code = code;
        this.rate = rate;
        this.inverseRate = inverseRate;
    }

    /**
     * Leaves the strings null and both rates 0.0 until the setters run; a currency with a null
     * code equals only other null-code currencies and hashes to 0.
     */
    public Currency() {
        //Empty
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getRate() {
        return this.rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getInverseRate() {
        return this.inverseRate;
    }

    public void setInverseRate(double inverseRate) {
        this.inverseRate = inverseRate;
    }

    /**
     * The instanceof test also accepts subclasses, which then compare on their code too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Currency)) return false;

        Currency that = (Currency) o;

        // Equality and hash use only the code; names, symbol and rates are ignored.
        return this.code != null ? this.code.equals(that.code) : that.code == null;
    }

    @Override
    public int hashCode() {
        return this.code != null ? this.code.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Currency{" +
            "code=" + code +
            ", displayName=" + displayName +
            ", symbol=" + symbol +
            ", rate=" + rate +
            ", inverseRate=" + inverseRate +
            '}';
    }
}
