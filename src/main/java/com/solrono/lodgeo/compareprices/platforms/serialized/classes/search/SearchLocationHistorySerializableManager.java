package com.solrono.lodgeo.compareprices.platforms.serialized.classes.search;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.classes.tasks.AsyncTask;
import com.digipolitan.libraries.foundation.classes.utils.FileUtils;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Destination;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchLocationHistoryManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Destination search history. A destination is just a location: it is not linked with a search criteria or anything
 * else.
 */
public class SearchLocationHistorySerializableManager implements ISingleton, ISearchLocationHistoryManager {

	/**
	 * This file is separate from the hotel manager's destination file, so the two histories never
	 * share entries.
	 */
	public static final String FILE_NAME = "searchlocation.archive";

	private List<Destination> destinations;

	private AsyncTask<List<Destination>, Void, Void> asyncTask;

	/**
	 * Singleton constructor
	 */
	public SearchLocationHistorySerializableManager() {
		// After loading, the list is non-null even when the file is missing or unreadable.
		this.reloadFromDisk();
	}

	/**
	 * Accessor to the shared instance of the singleton
	 *
	 * @return The shared instance singleton
	 */
	public static synchronized SearchLocationHistorySerializableManager getSharedInstance() {
		return SingletonManager.getSharedInstance()
				.getSingleton(SearchLocationHistorySerializableManager.class);
	}

	/**
	 * Retrieves and unserializes the destinations from the saved file.
	 */
	@SuppressWarnings("unchecked")
	private void reloadFromDisk() {
		File file = new File(FileUtils.getCacheDir(), FILE_NAME);
		try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(file))) {
			this.destinations = (List<Destination>) inputStream.readObject();
		}
		catch (Exception e) {
			LogManager.e(e);
		}
		if (this.destinations == null) {
			this.destinations = new ArrayList<>();
		}
	}

	/**
	 * Serialize the destinations in a file
	 */
	public void saveAsync() {
		// The previous pending write is cancelled, and the new task serializes a copy of the
		// list.
		if (this.asyncTask != null) {
			this.asyncTask.cancel(true);
		}
		this.asyncTask = new AsyncTask<List<Destination>, Void, Void>() {
			@Override
			protected Void doInBackground(List<Destination>... params) {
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
		this.asyncTask.execute(new ArrayList<Destination>(this.destinations));
	}

	/**
	 * Serialize the destinations in a file
	 */
	public synchronized void save() {
		File file = new File(FileUtils.getCacheDir(), FILE_NAME);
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
	public List<Destination> getDestinations() {
		return this.destinations;
	}

	@Override
	public void setDestinations(List<Destination> destinations) {
		// The history is cleared first and each item is then added at index 0, so the stored order
		// is the reverse of the input. Every add starts its own save, and a null list throws
		// NullPointerException.
		this.removeDestinations();
		for (Destination destination : destinations) {
			this.addDestination(destination);
		}
	}

	@Override
	public Destination getDestination(int index) {
		// An out-of-range index returns null rather than throwing.
		if (isIndexOutOfBounds(index)) {
			return null;
		}
		return this.destinations.get(index);
	}

	/**
	 * The destination is stored as given, with no copy and no null check. Only the first equal
	 * entry is removed, according to Destination.equals.
	 */
	@Override
	public void addDestination(Destination destination) {
		// Remove duplicates
		this.destinations.remove(destination);

		// Add the destination in position 0
		this.destinations.add(0, destination);

		this.saveAsync();
	}

	@Override
	public void removeDestination(int index) {
		// An invalid index is ignored and nothing is saved.
		if (isIndexOutOfBounds(index)) {
			return;
		}

		// Remove the element from the list
		this.destinations.remove(index);

		// Serialize the destinations
		this.saveAsync();
	}

	@Override
	public void removeDestinations() {
		if (this.destinations != null) {
			this.destinations.clear();
		}
		// The save always runs, so the file is rewritten even if the list was already empty.
		this.saveAsync();
	}

	private boolean isIndexOutOfBounds(int index) {
		return this.destinations == null || index < 0 || index >= this.destinations.size();
	}

}
