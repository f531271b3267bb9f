/*
 * Builds mock service results through a layer of private builders: the public newXResult methods
 * wrap objects made by helpers such as newHotel, fillUser and fillReservation. Several results are
 * derived from others: the detailed hotel from the search list, the single card from the card
 * list, and the user's address from the city and country lists. As a result the same sample values
 * recur across answers. The class holds no fields; its only outside inputs are the "GBP" currency
 * from CurrencyManager and the current clock, read afresh on each call.
 */
package com.solrono.lodgeo.compareprices.platforms.mocks.classes;

import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.application.currencies.CurrencyManager;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.LoggedReservation;
import com.solrono.lodgeo.compareprices.domains.classes.bookings.Reservation;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Room;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.RoomOffer;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.SupplierHotelDetails;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Address;
import com.solrono.lodgeo.compareprices.domains.classes.locations.City;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;
import com.solrono.lodgeo.compareprices.domains.classes.locations.DestinationType;
import com.solrono.lodgeo.compareprices.domains.classes.locations.GPSCoordinates;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;
import com.solrono.lodgeo.compareprices.domains.classes.payments.Transaction;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralCampaignActionElement;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralCampaignActionType;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralMoneySum;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportElement;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralPaymentReportStatus;
import com.solrono.lodgeo.compareprices.domains.classes.referrals.ReferralReportInvitationElement;
import com.solrono.lodgeo.compareprices.domains.classes.results.CancelBookingResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CommonResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CountriesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.CreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.DestinationsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelAvailabilitiesResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.HotelsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedReservationsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.LoggedUserResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralAccountDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralBookingDiscountResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralCampaignActionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDashboardDetailsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralDefaultResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralPaymentHistoryResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReferralReportResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.RemoveCreditCardsResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.ReservationResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.SupplierResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.TransactionResult;
import com.solrono.lodgeo.compareprices.domains.classes.results.UserResult;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.Supplier;
import com.solrono.lodgeo.compareprices.domains.classes.suppliers.SupplierIdentifiable;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.domains.classes.users.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the results the mock services answer with: a new instance of the requested kind on each
 * call, filled with sample data (three London hotels, prices in pounds, one logged user). A
 * CommonResult's code already defaults to ResultCode.OK.
 */
public class ModelMockFactory implements ISingleton {

    /**
     * The class has no fields, so there is nothing to set up here.
     */
    public ModelMockFactory() {
    }

