/*
 * Registers the serialized platform's managers for dependency injection. setUp binds five domain
 * manager interfaces (users, hotel search history, location search history, hotel shortlist,
 * recently viewed hotels) to providers. Each provider returns the matching serializable manager
 * from that class's getSharedInstance. Those managers persist their lists in archive files in the
 * cache directory.
 */
package com.solrono.lodgeo.compareprices.platforms.serialized.classes;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyModule;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.interfaces.dependencies.IDependencyProvider;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelRecentlyViewedManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.hotels.IHotelShortlistManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchHotelsHistoryManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.search.ISearchLocationHistoryManager;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.hotels.HotelRecentlyViewedSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.hotels.HotelShortlistSerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.search.SearchHotelsHistorySerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.search.SearchLocationHistorySerializableManager;
import com.solrono.lodgeo.compareprices.platforms.serialized.classes.users.UserSerializableManager;

import java.util.Map;

/**
 * {@link DependencyModule} implementation for using the serialized platform
 *
 */
public class SerializedDependencyModule extends DependencyModule {

  @Override
  public void setUp() {
    // All five registrations share one try block, so an exception from any register call is logged
    // and skips the registrations after it, while earlier ones stay registered.
    try {
      // The anonymous provider's body runs only when provide is called, so getSharedInstance is
      // not invoked during setUp itself.
      register(new IDependencyProvider() {
        @Override
        public Object provide(Map<String, Object> options) {
          return UserSerializableManager.getSharedInstance();
        }
      }, IUserManager.class);

      register(new IDependencyProvider() {
        @Override
        public Object provide(Map<String, Object> options) {
          return SearchHotelsHistorySerializableManager.getSharedInstance();
        }
      }, ISearchHotelsHistoryManager.class);

      register(new IDependencyProvider() {
        @Override
        public Object provide(Map<String, Object> options) {
          return SearchLocationHistorySerializableManager.getSharedInstance();
        }
      }, ISearchLocationHistoryManager.class);

      register(new IDependencyProvider() {
        @Override
        public Object provide(Map<String, Object> options) {
          return HotelShortlistSerializableManager.getSharedInstance();
        }
      }, IHotelShortlistManager.class);

      register(new IDependencyProvider() {
        @Override
        public Object provide(Map<String, Object> options) {
          return HotelRecentlyViewedSerializableManager.getSharedInstance();
        }
      }, IHotelRecentlyViewedManager.class);
    } catch (Exception e) {
      LogManager.e(e);
    }
  }
}
