/*
 * Extends keyword search criteria with a hotel search area made of city and region ids, a latitude
 * and longitude pair and a radius, all nullable. equals first requires the keyword criteria to
 * match through the parent, then compares the five area fields. clone delegates to the parent,
 * which already copies the keyword list; the added fields hold immutable boxed values.
 */
package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class SearchHotelByKeywordsCriteria extends SearchByKeywordsCriteria implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<SearchHotelByKeywordsCriteria> CREATOR = AbstractParcelable.getCreator(SearchHotelByKeywordsCriteria.class);

	/**
	 * Each area field stays null until set and is stored exactly as given, with no range check on
	 * coordinates or radius.
	 */
	private Integer cityId_;
	private Integer regionId_;
	private Double latitude_;
	private Double longitude_;
	private Double radius_;

	@Override
	public String toString() {
		return String.format(Locale.US, "SearchHotelByKeywordsCriteria [cityId_=%s, regionId_=%s, latitude_=%s, longitude_=%s, radius_=%s, #parent=%s]", this.cityId_, this.regionId_, this.latitude_, this.longitude_, this.radius_, super.toString());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent check applies its own instanceof test for the keyword type; the test below
		// narrows the match to this class and its subclasses.
		if (super.equals(obj)) {
			if (obj instanceof SearchHotelByKeywordsCriteria) {
				final SearchHotelByKeywordsCriteria convObj = (SearchHotelByKeywordsCriteria) obj;
        		// Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN values
        		// match; a null field equals only a null field.
        		return
        		(
            		(
        				getCityId() != null ?
        				getCityId().equals(convObj.getCityId()) :
        				getCityId() == convObj.getCityId()
            		)
            		&&
            		(
                	    getRegionId() != null ?
                	    getRegionId().equals(convObj.getRegionId()) :
                	    getRegionId() == convObj.getRegionId()
                	)
                	&&
                	(
                	    getLatitude() != null ?
                	    getLatitude().equals(convObj.getLatitude()) :
                	    getLatitude() == convObj.getLatitude()
                	)
                	&&
                	(
                	    getLongitude() != null ?
                	    getLongitude().equals(convObj.getLongitude()) :
                	    getLongitude() == convObj.getLongitude()
                	)
                	&&
                	(
                	    getRadius() != null ?
                	    getRadius().equals(convObj.getRadius()) :
                	    getRadius() == convObj.getRadius()
                	)
				)
        		;
			}
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Integer getCityId() {
		return this.cityId_;
	}

	public void setCityId(final Integer v) {
		this.cityId_ = v;
	}

	public Integer getRegionId() {
		return this.regionId_;
	}

	public void setRegionId(final Integer v) {
		this.regionId_ = v;
	}

	public Double getLatitude() {
		return this.latitude_;
	}

	public void setLatitude(final Double v) {
		this.latitude_ = v;
	}

	public Double getLongitude() {
		return this.longitude_;
	}

	public void setLongitude(final Double v) {
		this.longitude_ = v;
	}

	public Double getRadius() {
		return this.radius_;
	}

	public void setRadius(final Double v) {
		this.radius_ = v;
	}

}
