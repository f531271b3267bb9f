/*
 * Binds ExtraInfo with no renames or transformers of its own, so all key handling is inherited
 * from ModelProxy; RoomGroupProxy uses it for extra info entries.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.solrono.lodgeo.compareprices.domains.classes.common.ExtraInfo;

public class ExtraInfoProxy extends ModelProxy {
	
	public ExtraInfoProxy() {
		this(ExtraInfo.class);
	}
	public ExtraInfoProxy(final Class<?> aModelClass) {	
		super(aModelClass);
	}
}
