package com.solrono.lodgeo.compareprices.platforms.serialized.classes.hotels;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.observables.ObservableManager;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.classes.tasks.AsyncTask;
import com.digipolitan.libraries.foundation.classes.utils.FileUtils;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.domains.classes.hotels.HotelSearchRepoModel;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelRecentlyViewedManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * {@link IHotelRecentlyViewedManager} implementation using serialized archive to persists the data
 *
 */
public class HotelRecentlyViewedSerializableManager implements ISingleton, IHotelRecentlyViewedManager {

  /**
   * The archive lives in the cache directory and must keep a name distinct from other managers'
   * archives, or they would overwrite each other.
   */
  public static final String FILE_NAME = "hotelrecentlyviewed.archive";

  /**
   * The observable manager singleton
   */
  private ObservableManager observableManager;

  /**
   * The hotel search repository models
   */
  private List<HotelSearchRepoModel> hotelSearchRepoModels;

  /**
   * The save async task
   */
  private AsyncTask<List<HotelSearchRepoModel>, Void, Void> asyncTask;

  /**
   * Class constructor
   */
  public HotelRecentlyViewedSerializableManager() {
    this.observableManager = DependencyInjectorHelper.inject(ObservableManager.class);
    // Loading is synchronous, so the list is ready, possibly empty, once construction ends.
    this.reloadFromDisk();
  }

  /**
   * Gets the shared instance
   *
   * @return The shared instance
   */
  public static synchronized HotelRecentlyViewedSerializableManager getSharedInstance() {
    return SingletonManager.getSharedInstance().getSingleton(HotelRecentlyViewedSerializableManager.class);
  }

  /**
   * Reload the archive
   */
  private void reloadFromDisk() {
    File archives = new File(FileUtils.getCacheDir(), FILE_NAME);
    // A missing file on first run, an unreadable archive or a failed cast all land in the catch.
    // The error is logged and the list falls back to empty, so it is never null after reload.
    try (ObjectInputStream ous = new ObjectInputStream(new FileInputStream(archives))) {
      this.hotelSearchRepoModels = (List<HotelSearchRepoModel>) ous.readObject();
      // Pruning runs only on load, so items that pass their date while the app runs stay until the
      // next reload.
      this.removeObsoleteItems();
    } catch (Exception e) {
      LogManager.e(e);
    }
    if (this.hotelSearchRepoModels == null) {
      this.hotelSearchRepoModels = new ArrayList<>();
    }
  }

