/*
 * Exercises the four file-backed managers injected through the dependency helper: shortlist,
 * recently viewed, hotel search history and location history. Each change updates the in-memory
 * list at once and queues a save on the library's background thread. awaitSaves waits for those
 * saves before any assertion on the files or on a newly built manager. setUp empties every list
 * and waits, so each test starts from empty archives. block() holds the writer thread so that save
 * ordering and the skipping of cancelled saves can be observed. The helpers build criteria, repo
 * models and destinations dated relative to today.
 */
package com.solrono.lodgeo.compareprices.platforms.serialized;

import android.os.Parcel;

import com.digipolitan.libraries.foundation.classes.tasks.AsyncTask;
import com.digipolitan.libraries.foundation.classes.utils.FileUtils;
import com.solrono.lodgeo.compareprices.application.hotel.HotelHolder;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.AbstractFilterCriterion;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.RoomOccupancyCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.criteria.SearchHotelsCriteria;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.Hotel;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.HotelSearchRepoModel;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;
import com.solrono.lodgeo.compareprices.domains.classes.locations.DestinationType;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelRecentlyViewedManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelShortlistManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchHotelsHistoryManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchLocationHistoryManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.hotels.HotelRecentlyViewedSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.hotels.HotelShortlistSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.search.SearchHotelsHistorySerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.search.SearchLocationHistorySerializableManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper.inject;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Shortlist, recently viewed hotels and search history, reached from the start through
 * SerializedDependencyModule; "after a restart" is a new manager reading the same archive.
 */
@RunWith(RobolectricTestRunner.class)
public class SerializedJobsTest {

    /** Observer of both hotel lists; the managers call these methods by name. */
    public static class Observer {
        /**
         * Counts one per notification, so tests can assert the exact number of changes a sequence
         * of calls produced.
         */
        int shortlistChanges;
        int recentlyViewedChanges;

        public void hotelShortlistHasChanged() {
            this.shortlistChanges++;
        }

        public void hotelRecentlyViewedHasChanged() {
            this.recentlyViewedChanges++;
        }
    }

    private IHotelShortlistManager shortlist;
    private IHotelRecentlyViewedManager recentlyViewed;
    private ISearchHotelsHistoryManager searchHistory;
    private ISearchLocationHistoryManager locationHistory;

    @Before
    public void setUp() throws Exception {
        // Drains saves left from the app start or an earlier test before the managers are fetched.
        awaitSaves();
        this.shortlist = inject(IHotelShortlistManager.class);
        this.recentlyViewed = inject(IHotelRecentlyViewedManager.class);
        this.searchHistory = inject(ISearchHotelsHistoryManager.class);
        this.locationHistory = inject(ISearchLocationHistoryManager.class);
        this.shortlist.removeHotelSearchRepoModels();
        // Passes a copy, so the manager is never handed its own live list to remove from.
        this.recentlyViewed.removeHotelSearchRepoModels(new ArrayList<>(this.recentlyViewed.getHotelSearchRepoModels()));
        // Locations are cleared through the returned list itself; removeCriteria leaves them in
        // place, as the end of the search history test shows.
        this.searchHistory.getCriteriaLocations().clear();
        this.searchHistory.removeCriteria();
        this.locationHistory.removeDestinations();
        // Waits until the emptied lists are written, so managers built during the test read empty
        // archives.
        awaitSaves();
    }

    @After
    public void tearDown() throws Exception {
        // No save of this test may run into the next test's cache directory.
        awaitSaves();
    }

