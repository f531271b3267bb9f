package com.solrono.lodgeo.compareprices.domains.classes.amenities;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.R;

import java.io.Serializable;
import java.util.Locale;

/**
 * This class is meant to represent an amenity in the hotel context.<br/>
 * 
 */
public class Amenity extends AbstractParcelable implements Serializable,
		Cloneable {

	/**
	 * Android needs this creator to rebuild Amenity instances from a Parcel.
	 */
	public final static Parcelable.Creator<Amenity> CREATOR = AbstractParcelable.getCreator(Amenity.class);
	
	/** Generated serial UID. */
	private static final long serialVersionUID = 1L;
	
	/** The amenity code used to set it. */
	private String code_;
	
	/** The amenity description used to set it. */
	private String description_;
	
	/** The string resource identifiant of the amenity selected. */
	private int labelRes;

	/** The selected image resource identifiant of the amenity. */
	private int iconRes;

	/** The unselected image resource identifier of the amenity. */
	private int disabledIconRes;

	/** The amenity tracking tag. */
	private String trackingTag;
	
	/**
	 * Default constructor.
	 */
	public Amenity() {
		super();
	}
	
	/** 
	 * Constructor with amenity's code.<br/>
	 * 
	 * @param amenityCode
	 *        The amenity's code
	 */
	public Amenity(String amenityCode) {
		super();
		
		// This goes through setCode so the label resource is resolved at construction. A null code
		// throws NullPointerException in the switch.
		setCode(amenityCode);
	}
	
	/** @see java.lang.Object#equals(java.lang.Object) */
	@Override
	public boolean equals(Object obj) {
		boolean isEquals = false;
		
		if ( this == obj ) {
			isEquals = true;
		} else if ( obj instanceof Amenity ) {
			Amenity convObj = (Amenity) obj;
			
			// Two amenities are equal when both code and description match. A null value matches
			// only another null.
			if ( ((getCode() != null) && (getCode().equals(convObj.getCode()))) 
					|| (getCode() == convObj.getCode()) ) {
				if ( ((getDescription() != null) && (getDescription().equals(convObj.getDescription()))) 
						|| (getDescription() == convObj.getDescription()) ) {
					isEquals = true;
				}
			}
		}
		
		return isEquals;
	}

	/** @see java.lang.Object#hashCode() */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + ((getCode() != null) ? getCode().hashCode() : 0);
		result = 31 * result + ((getDescription() != null) ? getDescription().hashCode() : 0);
		return result;
	}

	/** @see java.lang.Object#toString() */
	@Override
	public String toString() {
		// Locale.US keeps the output the same whatever the device locale is.
		return String.format(Locale.US, "Amenity [code_=%s, description_=%s]",
				code_, description_);
	}
	
	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	/**
	 * @return the code_
	 */
	public String getCode() {
		return code_;
	}

	/**
	 * @param code
	 *            the code_ to set
	 */
	public void setCode(String code) {
		code_ = code;

		// Only labelRes is derived from the code. The icons and tracking tag must be set
		// separately.
		setDataAccordingToCode();
	}

	/**
	 * Set the label resource according to amenity's code.<br/>
	 */
	private void setDataAccordingToCode() {

		// Switching on a null String throws NullPointerException, so the code must not be null.
		switch(getCode()){
			case AmenityCode.BRE_CODE:
				setLabelRes(R.string.amenity_breakfast_selected);
				break;
			case AmenityCode.BEACH_CODE:
				setLabelRes(R.string.amenity_beach_selected);
				break;
			case AmenityCode.POOL_CODE:
				setLabelRes(R.string.amenity_pool_selected);
				break;
			case AmenityCode.FIT_CODE:
				setLabelRes(R.string.amenity_gym_selected);
				break;
			case AmenityCode.WLAN_CODE:
				setLabelRes(R.string.amenity_wifi_selected);
				break;
			case AmenityCode.RES_CODE:
				setLabelRes(R.string.amenity_restaurant_selected);
				break;
			case AmenityCode.SPORT_CODE:
				setLabelRes(R.string.amenity_sports_selected);
				break;
			case AmenityCode.WLNS_CODE:
				setLabelRes(R.string.amenity_wellness_selected);
				break;
			case AmenityCode.HISI_CODE:
				setLabelRes(R.string.amenity_internet_selected);
				break;
			case AmenityCode.SHUT_CODE:
				setLabelRes(R.string.amenity_shuttle_selected);
				break;
			case AmenityCode.WHCH_CODE:
				setLabelRes(R.string.amenity_handi_selected);
				break;
			case AmenityCode.SPA_CODE:
				setLabelRes(R.string.amenity_water_selected);
				break;
			case AmenityCode.BIZCE_CODE:
				setLabelRes(R.string.amenity_business_selected);
				break;
			case AmenityCode.BAR_CODE:
				setLabelRes(R.string.amenity_drink_selected);
				break;
			case AmenityCode.AC_CODE:
				setLabelRes(R.string.amenity_airclima_selected);
				break;
			case AmenityCode.PAR_CODE:
				setLabelRes(R.string.amenity_parking_selected);
				break;
			case AmenityCode.FAMR_CODE:
				setLabelRes(R.string.amenity_ball_selected);
				break;
			case AmenityCode.NOSM_CODE:
				setLabelRes(R.string.amenity_nosmoking_selected);
				break;
			case AmenityCode.BABYBED_CODE:
				setLabelRes(R.string.amenity_baby_selected);
				break;
			case AmenityCode.IRON_CODE:
				setLabelRes(R.string.amenity_iron_selected);
				break;
			case AmenityCode.ROOMSVC_CODE:
				setLabelRes(R.string.amenity_roomservice_selected);
				break;
			case AmenityCode.PETS_CODE:
				setLabelRes(R.string.amenity_pets_selected);
				break;
			// Unknown codes, ROOMS_CODE included, leave labelRes as it was: 0 on a fresh instance,
			// or the label from a previous code.
			default :
				break;
		}
	}

	/**
	 * @return the description_
	 */
	public String getDescription() {
		return description_;
	}

	/**
	 * @param description
	 *            the description_ to set
	 */
	public void setDescription(String description) {
		description_ = description;
	}

	/**
	 * @return the labelRes
	 */
	public int getLabelRes() {
		return labelRes;
	}

	/**
	 * @param labelRes the labelRes to set
	 */
	public void setLabelRes(int labelRes) {
		this.labelRes = labelRes;
	}

	/**
	 * @return the iconRes
	 */
	public int getIconRes() {
		return iconRes;
	}

	/**
	 * @param iconRes the iconRes to set
	 */
	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	/**
	 * @return the disabledIconRes
	 */
	public int getDisabledIconRes() {
		return disabledIconRes;
	}

	/**
	 * @param disabledIconRes the disabledIconRes to set
	 */
	public void setDisabledIconRes(int disabledIconRes) {
		this.disabledIconRes = disabledIconRes;
	}

	/**
	 * @return the trackingTag
	 */
	public String getTrackingTag() {
		return trackingTag;
	}

	/**
	 * @param trackingTag the trackingTag to set
	 */
	public void setTrackingTag(String trackingTag) {
		this.trackingTag = trackingTag;
	}
}
