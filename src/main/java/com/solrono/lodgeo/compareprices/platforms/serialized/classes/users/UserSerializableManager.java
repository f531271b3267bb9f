/*
 * Persists the connected LoggedUser as JSON in a file, keeps a copy of it in memory, and tells
 * registered observers when the user connects, changes or disconnects. The constructor asks the
 * parent repository for all stored users and takes the first one as the connected user when the
 * listener receives a non-empty list. Each change goes through setConnectedUser or
 * updateConnectedUser, which empty the repository, add back only the new user, and then notify
 * observers under the IUserManager key. reloadFromDisk swaps the in-memory repository for one
 * built from the file with nested user, address and country proxies.
 */
package com.solrono.lodgeo.compareprices.platforms.serialized.classes.users;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.foundation.classes.factories.MappingModelFactory;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.classes.observables.ObservableManager;
import com.digipolitan.libraries.foundation.classes.parsers.JsonParser;
import com.digipolitan.libraries.foundation.classes.repositories.files.JsonFileRepository;
import com.digipolitan.libraries.foundation.classes.repositories.memory.InMemoryModelRepository;
import com.digipolitan.libraries.foundation.classes.singletons.SingletonManager;
import com.digipolitan.libraries.foundation.classes.streams.DGFileInputStream;
import com.digipolitan.libraries.foundation.classes.tasks.TaskResponse;
import com.digipolitan.libraries.foundation.classes.transformers.dataformats.JsonTransformer;
import com.digipolitan.libraries.foundation.classes.transformers.models.ModelTransformer;
import com.digipolitan.libraries.foundation.classes.utils.FileUtils;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;
import com.digipolitan.libraries.foundation.interfaces.tasks.ITaskResultListener;
import com.solrono.lodgeo.compareprices.domains.classes.users.LoggedUser;
import com.solrono.lodgeo.compareprices.domains.interfaces.users.IUserManager;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.AddressProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.locations.CountryProxy;
import com.solrono.lodgeo.compareprices.platforms.webservices.classes.proxies.users.LoggedUserProxy;

import java.io.File;
import java.util.Collection;
import java.util.List;

public class UserSerializableManager extends JsonFileRepository<LoggedUser> implements IUserManager, ISingleton {

    /**
     * Name of the file placed in the documents directory by the no-argument constructor.
     */
    public static final String FILE_NAME = "user.archive";

    private LoggedUser connectedUser;

    private ObservableManager observableManager;

    public UserSerializableManager() {
        this(new File(FileUtils.getDocumentsDir(), FILE_NAME));
    }

    /**
     * Constructor.
     * @param aFile the json file.
     */
    public UserSerializableManager(File aFile) {
        super(aFile, LoggedUser.class);
        this.observableManager = DependencyInjectorHelper.inject(ObservableManager.class);
        // The first stored user, if any, becomes the connected user
        this.getAll(new ITaskResultListener<List<LoggedUser>>() {
            @Override
            public void onResult(TaskResponse<List<LoggedUser>> taskResponse) {
                // Both checks must pass: no exception and a non-null result. An empty list leaves
                // connectedUser null.
                if (taskResponse.getException() == null && taskResponse.getResult() != null) {
                    List<LoggedUser> result = taskResponse.getResult();
                    if (result != null && result.size() > 0) {
                        UserSerializableManager.this.connectedUser = result.get(0);
                    }
                }
            }
        });
    }

    /**
     * Delegates to SingletonManager, keyed by this class.
     */
    public static UserSerializableManager getSharedInstance() {
        return SingletonManager.getSharedInstance().getSingleton(UserSerializableManager.class);
    }

    public void reloadFromDisk() {
        try {
            LoggedUserProxy proxy = new LoggedUserProxy();
            // Setters are cleared on each proxy before the transformers are nested, country under
            // address and then address under user, so stored users are read back with those nested
            // objects.
            proxy.removeAllSetters();
            AddressProxy adressProxy = new AddressProxy();
            adressProxy.removeAllSetters();
            CountryProxy countryProxy = new CountryProxy();
            countryProxy.removeAllSetters();
            ModelTransformer transCountry = new ModelTransformer(countryProxy);
            adressProxy.setObjectTransformer("country", transCountry);
            ModelTransformer trans = new ModelTransformer(adressProxy);
            proxy.setObjectTransformer("address", trans);
            // If building the stream or the repository throws, the error is logged and the field
            // keeps whatever it held before, so an earlier repository survives a failed reload.
            this.inMemoryModelRepository = new LInMemoryModelRepository(new DGFileInputStream(this.getFile()), new JsonParser(), new MappingModelFactory(proxy), new JsonTransformer());
        } catch (Exception exc) {
            LogManager.e(exc);
        }
        // Fall back to an empty repository when the file could not be read
        if (inMemoryModelRepository == null) {
            // A null collection gives an empty repository, used only when no repository was ever
            // assigned.
            inMemoryModelRepository = new InMemoryModelRepository((Collection) null, new JsonTransformer());
        }
    }

    @Override
    public void handleApplicationEvent(ApplicationEvent applicationEvent) {
    }

    public LoggedUser getConnectedUser() {
        return this.connectedUser;
    }

    /**
     * Replacing the stored content with just this user keeps at most one user in the repository.
     * Passing null leaves the repository empty and reports onUserDisconnected. Exceptions thrown
     * while notifying observers are swallowed, so callers never see them.
     */
    public void setConnectedUser(LoggedUser connectedUser) {
        this.connectedUser = connectedUser;
        this.removeAll();
        if (this.connectedUser != null) {
            this.add(this.connectedUser);
        }
        try {
            if (connectedUser != null) {
                observableManager.notifyObservers(IUserManager.class, "onUserConnected");
            } else {
                observableManager.notifyObservers(IUserManager.class, "onUserDisconnected");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same storage steps as setConnectedUser, but a non-null user is reported as onUserUpdated
     * instead of onUserConnected.
     */
    @Override
    public void updateConnectedUser(LoggedUser user) {
        this.connectedUser = user;
        this.removeAll();
        if (this.connectedUser != null) {
            this.add(this.connectedUser);
        }
        try {
            if (user != null) {
                observableManager.notifyObservers(IUserManager.class, "onUserUpdated");
            } else {
                observableManager.notifyObservers(IUserManager.class, "onUserDisconnected");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void disconnectUser() {
        this.setConnectedUser(null);
    }

    /**
     * Observers are registered under IUserManager, the same key that notifyObservers uses, so they
     * receive the connect, update and disconnect events.
     */
    @Override
    public void addObserver(Object aObserver) {
        this.observableManager.addObserver(aObserver, IUserManager.class);
    }

    @Override
    public void removeObserver(Object aObserver) {
        this.observableManager.removeObserver(aObserver, IUserManager.class);
    }
}