    @Test
    public void shortlistKeepsOneEntryPerHotelNotifiesAndSurvivesARestart() throws Exception {
        Observer observer = new Observer();
        this.shortlist.addObserver(observer);
        HotelSearchRepoModel ritz = repoModel(1, "Ritz", "Paris", dayAt(1, 10));
        HotelSearchRepoModel savoy = repoModel(2, "Savoy", "London", dayAt(2, 10));

        // Four adds follow: the first Ritz, the same hotel id with a later date, a model with a
        // null hotel, and Savoy; only Ritz and Savoy stay.
        this.shortlist.addHotelSearchRepoModel(ritz);
        this.shortlist.addHotelSearchRepoModel(repoModel(1, "Ritz", "Paris", dayAt(5, 10)));
        this.shortlist.addHotelSearchRepoModel(new HotelSearchRepoModel(criteria("Paris", dayAt(1, 10)), null));
        this.shortlist.addHotelSearchRepoModel(savoy);

        assertEquals(Arrays.asList(ritz, savoy), this.shortlist.getHotelSearchRepoModels());
        // The kept entry is the first Ritz instance; the later duplicate did not replace it.
        assertSame(ritz, this.shortlist.getHotelSearchRepoModels().get(0));
        // contains matches on hotel id alone, so a different name, city and date still find hotel
        // 1.
        assertTrue(this.shortlist.contains(repoModel(1, "other name", "Lyon", dayAt(9, 10))));
        // The four adds produce three change notifications.
        assertEquals(3, observer.shortlistChanges);

        awaitSaves();
        // A manager built after the saves reads the archive, and the hotel name and criteria
        // survive serialization.
        List<HotelSearchRepoModel> restored = new HotelShortlistSerializableManager().getHotelSearchRepoModels();
        assertEquals(Arrays.asList(ritz, savoy), restored);
        assertEquals("Savoy", restored.get(1).getHotel().getName());
        assertEquals(ritz.getCriteria(), restored.get(0).getCriteria());

        // Removal works by index and by an equal, newly built model; each removal notifies,
        // bringing the count from 3 to 5.
        this.shortlist.removeHotelSearchRepoModel(0);
        assertEquals(Arrays.asList(savoy), this.shortlist.getHotelSearchRepoModels());
        this.shortlist.removeHotelSearchRepoModel(repoModel(2, "Savoy", "London", dayAt(2, 10)));
        assertTrue(this.shortlist.getHotelSearchRepoModels().isEmpty());
        assertEquals(5, observer.shortlistChanges);

        this.shortlist.removeObserver(observer);
        // The removed observer is no longer counted, but the add is still saved, as the reread
        // below shows.
        this.shortlist.addHotelSearchRepoModel(savoy);
        assertEquals(5, observer.shortlistChanges);
        awaitSaves();
        assertEquals(Arrays.asList(savoy), new HotelShortlistSerializableManager().getHotelSearchRepoModels());
    }

    @Test
    public void recentlyViewedPutsTheLatestFirstAndNotifies() throws Exception {
        Observer observer = new Observer();
        this.recentlyViewed.addObserver(observer);
        HotelSearchRepoModel a = repoModel(1, "Ritz", "Paris", dayAt(1, 10));
        HotelSearchRepoModel b = repoModel(2, "Savoy", "London", dayAt(1, 10));

        this.recentlyViewed.addHotelSearchRepoModel(a);
        this.recentlyViewed.addHotelSearchRepoModel(b);
        // Adding a again moves it to the front instead of duplicating it; every one of the three
        // adds notifies.
        this.recentlyViewed.addHotelSearchRepoModel(a);

        assertEquals(Arrays.asList(a, b), this.recentlyViewed.getHotelSearchRepoModels());
        assertTrue(this.recentlyViewed.contains(b));
        assertEquals(3, observer.recentlyViewedChanges);
        awaitSaves();
        assertEquals(Arrays.asList(a, b), new HotelRecentlyViewedSerializableManager().getHotelSearchRepoModels());

        // Index 1 is b, because a was moved to the front.
        this.recentlyViewed.removeHotelSearchRepoModel(1);
        assertEquals(Arrays.asList(a), this.recentlyViewed.getHotelSearchRepoModels());
        // The list removal matches hotel 1 by id, despite the other city and date.
        this.recentlyViewed.removeHotelSearchRepoModels(Arrays.asList(repoModel(1, "Ritz", "Lyon", dayAt(3, 10))));
        assertTrue(this.recentlyViewed.getHotelSearchRepoModels().isEmpty());
        assertEquals(5, observer.recentlyViewedChanges);
        this.recentlyViewed.removeObserver(observer);
    }

