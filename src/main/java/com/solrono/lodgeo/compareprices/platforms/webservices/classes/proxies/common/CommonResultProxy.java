package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.common;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.ResultCodeOrdinalTransformer;

/**
 * Base for the result proxies: exceptionCode and exceptionMessage land in setCode and setMessage.
 */
public class CommonResultProxy<T> extends ModelProxy {
	
	public CommonResultProxy() {
		this(CommonResult.class);
	}
	public CommonResultProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("exceptionCode", "setCode");
		this.setSetter("exceptionMessage", "setMessage");
	}
	
	@Override
	public IObjectTransformer getObjectTransformer(final String aKey) {
		IObjectTransformer ot = super.getObjectTransformer(aKey);
		if (ot == null) {
			// The ordinal transformer is keyed on "exceptionCode", the incoming name, not on
			// "code". Subclasses reach their own keys only after this lookup returns
			// null.
			if (aKey.equals("exceptionCode")) {
				ot = ResultCodeOrdinalTransformer.getSharedInstance();
			}
			if (ot != null) {
				this.setObjectTransformer(aKey, ot);
			}
		}
		return ot;
	}
}
