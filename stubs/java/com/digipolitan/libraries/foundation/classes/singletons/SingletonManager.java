// Stand-in for the outside library com.digipolitan.libraries (foundation): lazy shared instances, per class, that receive the application events.
package com.digipolitan.libraries.foundation.classes.singletons;

import android.os.Handler;
import android.os.Looper;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorManager;
import com.digipolitan.libraries.foundation.classes.loggers.LogManager;
import com.digipolitan.libraries.foundation.interfaces.singletons.ApplicationEvent;
import com.digipolitan.libraries.foundation.interfaces.singletons.ISingleton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SingletonManager {

    private static final SingletonManager SHARED_INSTANCE = new SingletonManager();

    /** Instances in creation order; guarded by itself. */
    private final Map<Class<?>, Object> singletons = new LinkedHashMap<>();

    /** Classes whose constructor is running, to report cycles instead of recursing forever. */
    private final Set<Class<?>> creating = new HashSet<>();

    public static SingletonManager getSharedInstance() {
        return SHARED_INSTANCE;
    }

    /**
     * Returns the instance of the class, creating it through its no-arg constructor on the first
     * call. Creation is serialised and re-entrant: a constructor may fetch other singletons.
     * @throws IllegalStateException when the constructor fails (checked exceptions are wrapped) or
     * when two constructors need each other
     */
    public <T> T getSingleton(Class<T> aClass) {
        if (aClass == null) {
            throw new IllegalArgumentException("The singleton class must not be null");
        }
        synchronized (this.singletons) {
            Object instance = this.singletons.get(aClass);
            if (instance == null) {
                if (!this.creating.add(aClass)) {
                    throw new IllegalStateException("Cyclic creation of the singleton " + aClass.getName());
                }
                try {
                    instance = DependencyInjectorManager.newInstance(aClass);
                } finally {
                    this.creating.remove(aClass);
                }
                this.singletons.put(aClass, instance);
            }
            return aClass.cast(instance);
        }
    }

    /**
     * Sends the event to every ISingleton created so far, in creation order, on the main thread
     * (posted there when called from another thread). An exception thrown by one singleton is
     * logged and does not stop the others.
     */
    public void notifyApplicationEvent(final ApplicationEvent anEvent) {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper != null && Looper.myLooper() != mainLooper) {
            new Handler(mainLooper).post(new Runnable() {
                @Override
                public void run() {
                    SingletonManager.this.dispatchApplicationEvent(anEvent);
                }
            });
        } else {
            this.dispatchApplicationEvent(anEvent);
        }
    }

    /** Forgets every instance; AbstractApplication calls it when a new application starts. */
    public void removeAllSingletons() {
        synchronized (this.singletons) {
            this.singletons.clear();
        }
    }

    private void dispatchApplicationEvent(ApplicationEvent anEvent) {
        List<Object> instances;
        synchronized (this.singletons) {
            instances = new ArrayList<>(this.singletons.values());
        }
        for (Object instance : instances) {
            if (instance instanceof ISingleton) {
                try {
                    ((ISingleton) instance).handleApplicationEvent(anEvent);
                } catch (RuntimeException e) {
                    LogManager.e(e);
                }
            }
        }
    }
}