    @Test
    public void recentlyViewedLoadDropsEntriesArrivingBeforeToday() throws Exception {
        // Boundary values: yesterday at 23:59 is the last moment before today, and today at 00:00
        // is the first moment kept.
        HotelSearchRepoModel yesterday = repoModel(1, "Ritz", "Paris", dayAt(-1, 23));
        HotelSearchRepoModel todayAtMidnight = repoModel(2, "Savoy", "London", dayAt(0, 0));
        HotelSearchRepoModel nextWeek = repoModel(3, "Adlon", "Berlin", dayAt(7, 10));
        File archive = new File(FileUtils.getCacheDir(), HotelRecentlyViewedSerializableManager.FILE_NAME);
        // Writes the archive directly with Java serialization, bypassing the manager, so the
        // load-time pruning is what gets tested.
        write(archive, new ArrayList<>(Arrays.asList(yesterday, todayAtMidnight, nextWeek)));

        List<HotelSearchRepoModel> loaded = new HotelRecentlyViewedSerializableManager().getHotelSearchRepoModels();

        assertEquals(Arrays.asList(todayAtMidnight, nextWeek), loaded);
        // The pruned list is written back, so the file loses yesterday's entry too.
        awaitSaves();
        assertEquals(Arrays.asList(todayAtMidnight, nextWeek), read(archive));
    }

    @Test
    public void searchHistoryKeepsOneEntryPerEqualSearchAndItsDestination() throws Exception {
        SearchHotelsCriteria lyon = criteria("Lyon", dayAt(3, 10));
        lyon.setDestination(destination(8, "Lyon"));
        SearchHotelsCriteria paris = criteria("Paris", dayAt(1, 9));
        paris.setDestination(destination(7, "Paris"));
        // Equal to paris: same city and day, different hour (see the equality test below).
        SearchHotelsCriteria parisLater = criteria("Paris", dayAt(1, 18));
        parisLater.setDestination(destination(7, "Paris"));

        this.searchHistory.addCriterion(paris);
        this.searchHistory.addCriterion(lyon);
        // The later, equal Paris search keeps the first slot. The stored entry is not parisLater
        // itself, but it now carries the 18:00 arrival, and the quick-search flag ends up false on
        // both the stored entry and the argument.
        this.searchHistory.addCriterion(parisLater);

        List<SearchHotelsCriteria> history = this.searchHistory.getCriteria();
        assertEquals(Arrays.asList(paris, lyon), history);
        assertNotSame(parisLater, history.get(0));
        assertEquals(dayAt(1, 18), history.get(0).getArrivalDate());
        assertFalse(history.get(0).getQuickSearch());
        assertFalse(parisLater.getQuickSearch());
        // Freshly built destinations compare equal, and each destination appears once, Paris
        // before Lyon.
        assertEquals(Arrays.asList(destination(7, "Paris"), destination(8, "Lyon")), this.searchHistory.getCriteriaLocations());
        assertEquals("Paris", this.searchHistory.getCriteriaLocations().get(0).getName());

        // Removing a search leaves its destination behind; the manager built after the save still
        // has two locations.
        this.searchHistory.removeCriterion(0);
        assertEquals(Arrays.asList(lyon), this.searchHistory.getCriteria());
        awaitSaves();
        SearchHotelsHistorySerializableManager restarted = new SearchHotelsHistorySerializableManager();
        assertEquals(Arrays.asList(lyon), restarted.getCriteria());
        assertEquals(2, restarted.getCriteriaLocations().size());

        // setCriteria returns the given searches in reverse order: [paris, lyon] reads back as
        // [lyon, paris].
        this.searchHistory.setCriteria(Arrays.asList(paris, lyon));
        assertEquals(Arrays.asList(lyon, paris), this.searchHistory.getCriteria());
        // Clears the searches but not the two locations.
        this.searchHistory.removeCriteria();
        assertTrue(this.searchHistory.getCriteria().isEmpty());
        assertEquals(2, this.searchHistory.getCriteriaLocations().size());
    }

