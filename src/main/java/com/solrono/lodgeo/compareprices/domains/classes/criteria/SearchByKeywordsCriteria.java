/*
 * Adds a list of keyword strings to the data of its parent, with helpers to query and edit that
 * list in place. The list is null until setKeywords or addKeyword creates it. setKeywords and
 * clone store a fresh ArrayList copy, while getKeywords returns the stored list itself, so changes
 * made through it reach this object.
 */
package com.solrono.lodgeo.compareprices.domains.classes.criteria;

import android.os.Parcelable;

import com.digipolitan.libraries.foundation.classes.parcelables.AbstractParcelable;
import com.solrono.lodgeo.compareprices.domains.classes.data.UserLanguageIdentifiableData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchByKeywordsCriteria extends UserLanguageIdentifiableData implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public static final Parcelable.Creator<SearchByKeywordsCriteria> CREATOR = AbstractParcelable.getCreator(SearchByKeywordsCriteria.class);

	private List<String> keywords_;

	@Override
	public String toString() {
		return String.format(Locale.US, "SearchByKeywordsCriteria [keywords_=%s, #parent=%s]", this.keywords_, super.toString());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The parent's equality must hold first; then the lists compare element by element in
		// order, and null matches only null, so an empty list left by removeAllKeywords differs
		// from null.
		if (super.equals(obj)) {
			if (obj instanceof SearchByKeywordsCriteria) {
				final SearchByKeywordsCriteria convObj = (SearchByKeywordsCriteria) obj;
        		return
        			getKeywords() != null ?
        			getKeywords().equals(convObj.getKeywords()) :
        			getKeywords() == convObj.getKeywords()
				;
			}
		}
		return false;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		final SearchByKeywordsCriteria copy = (SearchByKeywordsCriteria) super.clone();
		// Copying the list lets the clone and the source add or remove keywords independently; the
		// String elements are shared.
		copy.keywords_ = this.keywords_ != null ? new ArrayList<String>(this.keywords_) : null;
		return copy;
	}

	public List<String> getKeywords() {
		return this.keywords_;
	}

	public void setKeywords(final List<String> v) {
		this.keywords_ = v != null ? new ArrayList<String>(v) : null;
	}

	public boolean containsKeyword(final String keyword) {
		if (this.keywords_ != null) {
			return this.keywords_.contains(keyword);
		}
		return false;
	}

	public void addKeyword(final String keyword) {
		if (this.keywords_ == null) {
			this.keywords_ = new ArrayList<String>();
		}
        this.keywords_.add(keyword);
	}

	public String getKeyword(final int index) {
		if (this.keywords_ != null) {
			// Only the upper bound is checked: an index at or past the size yields null, while a
			// negative index reaches List.get, which throws IndexOutOfBoundsException.
			if (index < this.keywords_.size()) {
				return this.keywords_.get(index);
			}
		}
		return null;
	}

	public void removeKeyword(final String keyword) {
		if (this.keywords_ != null) {
			// List.remove(Object) drops only the first match, so removing "a" from [a, b, a]
			// leaves [b, a].
			this.keywords_.remove(keyword);
		}
	}

	public void removeAllKeywords() {
		if (this.keywords_ != null) {
			this.keywords_.clear();
		}
	}

}
