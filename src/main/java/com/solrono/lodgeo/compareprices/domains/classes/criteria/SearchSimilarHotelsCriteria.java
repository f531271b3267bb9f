/*
 * Adds a hotel id and a minimum and maximum price, all nullable, to the hotel search criteria of
 * its parent. equals requires the parent's dates, occupancy, destination input and city name to
 * match before it compares these three fields, and clone is inherited through the parent chain.
 */
package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class SearchSimilarHotelsCriteria extends SearchHotelsCriteria implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<SearchSimilarHotelsCriteria> CREATOR = AbstractParcelable.getCreator(SearchSimilarHotelsCriteria.class);

	/**
	 * All three values are stored as given, with no ordering check between minimum and maximum
	 * price.
	 */
	private Integer hotelId_;
	private Double minPrice_;
	private Double maxPrice_;

	@Override
	public String toString() {
		return String.format(Locale.US, "SearchSimilarHotelsCriteria [hotelId_=%s, minPrice_=%s, maxPrice_=%s, #parent=%s]", this.hotelId_, this.minPrice_, this.maxPrice_, super.toString());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// hashCode is inherited from SearchHotelsCriteria, which hashes only occupancy,
		// destination input and city name; that stays consistent because equality here is stricter
		// than in the parent.
		if (super.equals(obj)) {
			if (obj instanceof SearchSimilarHotelsCriteria) {
				final SearchSimilarHotelsCriteria convObj = (SearchSimilarHotelsCriteria) obj;
        		// Prices use Double.equals, so 0.0 and -0.0 differ while two NaN values match; a
        		// null value equals only null.
        		return
        		(
            		(
        				getHotelId() != null ?
        				getHotelId().equals(convObj.getHotelId()) :
        				getHotelId() == convObj.getHotelId()
            		)
            		&&
            		(
                	    getMinPrice() != null ?
                	    getMinPrice().equals(convObj.getMinPrice()) :
                	    getMinPrice() == convObj.getMinPrice()
                	)
                	&&
                	(
                	    getMaxPrice() != null ?
                	    getMaxPrice().equals(convObj.getMaxPrice()) :
                	    getMaxPrice() == convObj.getMaxPrice()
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

	public Integer getHotelId() {
		return this.hotelId_;
	}

	public void setHotelId(final Integer v) {
		this.hotelId_ = v;
	}

	public Double getMinPrice() {
		return this.minPrice_;
	}

	public void setMinPrice(final Double v) {
		this.minPrice_ = v;
	}

	public Double getMaxPrice() {
		return this.maxPrice_;
	}

	public void setMaxPrice(final Double v) {
		this.maxPrice_ = v;
	}

}
