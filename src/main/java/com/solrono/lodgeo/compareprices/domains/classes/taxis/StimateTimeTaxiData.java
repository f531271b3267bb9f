/*
 * Holds a product id and a single latitude/longitude pair as nullable boxed values in a parcelable
 * object. The getters and setters pass values through unchanged.
 */
package com.solrono.lodgeo.compareprices.domains.classes.taxis;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class StimateTimeTaxiData extends AbstractParcelable implements Serializable, Cloneable {

    public static final Parcelable.Creator<StimateTimeTaxiData> CREATOR = AbstractParcelable.getCreator(StimateTimeTaxiData.class);
    private Integer productId_;
    /**
     * No range check is made, so a latitude outside -90..90 or a longitude outside -180..180 is
     * stored and returned as given, and null stays null.
     */
    private Double latitude_;
    private Double longitude_;

    public StimateTimeTaxiData() {
        super();
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "StimateTimeTaxiData [productId_=%s,latitude_=%s,longitude_=%s]",
                this.productId_, this.latitude_, this.longitude_);
    }

    /**
     * Public override that delegates to the superclass clone, so any copying of the three fields
     * happens there.
     */
    @Override
    public Object clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public Integer getProductId() {
        return this.productId_;
    }

    public void setProductId(Integer v) {
        this.productId_ = v;
    }

    public Double getLatitude() {
        return this.latitude_;
    }

    public void setLatitude(Double v) {
        this.latitude_ = v;
    }

    public Double getLongitude() {
        return this.longitude_;
    }

    public void setLongitude(Double v) {
        this.longitude_ = v;
    }
}
