/*
 * Keeps two newest-first histories in memory, hotel search criteria and destinations, and mirrors
 * each list to its own serialized file in the cache directory. The constructor loads both files
 * and drops criteria whose arrival day is before today. If a file cannot be read, its list starts
 * empty. Every change (add, remove, clear) ends by calling saveAsync, which replaces the previous
 * pending write task and serializes snapshot copies in the background. save writes the same two
 * files on the caller's thread. addCriterion stores new objects built field by field rather than
 * the caller's instances.
 */
package com.solrono.lodgeo.compareprices.platforms.serialized.classes.search;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.classes.tasks.AsyncTask;
import com.digipolitan.libraries.foundation.classes.utils.FileUtils;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.application.currencies.Currency;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.DestinationCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.GPSCoordinatesCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.RoomOccupancyCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchHotelsHistoryManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Hotels and Destinations search history
 */
public class SearchHotelsHistorySerializableManager implements ISingleton, ISearchHotelsHistoryManager {

	/**
	 * Both names resolve against FileUtils.getCacheDir(), and each list has its own file, so the
	 * two lists are read and written independently.
	 */
	public static final String FILE_NAME = "searchhotels.archive";
	public static final String DEST_FILE_NAME = "searchdestinations.archive";

	/**
	 * Newest search is at index 0; after the constructor neither list is null, because
	 * reloadFromDisk falls back to empty lists.
	 */
	private List<SearchHotelsCriteria> criteria;
	private List<Destination> destinations;

	/**
	 * The last started write task is kept so the next saveAsync can cancel it before starting a
	 * new one.
	 */
	private AsyncTask<List<SearchHotelsCriteria>, Void, Void> asyncTask;
	private AsyncTask<List<Destination>, Void, Void> destAsyncTask;

	/**
	 * Singleton constructor
	 */
	public SearchHotelsHistorySerializableManager() {
		// Reading from disk happens once, at construction; callers normally reach the instance
		// through getSharedInstance.
		this.reloadFromDisk();
	}

	/**
	 * Accessor to the shared instance of the singleton
	 *
	 * @return The shared instance singleton
	 */
	public static synchronized SearchHotelsHistorySerializableManager getSharedInstance() {
		return SingletonManager.getSharedInstance()
				.getSingleton(SearchHotelsHistorySerializableManager.class);
	}