  /**
   * Remove hotels that are in the past
   */
  private boolean removeObsoleteItems() {
    if (this.hotelSearchRepoModels == null || this.hotelSearchRepoModels.isEmpty()) {
      return false;
    }
    // Indexes are collected first because removing while iterating forward would shift the items
    // still to be checked.
    List<Integer> indexesToDelete = new ArrayList<>();
    for (int i = 0; i < this.hotelSearchRepoModels.size(); i++) {
      HotelSearchRepoModel repoModel = this.hotelSearchRepoModels.get(i);
      // Entries without an arrival date are never pruned.
      if (repoModel.getCriteria().getArrivalDate() != null) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(repoModel.getCriteria().getArrivalDate());
        this.clearCalendar(cal);
        Calendar now = Calendar.getInstance();
        this.clearCalendar(now);
        // The comparison is by day only. An arrival today at 09:00 against now at 15:00 gives two
        // equal midnights, so the entry is kept; yesterday's is removed.
        if (cal.before(now)) {
          indexesToDelete.add(i);
        }
      }
    }
    if (indexesToDelete.size() > 0) {
      // Removing from the highest index down keeps the remaining indexes valid. For example,
      // deleting [1, 3] from five items removes 3 first, then 1.
      Collections.reverse(indexesToDelete);
      for (Integer indexToDelete : indexesToDelete) {
        // The int cast selects remove(int index); passing the Integer would call remove(Object)
        // and match nothing.
        this.hotelSearchRepoModels.remove((int) indexToDelete);
      }
      // Persists the pruned list so the archive loses past entries too.
      this.saveAsync();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Clear calendar
   *
   * @param calendar The calendar to clear time fields
   */
  private void clearCalendar(Calendar calendar) {
    // Zeroes the time of day so two calendars compare by date alone.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.clear(Calendar.MINUTE);
    calendar.clear(Calendar.SECOND);
    calendar.clear(Calendar.MILLISECOND);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void handleApplicationEvent(ApplicationEvent applicationEvent) {

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void addObserver(Object observer) {
    this.observableManager.addObserver(observer, IHotelRecentlyViewedManager.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeObserver(Object observer) {
    this.observableManager.removeObserver(observer, IHotelRecentlyViewedManager.class);
  }

  /**
   * Save the list
   */
  public void saveAsync() {
    if (this.asyncTask != null) {
      // Cancels the previous pending write so the latest call's list is the one written.
      this.asyncTask.cancel(true);
    }
    this.asyncTask = new AsyncTask<List<HotelSearchRepoModel>, Void, Void>() {
      @Override
      protected Void doInBackground(List<HotelSearchRepoModel>... params) {
        File safeObjectFile = new File(FileUtils.getCacheDir(), FILE_NAME);
        if (params[0] != null) {
          // Passing false truncates the file, so the archive holds only the current list. Write
          // errors are printed and not rethrown.
          try (ObjectOutputStream ous = new ObjectOutputStream(new FileOutputStream(safeObjectFile, false))) {
            ous.writeObject(params[0]);
          } catch (IOException e) {
            e.printStackTrace();
          }
        }

        return null;
      }
    };
    this.asyncTask.execute(new ArrayList<HotelSearchRepoModel>(this.hotelSearchRepoModels));
  }

  /**
   * Save the list synchronously
   */
  public synchronized void save() {
    // Writes on the calling thread, unlike saveAsync.
    File safeObjectFile = new File(FileUtils.getCacheDir(), FILE_NAME);
    if (this.hotelSearchRepoModels != null) {
      try (ObjectOutputStream ous = new ObjectOutputStream(new FileOutputStream(safeObjectFile, false))) {
        ous.writeObject(this.hotelSearchRepoModels);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Gets the hotel search repository models
   *
   * @return The hotel search repository models
   */

  @Override
  public List<HotelSearchRepoModel> getHotelSearchRepoModels() {
    // Returns the live list. Changes made through it are neither saved nor notified.
    return this.hotelSearchRepoModels;
  }

  /**
   * Adds a hotel search repository model
   *
   * @param hotelSearchRepoModel The hotel search repository model to add
   */
  @Override
  public void addHotelSearchRepoModel(HotelSearchRepoModel hotelSearchRepoModel) {
    if (hotelSearchRepoModel == null || hotelSearchRepoModel.getCriteria() == null
        || hotelSearchRepoModel.getHotel() == null) {
      return;
    }
    // equals decides duplicates, and an existing entry moves to the front. For example, [A, B, C]
    // plus B gives [B, A, C].
    if (this.hotelSearchRepoModels.contains(hotelSearchRepoModel)) {
      this.hotelSearchRepoModels.remove(hotelSearchRepoModel);
    }
    // Newest first: index 0 is always the most recently viewed.
    this.hotelSearchRepoModels.add(0, hotelSearchRepoModel);
    this.saveAsync();
    // Observers are keyed by this interface plus the event name string, which listeners must match
    // exactly.
    this.observableManager.notifyObservers(IHotelRecentlyViewedManager.class,
        "hotelRecentlyViewedHasChanged");
  }

  /**
   * Checks if a repository model is in the list
   *
   * @param anObject The hotel repository model to check
   */
  @Override
  public boolean contains(HotelSearchRepoModel anObject) {
    return this.hotelSearchRepoModels.contains(anObject);
  }

  /**
   * Removes a hotel search model from the list
   *
   * @param index The index of the model to remove
   */
  @Override
  public void removeHotelSearchRepoModel(int index) {
    // A negative or too-large index is silently ignored instead of throwing.
    if (this.isIndexOutOfBounds(index)) {
      return;
    }
    this.hotelSearchRepoModels.remove(index);
    this.saveAsync();
    this.observableManager.notifyObservers(IHotelRecentlyViewedManager.class,
        "hotelRecentlyViewedHasChanged");
  }

  /**
   * Removes a list of hotel search repository models
   *
   * @param hotelSearchRepoModels The hotel search repository models to remove
   */
  @Override
  public void removeHotelSearchRepoModels(List<HotelSearchRepoModel> hotelSearchRepoModels) {
    // removeAll drops every element equal to any item in the given list.
    this.hotelSearchRepoModels.removeAll(hotelSearchRepoModels);
    this.saveAsync();
    this.observableManager.notifyObservers(IHotelRecentlyViewedManager.class,
        "hotelRecentlyViewedHasChanged");
  }

  /**
   * Checks if the index is out of bounds or not
   *
   * @param index The index to check
   */
  private boolean isIndexOutOfBounds(int index) {
    return this.hotelSearchRepoModels == null
        || index < 0
        || index >= this.hotelSearchRepoModels.size();
  }
}
