/*
 * Supplies the app's distance units through the shared singleton registry. It builds a list of the
 * metric and imperial units once, on first request, and keeps it; the default unit is a new metric
 * instance on each call. Application events are ignored.
 */
package com.solrono.lodgeo.compareprices.application.distanceunits;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;

import java.util.ArrayList;

/**
 * Distance units main manager. Handles setting up
 * all the distance units available on the app.
 */

public class DistanceUnitManager implements ISingleton {
    /**
     * Null until the first call to getAllDistanceUnits, then holds the same list for the rest of
     * this instance's life.
     */
    private ArrayList<DistanceUnit> distanceUnits;

    public static DistanceUnitManager getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(DistanceUnitManager.class);
    }

    /**
     * Builds the list on the first call, metric first and then imperial, and returns that same
     * mutable list on every later call, so a caller that edits it changes what every other caller
     * sees.
     */
    public ArrayList<DistanceUnit> getAllDistanceUnits() {
        if (distanceUnits == null) {
            distanceUnits = new ArrayList<>();
            distanceUnits.add(DistanceUnit.getInstance(DistanceUnit.METRIC));
            distanceUnits.add(DistanceUnit.getInstance(DistanceUnit.IMPERIAL));
        }
        return distanceUnits;
    }

    /**
     * Not taken from the cached list; it equals the list's metric element because
     * DistanceUnit.equals compares only the unit resource.
     */
    public DistanceUnit getDefaultDistanceUnit() {
        return DistanceUnit.getInstance(DistanceUnit.METRIC);
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent applicationEvent) {
        //No application events to handle
    }
}