    @Test
    public void searchHistoryLoadDropsSearchesArrivingBeforeToday() throws Exception {
        // Same boundary as for recently viewed: 23:59 yesterday is dropped, and midnight today is
        // kept and written back.
        SearchHotelsCriteria past = criteria("Paris", dayAt(-1, 23));
        SearchHotelsCriteria today = criteria("Lyon", dayAt(0, 0));
        File archive = new File(FileUtils.getCacheDir(), SearchHotelsHistorySerializableManager.FILE_NAME);
        write(archive, new ArrayList<>(Arrays.asList(past, today)));

        assertEquals(Arrays.asList(today), new SearchHotelsHistorySerializableManager().getCriteria());
        awaitSaves();
        assertEquals(Arrays.asList(today), read(archive));
    }

    @Test
    public void locationHistoryPutsTheLatestDestinationFirstAndSurvivesARestart() throws Exception {
        Destination paris = destination(7, "Paris");
        Destination lyon = destination(8, "Lyon");
        // Same id as paris with a new name; adding it replaces the Paris entry and moves it to the
        // front.
        Destination parisAgain = destination(7, "Paris, France");

        this.locationHistory.addDestination(paris);
        this.locationHistory.addDestination(lyon);
        this.locationHistory.addDestination(parisAgain);

        assertEquals(Arrays.asList(parisAgain, lyon), this.locationHistory.getDestinations());
        // The stored object is the newest one added, not the first.
        assertSame(parisAgain, this.locationHistory.getDestination(0));
        // An index past the end returns null instead of throwing.
        assertNull(this.locationHistory.getDestination(2));
        awaitSaves();
        List<Destination> restored = new SearchLocationHistorySerializableManager().getDestinations();
        assertEquals(Arrays.asList(parisAgain, lyon), restored);
        assertEquals("Paris, France", restored.get(0).getName());

        this.locationHistory.removeDestination(0);
        assertEquals(Arrays.asList(lyon), this.locationHistory.getDestinations());
        this.locationHistory.removeDestinations();
        awaitSaves();
        assertTrue(new SearchLocationHistorySerializableManager().getDestinations().isEmpty());
    }

    @Test
    public void savesRunOffTheCallingThreadAndACancelledSaveNeverWrites() throws Exception {
        File archive = new File(FileUtils.getCacheDir(), SearchLocationHistorySerializableManager.FILE_NAME);
        // Removes any file left over, so the file's existence reflects only this test's saves.
        assertTrue(!archive.exists() || archive.delete());
        // The first block occupies the writer thread, so the Paris save queues behind it; its
        // started latch is a new one and is never waited on.
        CountDownLatch firstGate = block(new CountDownLatch(1));
        this.locationHistory.addDestination(destination(7, "Paris"));
        CountDownLatch secondStarted = new CountDownLatch(1);
        // The second block queues after the Paris save; once its latch counts down, the thread has
        // passed that save.
        CountDownLatch secondGate = block(secondStarted);
        this.locationHistory.addDestination(destination(8, "Lyon"));

        // The calling thread returned while the writer thread is held: nothing is written yet.
        assertFalse(archive.exists());
        // Opening the first gate lets the thread reach the Paris save and then the second block.
        firstGate.countDown();
        assertTrue(secondStarted.await(5, TimeUnit.SECONDS));
        // The first save, cancelled by the second, was skipped.
        assertFalse(archive.exists());
        secondGate.countDown();
        awaitSaves();
        // The single save that ran writes the whole list, Lyon first as the latest addition.
        assertEquals(Arrays.asList(destination(8, "Lyon"), destination(7, "Paris")), read(archive));
    }

