// Stand-in for the outside library com.digipolitan.libraries (foundation): observers grouped by a key, notified by method name.
package com.digipolitan.libraries.foundation.classes.observables;

import com.digipolitan.libraries.foundation.classes.loggers.LogManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Observers are held strongly until removed, so an observer must remove itself when it goes away.
 */
public class ObservableManager {

    private final Map<Class<?>, List<Object>> observers = new HashMap<>();

    public ObservableManager() {
    }

    /** Registers the observer under the key; registering it twice has no further effect. */
    public void addObserver(Object anObserver, Class<?> aKey) {
        if (anObserver == null) {
            return;
        }
        synchronized (this.observers) {
            List<Object> list = this.observers.get(aKey);
            if (list == null) {
                list = new ArrayList<>();
                this.observers.put(aKey, list);
            }
            if (indexOf(list, anObserver) < 0) {
                list.add(anObserver);
            }
        }
    }

    public void removeObserver(Object anObserver, Class<?> aKey) {
        synchronized (this.observers) {
            List<Object> list = this.observers.get(aKey);
            if (list == null) {
                return;
            }
            int index = indexOf(list, anObserver);
            if (index >= 0) {
                list.remove(index);
            }
            if (list.isEmpty()) {
                this.observers.remove(aKey);
            }
        }
    }

    /**
     * Calls the public no-argument method of that name, on the calling thread, on every observer
     * registered under the key. Observers without such a method are skipped; an exception thrown
     * by one observer is logged and does not stop the others.
     */
    public void notifyObservers(Class<?> aKey, String aMethodName) {
        List<Object> snapshot;
        synchronized (this.observers) {
            List<Object> list = this.observers.get(aKey);
            if (list == null) {
                return;
            }
            snapshot = new ArrayList<>(list);
        }
        for (Object observer : snapshot) {
            Method method;
            try {
                method = observer.getClass().getMethod(aMethodName);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                method.setAccessible(true);
                method.invoke(observer);
            } catch (InvocationTargetException e) {
                LogManager.e(e.getCause());
            } catch (IllegalAccessException | RuntimeException e) {
                LogManager.e(e);
            }
        }
    }

    private static int indexOf(List<Object> aList, Object anObserver) {
        for (int i = 0; i < aList.size(); i++) {
            if (aList.get(i) == anObserver) {
                return i;
            }
        }
        return -1;
    }
}
