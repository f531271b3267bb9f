/*
 * Extends keyword search criteria with two nullable Boolean switches, includeHotels_ and
 * includePOI_, for a location search. equals requires the parent's keyword equality and then
 * matching switches. clone reuses the parent's copy of the keyword list.
 */
package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class SearchLocationByKeywordsCriteria extends SearchByKeywordsCriteria implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<SearchLocationByKeywordsCriteria> CREATOR = AbstractParcelable.getCreator(SearchLocationByKeywordsCriteria.class);

	/**
	 * Both switches start null and are stored as given.
	 */
	private Boolean includeHotels_;
	private Boolean includePOI_;

	@Override
	public String toString() {
		return String.format(Locale.US, "SearchLocationByKeywordsCriteria [includeHotels_=%s, includePOI_=%s, #parent=%s]", this.includeHotels_, this.includePOI_, super.toString());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The switches compare with Boolean.equals, so null, TRUE and FALSE are three distinct
		// states and null never equals FALSE.
		if (super.equals(obj)) {
			if (obj instanceof SearchLocationByKeywordsCriteria) {
				final SearchLocationByKeywordsCriteria convObj = (SearchLocationByKeywordsCriteria) obj;
        		return
        		(
	        	    (
	            	    getIncludeHotels() != null ?
	            	    getIncludeHotels().equals(convObj.getIncludeHotels()) :
	            	    getIncludeHotels() == convObj.getIncludeHotels()
	            	)
	            	&&
	            	(
	        	        getIncludePOI() != null ?
	        	        getIncludePOI().equals(convObj.getIncludePOI()) :
	        	        getIncludePOI() == convObj.getIncludePOI()
	        	    )
        		)
        		;
			}
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The Boolean fields are immutable, so the parent's clone, which copies the keyword list,
		// is the only copying done.
		return super.clone();
	}

	public Boolean getIncludeHotels() {
		return this.includeHotels_;
	}

	public void setIncludeHotels(final Boolean v) {
		this.includeHotels_ = v;
	}

	public Boolean getIncludePOI() {
		return this.includePOI_;
	}

	public void setIncludePOI(final Boolean v) {
		this.includePOI_ = v;
	}
}
