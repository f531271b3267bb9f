// Stand-in for the outside library com.digipolitan.libraries (foundation): the registry of dependency modules and the injector.
package com.digipolitan.libraries.foundation.classes.dependencies;

import com.digipolitan.libraries.foundation.interfaces.dependencies.IDependencyProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DependencyInjectorManager {

    private static final DependencyInjectorManager SHARED_INSTANCE = new DependencyInjectorManager();

    private final List<DependencyModule> modules = new ArrayList<>();

    public static DependencyInjectorManager getSharedInstance() {
        return SHARED_INSTANCE;
    }

    /**
     * Sets the module up and adds it. A binding of a later module wins over the same binding of an
     * earlier one.
     */
    public void addModule(DependencyModule aModule) {
        if (aModule == null) {
            throw new IllegalArgumentException("The module must not be null");
        }
        aModule.setUp();
        synchronized (this.modules) {
            this.modules.add(aModule);
        }
    }

    /** Removes every module; AbstractApplication calls it when a new application starts. */
    public void removeAllModules() {
        synchronized (this.modules) {
            this.modules.clear();
        }
    }

    /**
     * Returns the object bound to the type by the latest module binding it: the provider's object,
     * or a new instance of the bound implementation. A type bound by no module gets a new instance
     * through its no-arg constructor when it is a concrete class.
     * @throws IllegalStateException for an unbound interface or abstract class, or when the
     * instance cannot be built
     */
    public <T> T inject(Class<T> aClass) {
        if (aClass == null) {
            throw new IllegalArgumentException("The class to inject must not be null");
        }
        Object binding = null;
        synchronized (this.modules) {
            for (int i = this.modules.size() - 1; i >= 0 && binding == null; i--) {
                binding = this.modules.get(i).getBinding(aClass);
            }
        }
        Object instance;
        if (binding instanceof IDependencyProvider) {
            instance = ((IDependencyProvider) binding).provide(new HashMap<String, Object>());
        } else if (binding instanceof Class) {
            instance = newInstance((Class<?>) binding);
        } else if (!aClass.isInterface() && !Modifier.isAbstract(aClass.getModifiers())) {
            instance = newInstance(aClass);
        } else {
            throw new IllegalStateException("No dependency registered for " + aClass.getName());
        }
        return aClass.cast(instance);
    }

    /** A new instance through the no-argument constructor; its checked exceptions are wrapped. */
    public static <T> T newInstance(Class<T> aClass) {
        try {
            Constructor<T> constructor = aClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException("Cannot create " + aClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + aClass.getName(), e);
        }
    }
}