    @Test
    public void equalityRulesOfTheStoredModels() {
        // Repo models are equal when their hotel ids match, whatever their criteria.
        assertEquals(repoModel(1, "Ritz", "Paris", dayAt(1, 10)), repoModel(1, "Other", "Lyon", dayAt(4, 10)));
        assertNotEquals(repoModel(1, "Ritz", "Paris", dayAt(1, 10)), repoModel(2, "Ritz", "Paris", dayAt(1, 10)));

        SearchHotelsCriteria morning = criteria("Paris", dayAt(1, 8));
        SearchHotelsCriteria evening = criteria("Paris", dayAt(1, 20));
        evening.setQuickSearch(false);
        evening.setFilterCriterion(new AbstractFilterCriterion());
        evening.getFilterCriterion().setField("stars");
        // Criteria equality ignores the hour of arrival, the quick-search flag and the filter, and
        // hashCode agrees.
        assertEquals(morning, evening);
        assertEquals(morning.hashCode(), evening.hashCode());
        // The arrival day, the city and the number of adults each break equality.
        assertNotEquals(morning, criteria("Paris", dayAt(2, 8)));
        assertNotEquals(morning, criteria("Lyon", dayAt(1, 8)));
        evening.getRoomOccupancy().setNumberOfAdults(3);
        assertNotEquals(morning, evening);
    }

    @Test
    public void storedModelsRoundTripThroughAParcel() {
        HotelSearchRepoModel model = repoModel(1, "Ritz", "Paris", dayAt(1, 10));
        model.getCriteria().setDestination(destination(7, "Paris"));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(model, 0);
        // The parcel must be rewound to position 0 before reading back what was just written.
        parcel.setDataPosition(0);
        HotelSearchRepoModel copy = parcel.readParcelable(HotelSearchRepoModel.class.getClassLoader());
        // Returns the parcel to its pool; it must not be used afterwards.
        parcel.recycle();

        // The copy is a new object that carries the hotel, the dates, the occupancy and the
        // destination with its type.
        assertNotSame(model, copy);
        assertEquals("Ritz", copy.getHotel().getName());
        assertEquals(Integer.valueOf(1), copy.getHotel().getId());
        assertEquals(model.getCriteria(), copy.getCriteria());
        assertEquals(dayAt(1, 10), copy.getCriteria().getArrivalDate());
        assertEquals(Integer.valueOf(2), copy.getCriteria().getRoomOccupancy().getNumberOfAdults());
        assertEquals("Paris", copy.getCriteria().getDestination().getName());
        assertEquals(DestinationType.CITY, copy.getCriteria().getDestination().getType());

        // A nested raw hotel map with a list and a null value; the round trip must give an equal
        // but separate map.
        Map<String, Object> coordinates = new HashMap<>();
        coordinates.put("latitude", 48.85);
        coordinates.put("longitude", 2.35);
        Map<String, Object> address = new HashMap<>();
        address.put("coordinates", coordinates);
        Map<String, Object> hotelMap = new HashMap<>();
        hotelMap.put("hotelId", 5);
        hotelMap.put("hotelName", "Adlon");
        hotelMap.put("address", address);
        hotelMap.put("supplierDetails", new ArrayList<>(Arrays.asList("a", "b")));
        hotelMap.put("phone", null);
        parcel = Parcel.obtain();
        parcel.writeParcelable(new HotelHolder(hotelMap), 0);
        parcel.setDataPosition(0);
        HotelHolder holder = parcel.readParcelable(HotelHolder.class.getClassLoader());
        parcel.recycle();

        assertEquals(hotelMap, holder.getHotelMap());
        assertNotSame(hotelMap, holder.getHotelMap());
        // The getters read typed values from the map, such as the id from "hotelId" and the
        // longitude from the nested coordinates.
        assertEquals(Integer.valueOf(5), holder.getId());
        assertEquals("Adlon", holder.getName());
        assertEquals(2.35, holder.getAddress().getCoordinates().getLongitude(), 0);
    }

