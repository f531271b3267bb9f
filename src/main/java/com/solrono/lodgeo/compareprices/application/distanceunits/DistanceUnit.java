package com.solrono.lodgeo.compareprices.application.distanceunits;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.R;

import java.io.Serializable;

/**
 * Distance unit model. Includes unit and rate info
 */
public class DistanceUnit extends AbstractParcelable implements Serializable {
    /**
     * Unique ids for instances built by getInstance; any other code passed there gives null.
     */
    private static final long serialVersionUID = 1L;
    public static final Parcelable.Creator<DistanceUnit> CREATOR = getCreator(DistanceUnit.class);

    public static final int METRIC = 1;
    public static final int IMPERIAL = 2;

    /** Unique identifier, one of METRIC or IMPERIAL */
    private int id;
    /**
     * name and unit hold Android string resource ids, not the display text.
     */
    private int name;
    private int unit;
    private double rate;
    private double inverseRate;

    public DistanceUnit(int id, int name, int unit, double rate, double inverseRate) {
        this.id = id;
        this.name = name;
        this.unit = unit;
        this.rate = rate;
        this.inverseRate = inverseRate;
    }

    public DistanceUnit() {
        //Empty
    }

    /**
     * Returns a new instance on each call, or null for a code other than METRIC or IMPERIAL.
     * Metric converts 1:1. Imperial uses km-to-mile factors: 10 km * 0.621371192 = 6.21371192 mi,
     * and 6.21371192 * 1.60934400061 ≈ 10 km.
     */
    public static DistanceUnit getInstance(int distanceUnitCode) {
        switch (distanceUnitCode) {
            case METRIC: return new DistanceUnit(METRIC, R.string.distance_units_metric_name, R.string.distance_units_metric_unit, 1.0d, 1.0d);
            case IMPERIAL: return new DistanceUnit(IMPERIAL, R.string.distance_units_imperial_name, R.string.distance_units_imperial_unit, 0.621371192d, 1.60934400061d);
            default: return null;
        }
    }

    /***
     * Return the distance unit
     * @return unit
     */
    public int getUnit() {
        return unit;
    }

    /**
     * Set the distance unit
     * @param unit
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Return the distance unit name
     * @return name
     */
    public int getName() {
        return name;
    }

    /**
     * Set the distance unit name
     * @param name
     */
    public void setName(int name) {
        this.name = name;
    }

    /**
     * Return the conversion rate from metric to this distance unit
     * @return rate
     */
    public double getRate() {
        return rate;
    }

    public void setRate(double rt) {
        rate = rt;
    }

    /**
     * Return the conversion rate from this distance unit back to metric
     * @return inverse rate
     */
    public double getInverseRate() {
        return inverseRate;
    }

    public void setInverseRate(double invRate) {
        inverseRate = invRate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DistanceUnit)) return false;

        DistanceUnit that = (DistanceUnit) o;

        // Equality and hash use only the unit resource id; id, name and rates are ignored.
        // Changing unit with setUnit changes the hash, so do not change it while the instance is a
        // key in a hash-based collection.
        return unit == that.unit;
    }

    @Override
    public int hashCode() {
        return unit;
    }

    @Override
    public String toString() {
        return "DistanceUnit{" +
            "name=" + name +
            ", unit=" + unit +
            ", rate=" + rate +
            ", inverseRate=" + inverseRate +
            '}';
    }
}
