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
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelShortlistManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link IHotelShortlistManager} implementation using serialized archive to persists data
 *
 */
public class HotelShortlistSerializableManager implements ISingleton, IHotelShortlistManager {

  /**
   * The archive name differs from the recently viewed one so the two files never overwrite each
   * other.
   */
  public static final String FILE_NAME = "hotelshortlist.archive";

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
  public HotelShortlistSerializableManager() {
    this.observableManager = DependencyInjectorHelper.inject(ObservableManager.class);
    // Loading is synchronous, so the list is ready once the constructor returns.
    this.reloadFromDisk();
  }

  /**
   * Gets the shared instance
   *
   * @return The shared instance
   */
  public static synchronized HotelShortlistSerializableManager getSharedInstance() {
    return SingletonManager.getSharedInstance().getSingleton(HotelShortlistSerializableManager.class);
  }

  /**
   * Reload the archive
   */
  private void reloadFromDisk() {
    File archives = new File(FileUtils.getCacheDir(), FILE_NAME);
    // Unlike the recently viewed list, entries here are never pruned by date.
    try (ObjectInputStream ous = new ObjectInputStream(new FileInputStream(archives))) {
      this.hotelSearchRepoModels = (List<HotelSearchRepoModel>) ous.readObject();
    } catch (Exception e) {
      // A missing or unreadable archive is logged, and the list falls back to empty, so it is
      // never null after reload.
      LogManager.e(e);
    }
    if (this.hotelSearchRepoModels == null) {
      this.hotelSearchRepoModels = new ArrayList<>();
    }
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
          // Passing false truncates the file, so the archive holds only the current list. Errors
          // are printed, not rethrown.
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
   * {@inheritDoc}
   */
  @Override
  public void handleApplicationEvent(ApplicationEvent applicationEvent) {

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
    if (hotelSearchRepoModel == null || hotelSearchRepoModel.getCriteria() == null || hotelSearchRepoModel.getHotel() == null) {
      return;
    }
    // Appends at the end only when no equal entry exists, so insertion order is kept and
    // duplicates are skipped. The save and notification still happen when nothing changed.
    if (!this.hotelSearchRepoModels.contains(hotelSearchRepoModel)) {
      this.hotelSearchRepoModels.add(hotelSearchRepoModel);
    }
    this.saveAsync();
    // Observers are keyed by this interface plus the event name string, which listeners must match
    // exactly.
    this.observableManager.notifyObservers(IHotelShortlistManager.class, "hotelShortlistHasChanged");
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
    this.observableManager.notifyObservers(IHotelShortlistManager.class, "hotelShortlistHasChanged");
  }

  /**
   * Removes a hotel search repository model
   *
   * @param hotelSearchRepoModel The hotel search repository model to remove
   */
  @Override
  public void removeHotelSearchRepoModel(HotelSearchRepoModel hotelSearchRepoModel) {
    // Removes only the first equal entry, and still saves and notifies when none matched.
    this.hotelSearchRepoModels.remove(hotelSearchRepoModel);
    this.saveAsync();
    this.observableManager.notifyObservers(IHotelShortlistManager.class, "hotelShortlistHasChanged");
  }

  /**
   * Removes all hotel search repository
   */
  @Override
  public void removeHotelSearchRepoModels() {
    if (this.hotelSearchRepoModels != null) {
      // clear keeps the same list object, so references obtained from getHotelSearchRepoModels see
      // it empty.
      this.hotelSearchRepoModels.clear();
    }
    this.saveAsync();
    this.observableManager.notifyObservers(IHotelShortlistManager.class, "hotelShortlistHasChanged");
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

  /**
   * {@inheritDoc}
   */
  @Override
  public void addObserver(Object observer) {
    this.observableManager.addObserver(observer, IHotelShortlistManager.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void removeObserver(Object observer) {
    this.observableManager.removeObserver(observer, IHotelShortlistManager.class);
  }
}
