/*
 * Holds one room-occupancy request as four nullable Integer counts for rooms, persons, adults and
 * children, and gives it value semantics. equals and hashCode read the same four getters, so
 * instances with the same counts, nulls included, are equal and hash alike. The class is
 * Parcelable through AbstractParcelable and Serializable, and clone returns a shallow field copy
 * whose Integer values are immutable.
 */
package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

public class RoomOccupancyCriteria extends AbstractParcelable implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	/**
	 * Android reads this public static CREATOR field to rebuild instances from a Parcel;
	 * AbstractParcelable builds it from the class object.
	 */
	public static final Parcelable.Creator<RoomOccupancyCriteria> CREATOR = AbstractParcelable.getCreator(RoomOccupancyCriteria.class);

	/**
	 * Setters store any value unchanged, including null, zero or negative counts.
	 */
	private Integer numberOfRooms_;
	private Integer numberOfPersons_;
	private Integer numberOfAdults_;
	private Integer numberOfChilds_;

	@Override
	public String toString() {
		return String.format(Locale.US, "RoomOccupancyCriteria [numberOfRooms_=%s, numberOfPersons_=%s, numberOfAdults_=%s, numberOfChilds_=%s]",
				numberOfRooms_, numberOfPersons_, numberOfAdults_, numberOfChilds_);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof RoomOccupancyCriteria) {
			final RoomOccupancyCriteria convObj = (RoomOccupancyCriteria) obj;
			// Each field uses equals when this side is non-null; when it is null, the == check
			// holds only if the other side is null too, so null and 0 differ.
			return
				(
					(
						getNumberOfRooms() != null ?
						getNumberOfRooms().equals(convObj.getNumberOfRooms()) :
						getNumberOfRooms() == convObj.getNumberOfRooms()
					)
        			&&
        			(
            	        getNumberOfPersons() != null ?
            	        getNumberOfPersons().equals(convObj.getNumberOfPersons()) :
            	        getNumberOfPersons() == convObj.getNumberOfPersons()
            	    )
            	    &&
            	    (
        	            getNumberOfAdults() != null ?
        	            getNumberOfAdults().equals(convObj.getNumberOfAdults()) :
        	            getNumberOfAdults() == convObj.getNumberOfAdults()
        	        )
        	        &&
        	        (
		                getNumberOfChilds() != null ?
		                getNumberOfChilds().equals(convObj.getNumberOfChilds()) :
		                getNumberOfChilds() == convObj.getNumberOfChilds()
		            )
        	)
        	;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Arrays.hashCode starts at 1 and applies 31*h plus the element hash per slot, with null
		// counting 0: all four null gives 923521, and only rooms = 1 gives 953312.
		return Arrays.hashCode(new Object[] { getNumberOfRooms(), getNumberOfPersons(), getNumberOfAdults(), getNumberOfChilds() });
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public Integer getNumberOfRooms() {
		return this.numberOfRooms_;
	}

	public void setNumberOfRooms(final Integer v) {
		this.numberOfRooms_ = v;
	}

	public Integer getNumberOfPersons() {
		return this.numberOfPersons_;
	}

	public void setNumberOfPersons(final Integer v) {
		this.numberOfPersons_ = v;
	}

	public Integer getNumberOfAdults() {
		return this.numberOfAdults_;
	}

	public void setNumberOfAdults(final Integer v) {
		this.numberOfAdults_ = v;
	}

	public Integer getNumberOfChilds() {
		return this.numberOfChilds_;
	}

	public void setNumberOfChilds(final Integer v) {
		this.numberOfChilds_ = v;
	}

}