	/**
	 * Retrieves and unserializes the search criteria from the saved file.
	 */
	@SuppressWarnings({"unchecked" })
	private void reloadFromDisk() {
		File file = new File(FileUtils.getCacheDir(), FILE_NAME);
		// Any exception, such as a missing file on first run or a stream that does not hold a
		// List, is logged and leaves the field null. The cast does not check element types.
		try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(file))) {
			this.criteria = (List<SearchHotelsCriteria>) inputStream.readObject();

			this.removeObsoleteCriteria();
		}
		catch (Exception e) {
			LogManager.e(e);
		}

		file = new File(FileUtils.getCacheDir(), DEST_FILE_NAME);
		try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(file))) {
			this.destinations = (List<Destination>) inputStream.readObject();
		}
		catch (Exception e) {
			LogManager.e(e);
		}

		// The null fallbacks run after both reads so the rest of the class can use the lists
		// without null checks.
		if (this.criteria == null) {
			this.criteria = new ArrayList<>();

		}
		if (this.destinations == null) {
			this.destinations = new ArrayList<>();
		}
	}

	/**
	 * Serialize the search criteria in a file
	 */
	public void saveAsync() {
		// The task serializes a copy of the list taken at this moment.
		if (this.asyncTask != null) {
			this.asyncTask.cancel(true);
		}
		this.asyncTask = new AsyncTask<List<SearchHotelsCriteria>, Void, Void>() {
			@Override
			protected Void doInBackground(List<SearchHotelsCriteria>... params) {
				File file = new File(FileUtils.getCacheDir(), FILE_NAME);
				if (params[0] != null) {
					try (ObjectOutputStream s = new ObjectOutputStream(new FileOutputStream(file, false))) {
						s.writeObject(params[0]);
					}
					catch (IOException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		};
		this.asyncTask.execute(this.criteria == null ? null : new ArrayList<SearchHotelsCriteria>(this.criteria));

		if (this.destAsyncTask != null) {
			this.destAsyncTask.cancel(true);
		}
		this.destAsyncTask = new AsyncTask<List<Destination>, Void, Void>() {
			@Override
			protected Void doInBackground(List<Destination>... params) {
				File file = new File(FileUtils.getCacheDir(), DEST_FILE_NAME);
				if (params[0] != null) {
					try (ObjectOutputStream s = new ObjectOutputStream(new FileOutputStream(file, false))) {
						s.writeObject(params[0]);
					}
					catch (IOException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		};
		this.destAsyncTask.execute(this.destinations == null ? null : new ArrayList<Destination>(this.destinations));
	}

	/**
	 * Serialize the search criteria in a file
	 */
	public synchronized void save() {
		// Synchronous counterpart of saveAsync that overwrites both files (append is false) with
		// the live lists; it writes nothing for a list that is null.
		File file = new File(FileUtils.getCacheDir(), FILE_NAME);
		if (this.criteria != null) {
			try (ObjectOutputStream s = new ObjectOutputStream(new FileOutputStream(file, false))) {
				s.writeObject(this.criteria);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		file = new File(FileUtils.getCacheDir(), DEST_FILE_NAME);
		if (this.destinations != null) {
			try (ObjectOutputStream s = new ObjectOutputStream(new FileOutputStream(file, false))) {
				s.writeObject(this.destinations);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void handleApplicationEvent(ApplicationEvent applicationEvent) {

	}

	@Override
	public List<SearchHotelsCriteria> getCriteria() {
		return this.criteria;
	}

	@Override
	public void setCriteria(List<SearchHotelsCriteria> searchHotelsCriterias) {
		// Clearing and then adding one by one reverses the order, because each add inserts at
		// index 0: input [A, B, C] ends as [C, B, A]. Destinations are not cleared, and each add
		// starts a new save that cancels the previous one.
		this.removeCriteria();
		for (SearchHotelsCriteria criteria : searchHotelsCriterias) {
			this.addCriterion(criteria);
		}
	}

	@Override
	public List<Destination> getCriteriaLocations() {
		// Returns the live list, not a copy, so callers see later changes and their own edits skip
		// the save.
		return destinations;
	}

	@Override
	public void addCriterion(SearchHotelsCriteria searchHotelsCriteria) {
		// A null criterion is ignored and nothing is saved.
		if (searchHotelsCriteria == null) {
			return;
		}

		// Make sure we have quick search cleared
		searchHotelsCriteria.setQuickSearch(false);

		// Create our own Search Criteria
		SearchHotelsCriteria criteriaToSave = new SearchHotelsCriteria();

		// Nested objects are rebuilt so the stored entry does not share mutable criteria,
		// occupancy or currency objects with the caller; the caller's own object still has its
		// quick-search flag set to false above.
		if (searchHotelsCriteria.getRoomOccupancy() != null) {
			RoomOccupancyCriteria roomOccupancyCriteriaToSave = new RoomOccupancyCriteria();
			roomOccupancyCriteriaToSave.setNumberOfAdults(searchHotelsCriteria.getRoomOccupancy().getNumberOfAdults());
			roomOccupancyCriteriaToSave.setNumberOfChilds(searchHotelsCriteria.getRoomOccupancy().getNumberOfChilds());
			roomOccupancyCriteriaToSave
					.setNumberOfPersons(searchHotelsCriteria.getRoomOccupancy().getNumberOfPersons());
			roomOccupancyCriteriaToSave.setNumberOfRooms(searchHotelsCriteria.getRoomOccupancy().getNumberOfRooms());
			criteriaToSave.setRoomOccupancy(roomOccupancyCriteriaToSave);
		}

		if (searchHotelsCriteria.getDestinationInputData() != null) {
			DestinationCriteria destinationCriteriaToSave = new DestinationCriteria();
			if (searchHotelsCriteria.getDestinationInputData().getHotelIds() != null &&
				!searchHotelsCriteria.getDestinationInputData().getHotelIds().isEmpty()) {
				destinationCriteriaToSave.setHotelIds(new ArrayList<Integer>());
				for (Integer hotelIdToSave : searchHotelsCriteria.getDestinationInputData().getHotelIds()) {
					destinationCriteriaToSave.addHotelId(hotelIdToSave);
				}
			}
			destinationCriteriaToSave.setCityId(searchHotelsCriteria.getDestinationInputData().getCityId());
			destinationCriteriaToSave.setRegionId(searchHotelsCriteria.getDestinationInputData().getRegionId());
			destinationCriteriaToSave.setTimeZone(searchHotelsCriteria.getDestinationInputData().getTimeZone());
			criteriaToSave.setDestinationInputData(destinationCriteriaToSave);
		}

		if (searchHotelsCriteria.getGeographicalCoordinates() != null) {
			GPSCoordinatesCriteria gpsCoordinatesCriteriaToSave = new GPSCoordinatesCriteria();
			gpsCoordinatesCriteriaToSave
					.setCenterLatitude(searchHotelsCriteria.getGeographicalCoordinates().getCenterLatitude());
			gpsCoordinatesCriteriaToSave
					.setCenterLongitude(searchHotelsCriteria.getGeographicalCoordinates().getCenterLongitude());
			criteriaToSave.setGeographicalCoordinates(gpsCoordinatesCriteriaToSave);
		}

		criteriaToSave.setCityName(searchHotelsCriteria.getCityName());
		// The caller's flag was set to false a few lines up, so the stored copy carries that
		// value.
		criteriaToSave.setQuickSearch(searchHotelsCriteria.getQuickSearch());
		criteriaToSave.setMissingOTAs(searchHotelsCriteria.getMissingOTAs());
		criteriaToSave.setHtml5MobileClient(searchHotelsCriteria.getHtml5MobileClient());
		criteriaToSave.setSecuredToken(searchHotelsCriteria.getSecuredToken());
		criteriaToSave.setMobileRates(searchHotelsCriteria.getMobileRates());
		// Both dates must be non-null here: a null date throws before anything is added or saved.
		criteriaToSave.setArrivalDate(new Date(searchHotelsCriteria.getArrivalDate().getTime()));
		criteriaToSave.setDepartureDate(new Date(searchHotelsCriteria.getDepartureDate().getTime()));
		if (searchHotelsCriteria.getCurrency() != null) {
			Currency currencyToSave = new Currency();
			currencyToSave.setCode(searchHotelsCriteria.getCurrency().getCode());
			currencyToSave.setDisplayName(searchHotelsCriteria.getCurrency().getDisplayName());
			currencyToSave.setSymbol(searchHotelsCriteria.getCurrency().getSymbol());
			currencyToSave.setRate(searchHotelsCriteria.getCurrency().getRate());
			currencyToSave.setInverseRate(searchHotelsCriteria.getCurrency().getInverseRate());
			criteriaToSave.setCurrency(currencyToSave);
		}
		// Once all fields are copied, every existing entry equal to this copy is removed and the
		// copy goes to the front. For example, adding A to [A, B, A] gives [A, B]. Matching relies
		// on SearchHotelsCriteria.equals.
		criteriaToSave.setImageCategoryId(searchHotelsCriteria.getImageCategoryId());
		criteriaToSave.setLanguageId(searchHotelsCriteria.getLanguageId());
		criteriaToSave.setUserId(searchHotelsCriteria.getUserId());

		// Remove exact duplicate search criteria
		while (criteria.remove(criteriaToSave))
			;

		// Add the criteria in position 0
		criteria.add(0, criteriaToSave);

		// Destinations follow the same rule: equal entries are all removed, then the new copy is
		// inserted at index 0. The coordinates object is passed by reference, not rebuilt.
		if (searchHotelsCriteria.getDestination() != null) {
			Destination destinationToSave = new Destination();
			destinationToSave.setType(searchHotelsCriteria.getDestination().getType());
			destinationToSave.setCoordinates(searchHotelsCriteria.getDestination().getCoordinates());
			destinationToSave.setName(searchHotelsCriteria.getDestination().getName());
			destinationToSave.setNumberOfHotels(searchHotelsCriteria.getDestination().getNumberOfHotels());
			destinationToSave.setSubType(searchHotelsCriteria.getDestination().getSubType());
			destinationToSave.setTimezone(searchHotelsCriteria.getDestination().getTimezone());
			destinationToSave.setZoneTimestamp(searchHotelsCriteria.getDestination().getZoneTimestamp());
			destinationToSave.setId(searchHotelsCriteria.getDestination().getId());

			// Remove exact duplicate search destinations
			while (destinations.remove(destinationToSave))
				;
			// add the destination in position 0
			this.destinations.add(0, destinationToSave);
		}

		// Serialize the search criteria
		this.saveAsync();
	}

	@Override
	public void removeCriterion(int index) {
		// An index outside 0..size-1 is silently ignored, and no save is triggered.
		if (isIndexOutOfBounds(index)) {
			return;
		}
		// Remove the element from the list
		this.criteria.remove(index);
		// Serialize the search criteria
		this.saveAsync();
	}

	@Override
	public void removeCriteria() {
		// The destination history is left intact.
		if (this.criteria != null) {
			this.criteria.clear();
		}
		// Saves even when the list was already empty, writing an empty list to the file.
		this.saveAsync();
	}

	private boolean isIndexOutOfBounds(int index) {
		// A null list counts as out of bounds, so callers never index into it.
		return this.criteria == null || index < 0 || index >= this.criteria.size();
	}

	/**
	 * Remove obsolete criteria (where arrival date < today)
	 *
	 * @return if something has been removed
	 */
	private boolean removeObsoleteCriteria() {
		if (this.criteria == null || this.criteria.isEmpty()) {
			return false;
		}

		// Indexes are collected first and removed afterwards, in descending order, so each removal
		// does not shift the positions still to be removed. For example, matches at [1, 3] are
		// removed as 3, then 1.
		List<Integer> indexesToDelete = new ArrayList<Integer>();
		for (int i = 0; i < this.criteria.size(); i++) {
			SearchHotelsCriteria criterion = this.criteria.get(i);

			// Entries with no arrival date are never treated as obsolete.
			if (criterion.getArrivalDate() == null) {
				continue;
			}

			Calendar cal = Calendar.getInstance();
			cal.setTime(criterion.getArrivalDate());
			clearCalendar(cal);

			Calendar now = Calendar.getInstance();
			clearCalendar(now);

			// Both calendars have their time of day cleared, so the comparison is by day. An
			// arrival today at 08:00 becomes today 00:00, which is not before now, so it is kept;
			// yesterday's arrival is removed.
			if (cal.before(now)) {
				indexesToDelete.add(i);
			}
		}

		if (indexesToDelete.size() > 0) {
			Collections.reverse(indexesToDelete);

			for (Integer indexToDelete : indexesToDelete) {
				// intValue() selects remove(int) by position; passing the Integer would call
				// remove(Object) and look for an equal element instead.
				this.criteria.remove(indexToDelete.intValue());
			}
			// Only a pruning that removed something triggers a save.
			this.saveAsync();

			return true;
		}
		return false;
	}

	private void clearCalendar(Calendar calendar) {
		// Sets the hour of day to zero and clears the smaller fields, leaving the date in the
		// calendar's default time zone, so two calendars compare by day.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.clear(Calendar.MINUTE);
		calendar.clear(Calendar.SECOND);
		calendar.clear(Calendar.MILLISECOND);
	}

}