    /** Runs once every save queued before it has run (the library's tasks share one writer thread). */
    private static void awaitSaves() throws InterruptedException {
        // The latch is counted down only when this empty task finally runs on the writer thread.
        final CountDownLatch done = new CountDownLatch(1);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... aParams) {
                done.countDown();
                return null;
            }
        }.execute();
        // Fails after 5 seconds instead of hanging when the writer thread is stuck.
        assertTrue("the saves did not run", done.await(5, TimeUnit.SECONDS));
    }

    /** Queues a task that counts down aStarted, then holds the writer thread until the returned gate opens. */
    private static CountDownLatch block(final CountDownLatch aStarted) {
        // The gate the caller opens to release the writer thread.
        final CountDownLatch gate = new CountDownLatch(1);
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... aParams) {
                aStarted.countDown();
                try {
                    // The wait is capped at 5 seconds, so a failing test cannot hold the writer
                    // thread forever.
                    gate.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag instead of swallowing the interruption.
                    Thread.currentThread().interrupt();
                }
                return null;
            }
        }.execute();
        return gate;
    }

    /**
     * Hour 23 gets minute 59, so dayAt(-1, 23) is yesterday at 23:59:00.000 and dayAt(0, 0) is
     * today at midnight; every other hour falls exactly on the hour.
     */
    private static Date dayAt(int aDaysFromToday, int anHour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, aDaysFromToday);
        calendar.set(Calendar.HOUR_OF_DAY, anHour);
        calendar.set(Calendar.MINUTE, anHour == 23 ? 59 : 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Every search helper gives a two-night stay (departure two days after arrival), one room for
     * two adults and no children, with quick search on.
     */
    private static SearchHotelsCriteria criteria(String aCity, Date anArrival) {
        SearchHotelsCriteria criteria = new SearchHotelsCriteria();
        criteria.setCityName(aCity);
        criteria.setArrivalDate(anArrival);
        criteria.setDepartureDate(new Date(anArrival.getTime() + TimeUnit.DAYS.toMillis(2)));
        criteria.setQuickSearch(true);
        RoomOccupancyCriteria occupancy = new RoomOccupancyCriteria();
        occupancy.setNumberOfRooms(1);
        occupancy.setNumberOfPersons(2);
        occupancy.setNumberOfAdults(2);
        occupancy.setNumberOfChilds(0);
        criteria.setRoomOccupancy(occupancy);
        return criteria;
    }

    /**
     * Only the hotel's id and name are set, and the id alone is what repo model equality compares.
     */
    private static HotelSearchRepoModel repoModel(int aHotelId, String aName, String aCity, Date anArrival) {
        Hotel hotel = new Hotel();
        hotel.setId(aHotelId);
        hotel.setName(aName);
        return new HotelSearchRepoModel(criteria(aCity, anArrival), hotel);
    }

    private static Destination destination(int anId, String aName) {
        Destination destination = new Destination();
        destination.setId(anId);
        destination.setName(aName);
        destination.setType(DestinationType.CITY);
        return destination;
    }

    /**
     * Plain Java serialization, the same format the managers' archive files are read back in by
     * read().
     */
    private static void write(File aFile, Object anObject) throws Exception {
        try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(aFile))) {
            output.writeObject(anObject);
        }
    }

    /**
     * Returns the whole deserialized object, so the caller compares it as a list.
     */
    private static Object read(File aFile) throws Exception {
        try (ObjectInputStream input = new ObjectInputStream(new FileInputStream(aFile))) {
            return input.readObject();
        }
    }
}
