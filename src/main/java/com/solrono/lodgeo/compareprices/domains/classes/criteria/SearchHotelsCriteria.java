/*
 * Collects the inputs of a hotel search: room occupancy, destination input, GPS coordinates, a
 * city name, several Boolean options, a filter criterion, a token and a resolved destination, on
 * top of the data of its parent, which supplies the arrival and departure dates. Equality covers
 * fewer values than the object holds: only the two dates, occupancy, destination input and city
 * name decide it, and hashCode uses just the last three. Every setter stores the reference it is
 * given, so nested criteria objects are shared with the caller.
 */
package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.digipolitan.libraries.foundation.classes.utils.DateUtils;
import com.solrono.lodgeo.compareprices.domains.classes.data.UserLanguagePeriodCurrencyImageCategoryIdentifiableData;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;

import java.io.Serializable;
import java.util.Locale;

public class SearchHotelsCriteria extends UserLanguagePeriodCurrencyImageCategoryIdentifiableData implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<SearchHotelsCriteria> CREATOR = AbstractParcelable.getCreator(SearchHotelsCriteria.class);

	private RoomOccupancyCriteria roomOccupancy_;
	private DestinationCriteria destinationInputData_;
	private GPSCoordinatesCriteria geographicalCoordinates_;
	private String cityName_;
	private Boolean quickSearch_;
	private Boolean missingOTAs_;
	private AbstractFilterCriterion filterCriterion_;

	private Boolean html5MobileClient_;
	private String securedToken_;
	private Boolean mobileRates_;
	private Destination destination_;

	@Override
	public String toString() {
		return String.format(Locale.US, "SearchHotelsCriteria [roomOccupancy_=%s, destinationInputData_=%s, geographicalCoordinates_=%s, cityName_=%s, quickSearch_=%s, missingOTAs_=%s, filterCriterion_=%s, html5MobileClient_=%s, securedToken_=%s, mobileRates_=%s, #parent=%s]",
				this.roomOccupancy_,
				this.destinationInputData_,
				this.geographicalCoordinates_,
				this.cityName_,
				this.quickSearch_,
				this.missingOTAs_,
				this.filterCriterion_,
				this.html5MobileClient_,
				this.securedToken_,
				this.mobileRates_,
				super.toString()
		);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// instanceof accepts subclasses, and the parent's equals is never called, so parent fields
		// other than the two dates do not affect the result.
		if (!(o instanceof SearchHotelsCriteria)) {
			return false;
		}

		final SearchHotelsCriteria that = (SearchHotelsCriteria) o;

		// A null date on this side matches only a null date on the other; non-null dates go
		// through DateUtils.isSameDay instead of equals.
		if (this.getArrivalDate() == null ? that.getArrivalDate() != null : !DateUtils.isSameDay(this.getArrivalDate(), that.getArrivalDate())) {
			return false;
		}
		if (this.getDepartureDate() == null ? that.getDepartureDate() != null : !DateUtils.isSameDay(this.getDepartureDate(), that.getDepartureDate())) {
			return false;
		}

		// Nested criteria compare with their own equals; for RoomOccupancyCriteria all four counts
		// must match.
		if (this.roomOccupancy_ != null ? !this.roomOccupancy_.equals(that.roomOccupancy_) : that.roomOccupancy_ != null) {
			return false;
		}
		if (this.destinationInputData_ != null ? !this.destinationInputData_.equals(that.destinationInputData_) : that.destinationInputData_ != null) {
			return false;
		}
		// geographicalCoordinates_, the Boolean options, filterCriterion_, securedToken_,
		// mobileRates_ and destination_ are not compared, so two searches that differ only in
		// those are equal.
		if (this.cityName_ != null ? !this.cityName_.equals(that.cityName_) : that.cityName_ != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Combines the fields with the multiplier 31, and a null field adds 0. With only cityName_
		// set, the result is cityName_.hashCode(). With all three fields null, the result is 0.
		int result = this.roomOccupancy_ != null ? this.roomOccupancy_.hashCode() : 0;
		// Dates stay out of the hash, so equal objects hash alike however isSameDay judges them;
		// with only roomOccupancy_ set and hashing to 923521, the result is 923521 * 961 =
		// 887503681.
		result = 31 * result + (this.destinationInputData_ != null ? this.destinationInputData_.hashCode() : 0);
		result = 31 * result + (this.cityName_ != null ? this.cityName_.hashCode() : 0);
		return result;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Copies none of its own fields beyond what the parent chain's clone does.
		return super.clone();
	}

	public RoomOccupancyCriteria getRoomOccupancy() {
		return this.roomOccupancy_;
	}

	public void setRoomOccupancy(final RoomOccupancyCriteria v) {
		this.roomOccupancy_ = v;
	}

	public DestinationCriteria getDestinationInputData() {
		return this.destinationInputData_;
	}

	public void setDestinationInputData(final DestinationCriteria v) {
		this.destinationInputData_ = v;
	}

	public GPSCoordinatesCriteria getGeographicalCoordinates() {
		return this.geographicalCoordinates_;
	}

	public void setGeographicalCoordinates(final GPSCoordinatesCriteria v) {
		this.geographicalCoordinates_ = v;
	}

	public String getCityName() {
		return this.cityName_;
	}

	public void setCityName(final String v) {
		this.cityName_ = v;
	}

	public Boolean getQuickSearch() {
		return this.quickSearch_;
	}

	public void setQuickSearch(final Boolean v) {
		this.quickSearch_ = v;
	}

	public Boolean getMissingOTAs() {
		return this.missingOTAs_;
	}

	public void setMissingOTAs(final Boolean v) {
		this.missingOTAs_ = v;
	}

	public AbstractFilterCriterion getFilterCriterion() {
		return this.filterCriterion_;
	}

	public void setFilterCriterion(final AbstractFilterCriterion v) {
		this.filterCriterion_ = v;
	}

	public Boolean getHtml5MobileClient() {
		return this.html5MobileClient_;
	}

	public void setHtml5MobileClient(final Boolean v) {
		this.html5MobileClient_ = v;
	}

	public String getSecuredToken() {
		return this.securedToken_;
	}

	public void setSecuredToken(final String v) {
		this.securedToken_ = v;
	}

	public Boolean getMobileRates() {
		return this.mobileRates_;
	}

	public void setMobileRates(final Boolean v) {
		this.mobileRates_ = v;
	}

	public Destination getDestination() {
		return this.destination_;
	}

	public void setDestination(final Destination destination) {
		this.destination_ = destination;
	}
}
