/*
 * Maps incoming room group data onto RoomGroup. The constructor renames group name, code and extra
 * info keys. getObjectTransformer converts nested rooms, rate and extra info through RoomProxy,
 * RoomRateProxy and ExtraInfoProxy, and currency through the shared CurrencyTransformer. The
 * parent lookup runs first, and any transformer built here is registered under its key.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomGroup;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common.ExtraInfoProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;

public class RoomGroupProxy extends ModelProxy {

	public RoomGroupProxy() {
		this(RoomGroup.class);
	}
	public RoomGroupProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("groupName", "setName");
		this.setSetter("groupRoomCode", "setCode");
		// The singular incoming key extraInfo is renamed to the plural setter setExtraInfos.
		this.setSetter("extraInfo", "setExtraInfos");
	}

	@Override
	public IObjectTransformer getObjectTransformer(final String aKey) {
		// The parent's transformer is used if it has one, so the branches below only cover keys it
		// leaves unanswered.
		IObjectTransformer ot = super.getObjectTransformer(aKey);
		
		if (ot == null) {
			if (aKey.equals("rooms")) {
				ot =  new ModelTransformer(new RoomProxy());
			} else if (aKey.equals("rate")) {
				ot = new ModelTransformer(new RoomRateProxy());
			} else if (aKey.equals("currency")) {
				ot = CurrencyTransformer.getSharedInstance();
			} else if (aKey.equals("extraInfo")) {
				// Both extraInfo and extraInfos get an ExtraInfoProxy transformer, so lookups
				// under the incoming key and under the model name both find one.
				ot = new ModelTransformer(new ExtraInfoProxy());
			}  else if (aKey.equals("extraInfos")) {
				ot = new ModelTransformer(new ExtraInfoProxy());
			}
			
			if (ot != null) {
				this.setObjectTransformer(aKey, ot);
			}
		}
		
		return ot;
	}
}
