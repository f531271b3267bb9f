/*
 * Wraps a single language identifier string with a string form, null-safe equality and a shallow
 * clone, and exposes it to Android parceling through CREATOR.
 */
package com.solrono.lodgeo.compareprices.domains.classes.data;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;

import java.io.Serializable;
import java.util.Locale;

public class LanguageIdentifiableData extends AbstractParcelable implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;
	
	public static final Parcelable.Creator<LanguageIdentifiableData> CREATOR = getCreator(LanguageIdentifiableData.class);
	
	private String languageId_;
	
	/**
	 * Leaves languageId_ null; callers set it afterwards through setLanguageId.
	 */
	public LanguageIdentifiableData() {
	}
	
	@Override
	public String toString() {
		return String.format(Locale.US, "LanguageIdentifiableData [languageId_=%s]", this.languageId_);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof LanguageIdentifiableData) {
			LanguageIdentifiableData convObj = (LanguageIdentifiableData)obj;
			// A null id matches only another null id. Non-null ids use String.equals, so "en" and
			// "EN" are different.
			return this.getLanguageId() != null ? this.getLanguageId().equals(convObj.getLanguageId()) : this.getLanguageId() == convObj.getLanguageId();
		}
		return false;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Shallow copy; the clone shares the same id String.
		return super.clone();
	}
	
	public String getLanguageId() {
		return this.languageId_;
	}
	public void setLanguageId(String v) {
		this.languageId_ = v;
	}
	
}
