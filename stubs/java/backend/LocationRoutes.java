// Stand-in for the app's backend (api.example/lodgeo): the location routes, answered from the countries, cities,
// destinations and hotels of backend/data.json.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LocationRoutes implements BackendServer.RouteGroup {

    private BackendServer server;

    @Override
    public void install(BackendServer aServer) {
        this.server = aServer;
        // FLAT array; latitude and longitude stay flat, LocationJsonParser nests them.
        aServer.route("POST", "/lodgeo/searchLocationByKeyWords", call -> {
            List<String> keywords = keywords(call);
            String languageId = call.getString("languageId");
            List<Map<String, Object>> answer = new ArrayList<>();
            if (keywords.isEmpty()) {
                return answer;
            }
            for (Map<String, Object> destination : aServer.data("destinations")) {
                String name = this.destinationName(destination, languageId);
                if (matches(name, keywords)
                        && (!"POINT_OF_INTEREST".equals(destination.get("destinationType")) || Boolean.TRUE.equals(call.get("includePOI")))) {
                    answer.add(this.destination(destination, name));
                }
            }
            if (Boolean.TRUE.equals(call.get("includeHotels"))) {
                for (Map<String, Object> hotel : aServer.data("hotels")) {
                    if (matches((String) hotel.get("hotelName"), keywords)) {
                        answer.add(hotel(hotel, false));
                    }
                }
            }
            return answer;
        });
        // WRAPPED: read by a plain JsonParser, so the coordinates come nested.
        aServer.route("POST", "/lodgeo/searchHotelByKeyWords", call -> {
            List<String> keywords = keywords(call);
            Integer cityId = call.getInt("cityId");
            Integer regionId = call.getInt("regionId");
            Double latitude = call.getDouble("latitude");
            Double longitude = call.getDouble("longitude");
            Double radius = call.getDouble("radius");
            List<Map<String, Object>> hotels = new ArrayList<>();
            for (Map<String, Object> hotel : aServer.data("hotels")) {
                if (!keywords.isEmpty() && matches((String) hotel.get("hotelName"), keywords)
                        && (cityId == null || cityId.equals(hotel.get("cityId")))
                        && (regionId == null || aServer.group(HotelRoutes.class).inRegion(hotel, regionId))
                        && (latitude == null || longitude == null || HotelRoutes.distance(latitude, longitude,
                        ((Number) hotel.get("latitude")).doubleValue(), ((Number) hotel.get("longitude")).doubleValue())
                        <= (radius == null ? HotelRoutes.RADIUS_KM : radius))) {
                    hotels.add(hotel(hotel, true));
                }
            }
            return wrap(hotels);
        });
        aServer.route("POST", "/lodgeo/popularLocations", call -> {
            String languageId = call.getString("languageId");
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> destination : aServer.data("destinations")) {
                if (Boolean.TRUE.equals(destination.get("popular"))) {
                    answer.add(this.destination(destination, this.destinationName(destination, languageId)));
                }
            }
            return answer;
        });
        aServer.route("POST", "/lodgeo/getCountryCallingCodes", call -> {
            String languageId = call.getString("languageId");
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> country : aServer.data("countries")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("countryId", country.get("countryId"));
                item.put("countryName", countryName(country, languageId));
                item.put("countryCode", country.get("countryCode"));
                item.put("countryCallingCode", country.get("countryCallingCode"));
                answer.add(item);
            }
            return answer;
        });
        aServer.route("POST", "/lodgeo/getCities", call -> {
            Integer countryId = call.getInt("countryId");
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Map<String, Object> city : aServer.data("cities")) {
                if (countryId != null && countryId.equals(city.get("countryId"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("cityId", city.get("cityId"));
                    item.put("cityName", city.get("cityName"));
                    item.put("postalCode", city.get("postalCode"));
                    cities.add(item);
                }
            }
            return wrap(cities);
        });
    }

    /** The sent keywords, trimmed and lower-cased, blank ones left out. */
    private static List<String> keywords(BackendServer.Call aCall) {
        List<String> keywords = new ArrayList<>();
        Object sent = aCall.get("keywords");
        if (sent instanceof List) {
            for (Object keyword : (List<?>) sent) {
                if (keyword != null && !String.valueOf(keyword).trim().isEmpty()) {
                    keywords.add(String.valueOf(keyword).trim().toLowerCase(Locale.ROOT));
                }
            }
        }
        return keywords;
    }

    /** True when the name holds every keyword, case ignored. */
    private static boolean matches(String aName, List<String> someKeywords) {
        if (aName == null) {
            return false;
        }
        String name = aName.toLowerCase(Locale.ROOT);
        for (String keyword : someKeywords) {
            if (!name.contains(keyword)) {
                return false;
            }
        }
        return true;
    }

    /** A city is named "City, Country" with the country in the asked language; other destinations keep their name. */
    private String destinationName(Map<String, Object> aDestination, String aLanguageId) {
        if ("CITY".equals(aDestination.get("destinationType"))) {
            for (Map<String, Object> city : this.server.data("cities")) {
                if (city.get("cityId").equals(aDestination.get("cityId"))) {
                    for (Map<String, Object> country : this.server.data("countries")) {
                        if (country.get("countryId").equals(city.get("countryId"))) {
                            return city.get("cityName") + ", " + countryName(country, aLanguageId);
                        }
                    }
                }
            }
        }
        return (String) aDestination.get("destinationName");
    }

    private Map<String, Object> destination(Map<String, Object> aDestination, String aName) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("destinationId", aDestination.get("destinationId"));
        item.put("destinationName", aName);
        item.put("destinationType", aDestination.get("destinationType"));
        if (aDestination.containsKey("subDestinationType")) {
            item.put("subDestinationType", aDestination.get("subDestinationType"));
        }
        int numberOfHotels = 0;
        for (Map<String, Object> hotel : this.server.data("hotels")) {
            if (this.server.group(HotelRoutes.class).inRegion(hotel, (Integer) aDestination.get("destinationId"))
                    || ("CITY".equals(aDestination.get("destinationType")) && aDestination.get("cityId").equals(hotel.get("cityId")))) {
                numberOfHotels++;
            }
        }
        item.put("numberOfHotels", numberOfHotels);
        item.put("latitude", aDestination.get("latitude"));
        item.put("longitude", aDestination.get("longitude"));
        item.put("timezone", aDestination.get("timezone"));
        return item;
    }

    /** A hotel as a HOTEL destination, its coordinates flat or nested. */
    private static Map<String, Object> hotel(Map<String, Object> aHotel, boolean aNested) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("destinationId", aHotel.get("hotelId"));
        item.put("destinationName", aHotel.get("hotelName"));
        item.put("destinationType", "HOTEL");
        Map<String, Object> coordinates = aNested ? new LinkedHashMap<String, Object>() : item;
        coordinates.put("latitude", aHotel.get("latitude"));
        coordinates.put("longitude", aHotel.get("longitude"));
        if (aNested) {
            item.put("coordinates", coordinates);
        }
        return item;
    }

    @SuppressWarnings("unchecked")
    private static String countryName(Map<String, Object> aCountry, String aLanguageId) {
        Map<String, Object> names = (Map<String, Object>) aCountry.get("names");
        // "fr", "fr_FR" and "fr-FR" all ask for the French name.
        Object name = aLanguageId == null ? null : names.get(aLanguageId.split("[_-]")[0].toLowerCase(Locale.ROOT));
        return String.valueOf(name != null ? name : names.get("en"));
    }

    private static Map<String, Object> wrap(Object aPayload) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", aPayload);
        return answer;
    }
}
