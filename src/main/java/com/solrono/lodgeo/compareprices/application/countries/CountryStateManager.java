/*
 * Loads state lists for a fixed set of countries from bundled JSON assets and serves them by
 * country code. Each DID_BECOME_ACTIVE event replaces the whole map by reading
 * countrystates/<code>.json for au, ca and us, and until the first such event the map is null.
 * Lookups lowercase the code, so "US" and "us" find the same list.
 */
package com.solrono.lodgeo.compareprices.application.countries;

import com.digipolitan.libraries.foundation.classes.applications.SharedApplicationContext;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CountryStateManager implements ISingleton {

    private static final String ASSETS_SUB_DIR = "countrystates/";

    /**
     * Lowercase codes used both to name the asset files and as map keys.
     */
    private static final String[] COUNTRY_CODES_AVAILABLE = new String[]{"au", "ca", "us"};

    private HashMap<String, ArrayList<CountryState>> countryStates;

    public static CountryStateManager getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(CountryStateManager.class);
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent applicationEvent) {
        if (applicationEvent == ApplicationEvent.DID_BECOME_ACTIVE) {

            countryStates = new HashMap<>();

            for (String countryCode : COUNTRY_CODES_AVAILABLE) {
                try (InputStream countryStatesFile = SharedApplicationContext.getSharedApplicationContext().getAssets()
                            .open(ASSETS_SUB_DIR +
                                    countryCode + ".json")) {
                    JsonParser jsonParser = new JsonParser();
                    // Each file is a JSON object whose "States" array holds objects with stateName
                    // and stateCode strings. A file without "States" leaves its country out of the
                    // map.
                    HashMap<String, Object> jsonRead = (HashMap<String, Object>) jsonParser.parse(countryStatesFile);

                    ArrayList<HashMap<String, String>> jsonReadStates =
                            (ArrayList<HashMap<String, String>>) jsonRead.remove("States");
                    if (jsonReadStates != null) {
                        ArrayList<CountryState> countryStatesList = new ArrayList<>();
                        for (HashMap<String, String> jsonReadState : jsonReadStates) {
                            countryStatesList.add(new CountryState(jsonReadState.remove("stateName"),
                                                                   jsonReadState.remove("stateCode")));
                        }

                        countryStates.put(countryCode, countryStatesList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the live map, which the next DID_BECOME_ACTIVE replaces.
     */
    public HashMap<String, ArrayList<CountryState>> getAllCountryStates() {
        return countryStates;
    }

    /**
     * Returns null for a null code, and also for a code with no loaded list.
     */
    public ArrayList<CountryState> getCountryStates(String countryCode) {
        if (countryCode == null) {
            return null;
        }
        return countryStates.get(countryCode.toLowerCase());
    }
}
