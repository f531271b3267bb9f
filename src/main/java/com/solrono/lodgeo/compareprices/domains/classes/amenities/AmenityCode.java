package com.solrono.lodgeo.compareprices.domains.classes.amenities;

/**
 * 
 * This class is meant to contain all amenities' code.<br/>
 * 
 */


public class AmenityCode {
	/** Amenity code : Business Facilities */
	public static final String BIZCE_CODE = "BIZCE";

	/** Amenity code : Sports */
	public static final String SPORT_CODE = "SPORT";

	/** Amenity code : Amenity public Wi-Fi/Internet */
	public static final String WLAN_CODE = "WLAN";

	/** Amenity code : Amenity restaurant */
	public static final String RES_CODE = "RES";

	/** Amenity code : Amenity swimming pool */
	public static final String POOL_CODE = "POOL";

	/** Amenity code : Amenity shuttle */
	public static final String SHUT_CODE = "SHUT";

	/** Amenity code : Amenity Wi-Fi/Internet */
	public static final String HISI_CODE = "HISI";
	
	/** Amenity code : Amenity wellness */
	public static final String WLNS_CODE = "WLNS";

	/** Amenity code : Amenity health / spa */
	public static final String SPA_CODE = "SPA";

	/** Amenity code : Amenity special needs rooms */
	public static final String WHCH_CODE = "WHCH";

	/** Amenity code : Amenity No smoking */
	public static final String NOSM_CODE = "NOSM";

	/** Amenity code : Amenity pets */
	public static final String PETS_CODE = "PETS";

	/** Amenity code : Amenity family/crèche */
	public static final String FAMR_CODE = "FAMR";

	/** Amenity code : Amenity parking */
	public static final String PAR_CODE = "PAR";

	/** Amenity code : Amenity air clima */
	public static final String AC_CODE = "AC";

	/** Amenity code : Amenity bar */
	public static final String BAR_CODE = "BAR";

	/** Amenity code : Amenity breakfast */
	public static final String BRE_CODE = "BRE";

	/** Amenity code : Amenity fitness */
	public static final String FIT_CODE = "FIT";

	/** Amenity code : Amenity beach */
	public static final String BEACH_CODE = "BEACH";

	/** Amenity code : Amenity room service */
	public static final String ROOMSVC_CODE = "ROOMSVC";

	/** Amenity code : Amenity rooms */
	public static final String ROOMS_CODE = "ROOMS";

	/** Amenity code : Amenity iron */
	public static final String IRON_CODE = "IRON";

	/** Amenity code : Amenity baby bed */
	public static final String BABYBED_CODE = "BABYB";
}
