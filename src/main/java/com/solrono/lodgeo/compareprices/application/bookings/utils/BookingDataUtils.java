/*
 * Builds the StartBookingData request for booking a hotel with a chosen supplier. It combines the
 * search criteria, the connected user's credentials and the rooms the user preselected. It finds
 * the supplier's entry among the hotel's supplier details. If that entry has individual rooms,
 * every offer with preselected rooms becomes one room entry. Only when the entry has no rooms does
 * it book the first preselected room group as a single room, using that group's first room and
 * offer.
 */
package com.solrono.lodgeo.compareprices.application.bookings.utils;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.domains.classes.common.ExtraInfo;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.data.BookingRoomSurchargeData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingData;
import com.solrono.lodgeo.compareprices.domains.classes.data.StartBookingRoomData;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Room;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomGroup;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOffer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOfferSurcharge;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomRate;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelDetails;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;

import java.util.ArrayList;
import java.util.List;

public class BookingDataUtils {

	/**
	 * Returns null if any argument is null. Otherwise it returns booking data whose room list may
	 * be empty when nothing is preselected.
	 */
	public static StartBookingData getStartBookingData (SearchHotelsCriteria searchHotelsCriteria, Hotel hotel, Supplier chosenSupplier) {
        if (searchHotelsCriteria != null && hotel != null && chosenSupplier != null) {

            StartBookingData startBookingData = new StartBookingData();
            IUserManager userManager = DependencyInjectorHelper.inject(IUserManager.class);
            // User token and id are optional. For a guest they stay unset while the rest of the
            // data is still filled.
            if (userManager.getConnectedUser() != null) {
                startBookingData.setSecuredToken(userManager.getConnectedUser().getSecuredToken());
                startBookingData.setUserId(userManager.getConnectedUser().getId());
            }
            startBookingData.setHotelId(hotel.getId());
            startBookingData.setSupplierId(chosenSupplier.getId());
            startBookingData.setNumberOfGuests(searchHotelsCriteria.getRoomOccupancy().getNumberOfPersons());
            startBookingData.setCurrency(hotel.getCurrency());
            startBookingData.setArrivalDate(searchHotelsCriteria.getArrivalDate());
            startBookingData.setDepartureDate(searchHotelsCriteria.getDepartureDate());

            // The list starts empty so that the result carries a non-null room list even when no
            // offer matches.
            startBookingData.setStartBookingRoomDatas(new ArrayList<StartBookingRoomData>());

            // Stops the supplier loop, and the room group loop, once one supplier's data has
            // produced rooms. In the individual-rooms path it does not stop the inner loops, so
            // all preselected offers of that supplier are collected.
            boolean isDataFound = false;

            for (int i = 0; i < hotel.getSupplierDetails().size() && !isDataFound; i++) {

                SupplierHotelDetails supplierHotelDetails = hotel.getSupplierDetail(i);

                // Supplier details are matched by equals against the chosen supplier. Entries with
                // no hotel are skipped.
                if (supplierHotelDetails.getSupplier().equals(chosenSupplier) &&
                        supplierHotelDetails.getHotel() != null) {

                    // Individual rooms take priority. Room groups are consulted only when the
                    // rooms list is null or empty.
                    if (supplierHotelDetails.getHotel().getRooms() != null &&
                            !supplierHotelDetails.getHotel().getRooms().isEmpty()) {

                        for (Room room : supplierHotelDetails.getHotel().getRooms()) {

                            if (room.getOffers() != null &&
                                    !room.getOffers().isEmpty()) {

                                for (RoomOffer roomOffer : room.getOffers()) {

                                    // Offers with zero preselected rooms are not booked. An offer
                                    // with 2 preselected rooms yields one entry with numberOfRooms
                                    // 2.
                                    if (roomOffer.getPreselectedRooms() > 0) {

                                        StartBookingRoomData startBookingRoomData = new StartBookingRoomData();
                                        startBookingRoomData.setRoomTypeCode(room.getType());
                                        startBookingRoomData.setRoomName(room.getName());

                                        // The rate code comes from the rate's code, or from its
                                        // key when the code is null or empty. If both are empty,
                                        // the rate code is left unset.
                                        if (roomOffer.getRate() != null) {
                                            if (roomOffer.getRate().getCode() != null &&
                                                    !roomOffer.getRate().getCode().isEmpty()) {
                                                startBookingRoomData.setRateCode(roomOffer.getRate().getCode());
                                            } else if (roomOffer.getRate().getKey() != null &&
                                                    !roomOffer.getRate().getKey().isEmpty()) {
                                                startBookingRoomData.setRateCode(roomOffer.getRate().getKey());
                                            }

                                            if (roomOffer.getRate().getDescription() != null &&
                                                    !roomOffer.getRate().getDescription().isEmpty()) {
                                                startBookingRoomData.setRateDescription(roomOffer.getRate().getDescription());
                                            }
                                        }

                                        startBookingRoomData.setPrice(roomOffer.getPrice());
                                        startBookingRoomData.setIsPrepaid(roomOffer.getIsPrepaid());
                                        startBookingRoomData.setNumberOfRooms(roomOffer.getPreselectedRooms());
                                        startBookingRoomData.setMaxOccupancy(room.getNumberOfGuests());
                                        startBookingRoomData.setOfferOccupancy(roomOffer.getOccupancy());
                                        startBookingRoomData.setPreselectedRooms(roomOffer.getPreselectedRooms());
                                        startBookingRoomData.setCancellationPolicy(roomOffer.getCancellationPolicy());
                                        startBookingRoomData.setMealPlan(roomOffer.getMealPlan());

                                        // Surcharges are copied field by field into booking
                                        // surcharge records. With no surcharges, the surcharge
                                        // list is not set.
                                        if (roomOffer.getSurcharges() != null &&
                                                !roomOffer.getSurcharges().isEmpty()) {

                                            List<BookingRoomSurchargeData> bookingSurchargeDatas = new ArrayList<BookingRoomSurchargeData>();

                                            for (RoomOfferSurcharge roomOfferSurcharge : roomOffer.getSurcharges()) {

                                                BookingRoomSurchargeData bookingRoomSurchargeData = new BookingRoomSurchargeData();
                                                bookingRoomSurchargeData.setAmount(roomOfferSurcharge.getAmount());
                                                bookingRoomSurchargeData.setCurrency(roomOfferSurcharge.getCurrency());
                                                bookingRoomSurchargeData.setSurchargeDescription(roomOfferSurcharge.getDescription());

                                                bookingSurchargeDatas.add(bookingRoomSurchargeData);
                                            }
                                            startBookingRoomData.setSurcharges(bookingSurchargeDatas);
                                        }
                                        startBookingRoomData.setExtraInfos(roomOffer.getExtraInfos());
                                        startBookingRoomData.setMobileRates(roomOffer.getIsMobileExclusive());
                                        startBookingData.addStartBookingRoomData(startBookingRoomData);
                                        isDataFound = true;
                                    }
                                }
                            }
                        }
                    } else if (supplierHotelDetails.getHotel().getRoomGroups() != null &&
                            !supplierHotelDetails.getHotel().getRoomGroups().isEmpty()) {

                        // Stops after the first group that is preselected and has rooms, so at
                        // most one room group is booked.
                        for (int k = 0; k < supplierHotelDetails.getHotel().getRoomGroups().size() && !isDataFound; k++) {

                            RoomGroup roomGroup = supplierHotelDetails.getHotel().getRoomGroup(k);

                            // Boolean.TRUE.equals treats a null preselection flag as not
                            // preselected.
                            if (Boolean.TRUE.equals(roomGroup.getIsGroupPreselected()) &&
                                    roomGroup.getRooms() != null &&
                                    !roomGroup.getRooms().isEmpty()) {

                                // Only the group's first room and that room's first offer supply
                                // occupancy, prepaid, policy, meal plan and surcharge data.
                                if (roomGroup.getRoom(0) != null &&
                                        roomGroup.getRoom(0).getOffer(0) != null) {

                                    RoomOffer roomOffer = roomGroup.getRoom(0).getOffer(0);

                                    StartBookingRoomData startBookingRoomData = new StartBookingRoomData();
                                    startBookingRoomData.setRoomTypeCode(-1); // a room group has no room type code
                                    startBookingRoomData.setRoomName(roomGroup.getName());


                                    // The group's own rate is preferred. The first offer's rate is
                                    // used only when the group has none.
                                    RoomRate roomGroupRate = roomGroup.getRate();

                                    if (roomGroupRate == null) {
                                        roomGroupRate = roomOffer.getRate();
                                    }

                                    if (roomGroupRate != null) {
                                        if (roomGroupRate.getCode() != null &&
                                                !roomGroupRate.getCode().isEmpty()) {
                                            startBookingRoomData.setRateCode(roomGroupRate.getCode());
                                        } else if (roomGroupRate.getKey() != null &&
                                                !roomGroupRate.getKey().isEmpty()) {
                                            startBookingRoomData.setRateCode(roomGroupRate.getKey());
                                        }

                                        if (roomGroupRate.getDescription() != null &&
                                                !roomGroupRate.getDescription().isEmpty()) {
                                            startBookingRoomData.setRateDescription(roomGroupRate.getDescription());
                                        }
                                    }

                                    startBookingRoomData.setNumberOfRooms(1); // a room group is booked as a single room
                                    startBookingRoomData.setMaxOccupancy(roomGroup.getRoom(0).getNumberOfGuests());
                                    startBookingRoomData.setOfferOccupancy(roomOffer.getOccupancy());
                                    startBookingRoomData.setPreselectedRooms(roomOffer.getPreselectedRooms());
                                    // Unlike the individual-rooms path, the price is taken from
                                    // the group and not from the offer.
                                    startBookingRoomData.setPrice(roomGroup.getPrice());
                                    startBookingRoomData.setIsPrepaid(roomOffer.getIsPrepaid());
                                    startBookingRoomData.setCancellationPolicy(roomOffer.getCancellationPolicy());
                                    startBookingRoomData.setMealPlan(roomOffer.getMealPlan());

                                    if (roomOffer.getSurcharges() != null &&
                                            !roomOffer.getSurcharges().isEmpty()) {

                                        List<BookingRoomSurchargeData> bookingSurchargeDatas = new ArrayList<BookingRoomSurchargeData>();

                                        for (RoomOfferSurcharge roomOfferSurcharge : roomOffer.getSurcharges()) {

                                            BookingRoomSurchargeData bookingRoomSurchargeData = new BookingRoomSurchargeData();
                                            bookingRoomSurchargeData.setAmount(roomOfferSurcharge.getAmount());
                                            bookingRoomSurchargeData.setCurrency(roomOfferSurcharge.getCurrency());
                                            bookingRoomSurchargeData.setSurchargeDescription(roomOfferSurcharge.getDescription());

                                            bookingSurchargeDatas.add(bookingRoomSurchargeData);
                                        }
                                        startBookingRoomData.setSurcharges(bookingSurchargeDatas);
                                    }

                                    // Extra infos come from the group. They fall back to the first
                                    // offer's when the group's list is null or empty.
                                    List<ExtraInfo> extraInfos = roomGroup.getExtraInfos();
                                    if (extraInfos == null || extraInfos.isEmpty()) {
                                        extraInfos = roomOffer.getExtraInfos();
                                    }

                                    // Searches for an existing "actualSupplierRoomId" key so that
                                    // the entry is never added twice.
                                    boolean containsActualSupplierRoomId = false;
                                    if (extraInfos != null && !extraInfos.isEmpty()) {
                                        for (ExtraInfo extraInfo : extraInfos) {
                                            if ("actualSupplierRoomId".equals(extraInfo.getKey())) {
                                                containsActualSupplierRoomId = true;
                                                break;
                                            }
                                        }
                                    }

                                    // When the key is missing, an entry holding the group code is
                                    // appended to that same list. A null list gets no entry and is
                                    // passed on as null.
                                    if (!containsActualSupplierRoomId) {
                                        if (extraInfos != null) {
                                            ExtraInfo actualSupplierRoomIdExtraInfo = new ExtraInfo();
                                            actualSupplierRoomIdExtraInfo.setKey("actualSupplierRoomId");
                                            actualSupplierRoomIdExtraInfo.setValue(roomGroup.getCode());
                                            extraInfos.add(actualSupplierRoomIdExtraInfo);
                                        }
                                    }

                                    startBookingRoomData.setExtraInfos(extraInfos);
                                    startBookingRoomData.setMobileRates(roomOffer.getIsMobileExclusive());
                                    startBookingData.addStartBookingRoomData(startBookingRoomData);
                                }

                                // Set even when the first room or offer is null and nothing was
                                // added. That group still ends the search, so the result holds no
                                // room.
                                isDataFound = true;
                            }
                        }
                    }
                }
            }

            return startBookingData;
        }
        return null;
    }
}
