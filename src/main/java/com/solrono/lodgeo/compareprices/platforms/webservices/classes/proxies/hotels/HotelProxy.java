/*
 * Maps incoming hotel data onto the Hotel model. The constructor renames incoming keys to Hotel
 * setters. getObjectTransformer supplies the converters: nested structures (address, reviews,
 * supplier details, rooms, room groups, chosen supplier) go through their own proxies, and URLs,
 * amenities, currency and rate type use shared converters. HotelProxy is itself nested by
 * ReservationProxy and HotelResultProxy, so its mapping also applies to hotels inside those
 * responses.
 */
package com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.hotels;

import com.digipolitan.libraries.foundation.classes.models.ModelProxy;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.interfaces.transformers.IObjectTransformer;
import com.digipolitan.libraries.network.classes.transformers.URLTransformer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.AddressProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.reviews.UserReviewProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.suppliers.SupplierProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.AmenityTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.CurrencyTransformer;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.transformers.RateTypeTextTransformer;

public class HotelProxy extends ModelProxy {

	public HotelProxy() {
		this(Hotel.class);
	}
	public HotelProxy(final Class<?> aModelClass) {	
		super(aModelClass);
		
		this.setSetter("hotelId", "setId");
		this.setSetter("hotelName", "setName");
		this.setSetter("distance", "setUserToDestinationDistance");
		// imageURL is passed to addPicture and pictureURLs to setPictures, and both keys are given
		// URLTransformer in getObjectTransformer.
		this.setSetter("imageURL", "addPicture");
		this.setSetter("pictureURLs", "setPictures");
		this.setSetter("photosDisclaimer", "setPicturesDisclaimer");
		this.setSetter("hotelStars", "setNumberOfStars");
		this.setSetter("totalReviewsRating", "setReviewRatingsAverage");
		this.setSetter("hotelAmenities", "setAmenities");
		this.setSetter("detailedDescription", "setDescription");
		this.setSetter("totalNumberOfRooms", "setNumberOfRooms");
		this.setSetter("hotelStyle", "setStyle");
		// hotelCurrencyCode feeds setCurrency, and getObjectTransformer gives CurrencyTransformer
		// to both hotelCurrencyCode and currency.
		this.setSetter("hotelCurrencyCode", "setCurrency");
		this.setSetter("hotelPhone", "setPhoneNumber");
		this.setSetter("reviewAlreadyPosted", "setUserReviewAlreadyPosted");
		this.setSetter("mobileExclusive", "setIsMobileExclusive");
	}

	@Override
	public IObjectTransformer getObjectTransformer(final String aKey) {
		// The parent's answer wins. The chain below runs only on a null result and needs a
		// non-null key, because aKey.equals would otherwise throw.
		IObjectTransformer transformer = super.getObjectTransformer(aKey);
		
		if (transformer == null) {
			if (aKey.equals("address")) {
				transformer =  new ModelTransformer(new AddressProxy());
			} else if (aKey.equals("hotelAmenities")) {
				transformer =  AmenityTransformer.getSharedInstance();
			} else if (aKey.equals("imageURL")) {
				transformer = URLTransformer.getSharedInstance();
			} else if (aKey.equals("pictureURLs")) {
				transformer = URLTransformer.getSharedInstance();
			} else if (aKey.equals("userReviews")) {
				// Each nested-structure branch creates a new ModelTransformer with a fresh proxy
				// when the lookup misses. RoomProxy and RoomGroupProxy are used here, so hotel
				// room data passes through their mappings as well.
				transformer = new ModelTransformer(new UserReviewProxy());
			} else if (aKey.equals("supplierDetails")) {
				transformer = new ModelTransformer(new SupplierHotelDetailsProxy());
			} else if (aKey.equals("rooms")) {
				transformer = new ModelTransformer(new RoomProxy());
			} else if (aKey.equals("roomGroups")) {
				transformer = new ModelTransformer(new RoomGroupProxy());
			} else if (aKey.equals("chosenSupplier")) {
				transformer = new ModelTransformer(new SupplierProxy());
			} else if (aKey.equals("currency")) {
				transformer = CurrencyTransformer.getSharedInstance();
			} else if (aKey.equals("hotelCurrencyCode")) {
				transformer = CurrencyTransformer.getSharedInstance();
			} else if (aKey.equals("rateType")) {
				// The rate type is converted by its text form through RateTypeTextTransformer,
				// unlike the ordinal converters used for result codes and cancel status.
				transformer = RateTypeTextTransformer.getSharedInstance();
			}
			
			// Keys outside the list register nothing and return null.
			if (transformer != null) {
				this.setObjectTransformer(aKey, transformer);
			}
		}
		
		return transformer;
	}
	
}