    /**
     * Asks SingletonManager for the instance registered under this class; the method is
     * synchronized on the class object.
     */
    public static synchronized ModelMockFactory getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(ModelMockFactory.class);
    }

    public ReservationResult newReservationResult() {
        ReservationResult result = new ReservationResult();
        // fillReservation returns the object it was given, so the new Reservation comes back
        // filled.
        result.setReservation(fillReservation(new Reservation()));
        return result;
    }

    public LoggedReservationsResult newLoggedReservationsResult() {
        LoggedReservationsResult result = new LoggedReservationsResult();
        // Builds a full LoggedReservationResult only to take its reservation, so the single list
        // entry carries the mock secured token.
        result.addReservation(newLoggedReservationResult().getReservation());
        return result;
    }

    public LoggedReservationResult newLoggedReservationResult() {
        // The cast holds because fillReservation hands back the same LoggedReservation it
        // received.
        LoggedReservation reservation = (LoggedReservation) fillReservation(new LoggedReservation());
        reservation.setSecuredToken("mock-reservation-token");
        LoggedReservationResult result = new LoggedReservationResult();
        result.setReservation(reservation);
        return result;
    }

    public CancelBookingResult newCancelBookingResult() {
        // Returned with nothing set beyond what its constructor provides.
        return new CancelBookingResult();
    }

    public HotelsResult newHotelsResult() {
        HotelsResult result = new HotelsResult();
        // Raw maps rather than Hotel objects, in the nested layout HotelJsonParser gives a search
        // answer's hotels (coordinates under address, chosenSupplier as a map).
        List<Map<String, Object>> hotels = new ArrayList<>();
        // Stars are passed as int but the parameter is a double, so the maps hold 4.0, 3.0 and
        // 5.0.
        hotels.add(newHotelMap(1, "Riverside Hotel", 4, 129.0, 51.5079, -0.1160, SupplierIdentifiable.BOOKING_COM));
        hotels.add(newHotelMap(2, "Park Lane Inn", 3, 89.0, 51.5094, -0.1630, SupplierIdentifiable.EXPEDIA));
        hotels.add(newHotelMap(3, "Tower Bridge Suites", 5, 249.0, 51.5055, -0.0754, SupplierIdentifiable.AGODA));
        result.setHotels(hotels);
        // Taken from the list so it stays 3 if hotels are added or removed above.
        result.setNumberOfHotels(hotels.size());
        result.setQuickSearch(Boolean.TRUE);
        result.setMissingOTAs(Boolean.FALSE);
        return result;
    }

    public HotelResult newHotelResult() {
        HotelResult result = new HotelResult();
        result.setHotel(newHotel());
        return result;
    }

    public HotelAvailabilitiesResult newHotelAvailabilitiesResult() {
        // The availability entry reuses the detailed hotel, its chosen supplier and its star
        // count, so it agrees with newHotelResult.
        Hotel hotel = newHotel();
        SupplierHotelDetails details = new SupplierHotelDetails();
        details.setSupplier(hotel.getChosenSupplier());
        details.setHotel(hotel);
        details.setNumberOfStars(hotel.getNumberOfStars());
        HotelAvailabilitiesResult result = new HotelAvailabilitiesResult();
        // A fixed sample count with no link to the other values.
        result.setNumberOfViews(12);
        result.addAvailableRoom(details);
        return result;
    }

    public DestinationsResult newDestinationsResult() {
        DestinationsResult result = new DestinationsResult();
        // The city destination reports 3 hotels to match the three search results, and the hotel
        // destination uses the first hotel's name and coordinates.
        result.addDestination(newDestination("London", DestinationType.CITY, 3, 51.5074, -0.1278));
        result.addDestination(newDestination("Riverside Hotel", DestinationType.HOTEL, 1, 51.5079, -0.1160));
        return result;
    }

    public CountriesResult newCountriesResult() {
        CountriesResult result = new CountriesResult();
        // Calling codes are digits without a leading plus; the first entry, United Kingdom with
        // "44", is the country fillUser puts in the address and matches its phone code.
        result.addCountry(newCountry(1, "United Kingdom", "GB", "44"));
        result.addCountry(newCountry(2, "France", "FR", "33"));
        result.addCountry(newCountry(3, "United States", "US", "1"));
        return result;
    }

    public CitiesResult newCitiesResult() {
        CitiesResult result = new CitiesResult();
        // London comes first because fillUser takes getCity(0) for the sample address.
        result.addCity(newCity(1, "London"));
        result.addCity(newCity(2, "Manchester"));
        result.addCity(newCity(3, "Edinburgh"));
        return result;
    }

    public CreditCardResult newCreditCardResult() {
        CreditCardResult result = new CreditCardResult();
        // Builds the whole card list and keeps its first card, the default Personal Visa.
        result.setCreditCard(newCreditCardsResult().getCreditCard(0));
        return result;
    }

    public CreditCardsResult newCreditCardsResult() {
        CreditCardsResult result = new CreditCardsResult();
        // Only the first card is marked default; both expire 365 days from now.
        result.addCreditCard(newCreditCard("1", "Personal Visa", CreditCardType.VISA, "1111", true));
        result.addCreditCard(newCreditCard("2", "Business Mastercard", CreditCardType.MASTER_CARD, "4444", false));
        return result;
    }

    public TransactionResult newTransactionResult() {
        Transaction transaction = new Transaction();
        // A fixed id; no other field of the transaction is set.
        transaction.setId("mock-transaction-1");
        TransactionResult result = new TransactionResult();
        result.setTransaction(transaction);
        return result;
    }

    public RemoveCreditCardsResult newRemoveCreditCardsResult() {
        RemoveCreditCardsResult result = new RemoveCreditCardsResult();
        // Always reports a single removed card, with no link to newCreditCardsResult's list.
        result.setItemsRemoved(1);
        return result;
    }

    public ReferralDefaultResult newReferralDefaultResult() {
        ReferralDefaultResult result = new ReferralDefaultResult();
        result.setStatus(Boolean.TRUE);
        return result;
    }

    public ReferralAccountDetailsResult newReferralAccountDetailsResult() {
        ReferralAccountDetailsResult result = new ReferralAccountDetailsResult();
        result.setId(1);
        // The code and the 10.0 amount are fixed; 10.0 is also the money available in
        // newReferralReportResult and the campaign reward.
        result.setCode("MOCK10");
        result.setAmount(10.0);
        result.setPaymentProvider("PAYPAL");
        result.setIsReferralCodeSet(Boolean.TRUE);
        return result;
    }

    public ReferralDashboardDetailsResult newReferralDashboardDetailsResult() {
        ReferralPaymentReportElement report = new ReferralPaymentReportElement();
        // Booking reference 1001 is the id fillReservation gives the sample reservation, and the
        // check-out lies five days in the past.
        report.setBookingRef(1001);
        report.setCheckOut(daysFromNow(-5));
        report.setAmount(15.0);
        report.setCurrency(currency());
        report.setStatus(ReferralPaymentReportStatus.STATUS_APPROVED);
        ReferralDashboardDetailsResult result = new ReferralDashboardDetailsResult();
        // Credits earned equal the single report's 15.0, in the same GBP currency.
        result.setCreditsEarned(15.0);
        result.setCreditsEarnedCurrency(currency());
        result.setCanRedeem(Boolean.TRUE);
        result.addPaymentReportList(report);
        return result;
    }

    public ReferralBookingDiscountResult newReferralBookingDiscountResult() {
        ReferralBookingDiscountResult result = new ReferralBookingDiscountResult();
        // A 5.0 GBP discount, the same sum newReferralReportResult shows as money spent.
        result.setAmount(5.0);
        result.setCurrency(currency());
        return result;
    }

    public ReferralPaymentHistoryResult newReferralPaymentHistoryResult() {
        ReferralPaymentHistoryResult result = new ReferralPaymentHistoryResult();
        // Same 15.0 and reservation 1001 as the dashboard report, paid two days ago, three days
        // after that report's check-out.
        result.setAmount(15.0);
        result.setCurrency(currency());
        result.setReservationId(1001);
        result.setPaymentDate(daysFromNow(-2));
        return result;
    }

    public ReferralCampaignActionResult newReferralCampaignActionResult() {
        // A 10.0 GBP reward, attached below as the value of the BOOKING_COMPLETED element.
        ReferralMoneySum reward = new ReferralMoneySum();
        reward.setAmount(10.0);
        reward.setCurrency(currency());
        ReferralCampaignActionElement element = new ReferralCampaignActionElement();
        element.setKey(ReferralCampaignActionType.BOOKING_COMPLETED);
        element.setValue(reward);
        ReferralCampaignActionResult result = new ReferralCampaignActionResult();
        result.addElement(element);
        return result;
    }

    public ReferralReportResult newReferralReportResult() {
        ReferralReportInvitationElement invitation = new ReferralReportInvitationElement();
        // The source address is the sample user's email from fillUser.
        invitation.setInvitationSource("john.smith@example.com");
        invitation.setInvitationTarget("jane.doe@example.com");
        invitation.setInvitationAccepted(Boolean.TRUE);
        invitation.setTimestamp(daysFromNow(-10));
        ReferralReportResult result = new ReferralReportResult();
        result.setMoneySpent(5.0);
        result.setMoneyAvailable(10.0);
        result.setCurrency(currency());
        result.setCanRedeem(Boolean.TRUE);
        // The same invitation object goes into both the attempted and the accepted lists, so a
        // change to one entry shows in both.
        result.addInvitationsAttempt(invitation);
        result.addInvitationsAccepted(invitation);
        return result;
    }

    public UserResult newUserResult() {
        UserResult result = new UserResult();
        // A fresh user each call; fillUser returns the object it fills.
        result.setUser(fillUser(new User()));
        return result;
    }

    public LoggedUserResult newLoggedUserResult() {
        // The cast holds because fillUser returns its argument; only the logged user gets a
        // secured token.
        LoggedUser user = (LoggedUser) fillUser(new LoggedUser());
        user.setSecuredToken("mock-user-token");
        LoggedUserResult result = new LoggedUserResult();
        result.setUser(user);
        return result;
    }

    public CommonResult newCommonResult() {
        // Nothing is set beyond the constructor's defaults.
        return new CommonResult();
    }

    public SupplierResult newSupplierResult() {
        SupplierResult result = new SupplierResult();
        // Only the supplier id is set; the other supplier fields stay as the constructor leaves
        // them.
        result.setSupplier(newSupplier(SupplierIdentifiable.BOOKING_COM));
        return result;
    }

    /**
     * A search result hotel as HotelHolder reads it: the raw map of the web service's hotel list.
     */
    private Map<String, Object> newHotelMap(int id, String name, double stars, double price,
                                            double latitude, double longitude, int supplierId) {
        // Coordinates sit inside the address map, where parsed answers put them, so readers find
        // them under address then coordinates.
        Map<String, Object> coordinates = new HashMap<>();
        coordinates.put("latitude", latitude);
        coordinates.put("longitude", longitude);
        Map<String, Object> address = new HashMap<>();
        address.put("coordinates", coordinates);
        // Declared as HashMap, not Map, matching what HotelJsonParser puts under "chosenSupplier".
        HashMap<String, Object> chosenSupplier = new HashMap<>();
        chosenSupplier.put("supplierId", supplierId);
        Map<String, Object> hotel = new HashMap<>();
        hotel.put("hotelId", id);
        hotel.put("hotelName", name);
        hotel.put("hotelStars", stars);
        hotel.put("minPrice", price);
        // The currency is stored as its code string, not the Currency object, as in a raw answer.
        hotel.put("currency", currency().getCode());
        hotel.put("address", address);
        hotel.put("chosenSupplier", chosenSupplier);
        return hotel;
    }

    /**
     * The first sample hotel with one double room offered by its supplier.
     */
    private Hotel newHotel() {
        Hotel hotel = newHotelsResult().getHotel(0).getHotel();
        // The offer copies the hotel's supplier, minimum price and currency, so its price equals
        // the listing price, the first map's 129.0.
        RoomOffer offer = new RoomOffer();
        offer.setSupplier(hotel.getChosenSupplier());
        offer.setPrice(hotel.getMinPrice());
        offer.setCurrency(hotel.getCurrency());
        // Occupancy 2 matches the room's two guests, and one of its three available rooms is
        // preselected.
        offer.setOccupancy(2);
        offer.setPreselectedRooms(1);
        offer.setIsBreakfastIncluded(Boolean.TRUE);
        offer.setIsPrepaid(Boolean.FALSE);
        offer.setCancelAllowed(Boolean.TRUE);
        Room room = new Room();
        room.setName("Double room");
        room.setNumberOfGuests(2);
        room.setNumberOfAvailableRooms(3);
        room.addOffer(offer);
        // Each call rebuilds the hotel list, so the room is added to a new Hotel and repeated
        // calls do not pile up rooms.
        hotel.addRoom(room);
        return hotel;
    }

    private Supplier newSupplier(int id) {
        Supplier supplier = new Supplier();
        supplier.setId(id);
        return supplier;
    }

    private Destination newDestination(String name, DestinationType type, int numberOfHotels,
                                       double latitude, double longitude) {
        Destination destination = new Destination();
        destination.setName(name);
        destination.setType(type);
        destination.setNumberOfHotels(numberOfHotels);
        // Coordinates become a GPSCoordinates object here, unlike the raw maps of newHotelMap.
        destination.setCoordinates(newCoordinates(latitude, longitude));
        return destination;
    }

    private GPSCoordinates newCoordinates(double latitude, double longitude) {
        GPSCoordinates coordinates = new GPSCoordinates();
        coordinates.setLatitude(latitude);
        coordinates.setLongitude(longitude);
        return coordinates;
    }

    private Country newCountry(int id, String name, String code, String callingCode) {
        Country country = new Country();
        country.setId(id);
        country.setName(name);
        country.setCode(code);
        country.setCallingCode(callingCode);
        return country;
    }

    private City newCity(int id, String name) {
        City city = new City();
        city.setId(id);
        city.setName(name);
        return city;
    }

    private CreditCard newCreditCard(String id, String name, CreditCardType type, String lastFour,
                                     boolean isDefault) {
        CreditCard card = new CreditCard();
        card.setId(id);
        card.setName(name);
        card.setType(type);
        // Every card shares the same holder name, the sample user's first and last name.
        card.setHolder("John Smith");
        card.setLastFour(lastFour);
        // Expiry is a date 365 days ahead, so the cards never read as expired when the mock runs.
        card.setExpiryDate(daysFromNow(365));
        card.setIsDefault(isDefault);
        return card;
    }

    private User fillUser(User user) {
        Address address = new Address();
        address.setStreetLine1("1 Strand");
        // City and country are the first entries of the sample lists, London and United Kingdom,
        // built anew on each call.
        address.setCity(newCitiesResult().getCity(0));
        address.setCountry(newCountriesResult().getCountry(0));
        user.setId(1);
        user.setTitle("Mr");
        user.setFirstName("John");
        user.setLastName("Smith");
        user.setEmail("john.smith@example.com");
        // Phone code 44 agrees with the address country's calling code.
        user.setPhoneCode("44");
        user.setPhoneNumber("2071234567");
        user.setAddress(address);
        return user;
    }

    /**
     * Two adults, two nights at the first sample hotel from a week ahead, paid by the sample user.
     */
    private Reservation fillReservation(Reservation reservation) {
        // The hotel is built once here so the price and currency below come from the same object
        // the reservation holds.
        Hotel hotel = newHotel();
        reservation.setId(1001);
        reservation.setLodgeoConfirmationNumber("MOCK-1001");
        reservation.setHotel(hotel);
        // The reservation gets its own fresh user, not the one from newUserResult, though its
        // values are the same.
        reservation.setUser(fillUser(new User()));
        reservation.setBookingDate(daysFromNow(0));
        // Departure minus arrival, 9 - 7, must stay equal to numberOfNights below.
        reservation.setArrivalDate(daysFromNow(7));
        reservation.setDepartureDate(daysFromNow(9));
        reservation.setNumberOfAdults(2);
        reservation.setNumberOfNights(2);
        // Two nights at the hotel's minimum price: 2 × 129.0 = 258.0 for the first sample hotel.
        reservation.setPrice(2 * hotel.getMinPrice());
        reservation.setCurrency(hotel.getCurrency());
        reservation.setIsPaid(Boolean.TRUE);
        reservation.setCancelAllowed(Boolean.TRUE);
        return reservation;
    }

    private Currency currency() {
        // Looked up on every call, not cached, so results carry whatever instance CurrencyManager
        // holds for "GBP" at that moment.
        return CurrencyManager.getSharedInstance().getCurrency("GBP");
    }

    private Date daysFromNow(int days) {
        // Starts from the current date and time, so the time of day is kept and only the day
        // shifts.
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, and negative counts go back, for
        // example -5 for a past check-out.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }

    /**
     * There is no state to reset, so application events are ignored.
     */
    @Override
    public void handleApplicationEvent(ApplicationEvent anApplicationEvent) {

    }
}
