// Stand-in for the outside library com.digipolitan.libraries (foundation): a module of interface bindings, registered in setUp.
package com.digipolitan.libraries.foundation.classes.dependencies;

import com.digipolitan.libraries.foundation.interfaces.dependencies.IDependencyProvider;

import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DependencyModule {

    /** Interface to binding: an implementation Class or an IDependencyProvider. */
    private final Map<Class<?>, Object> bindings = new LinkedHashMap<>();

    /** The module name; the simple class name unless overridden. */
    public String getName() {
        return this.getClass().getSimpleName();
    }

    /** Registers the module's bindings; called by DependencyInjectorManager.addModule. */
    public abstract void setUp();

    /**
     * Binds an interface to an implementation built through its no-arg constructor on each inject.
     * @param anImplementation the concrete implementation class
     * @param anInterface the type it is injected as
     */
    protected void register(Class<?> anImplementation, Class<?> anInterface) {
        if (anImplementation == null || anInterface == null) {
            throw new IllegalArgumentException("The implementation and the interface must not be null");
        }
        if (!anInterface.isAssignableFrom(anImplementation)) {
            throw new IllegalArgumentException(anImplementation.getName() + " does not implement " + anInterface.getName());
        }
        if (anImplementation.isInterface() || Modifier.isAbstract(anImplementation.getModifiers())) {
            throw new IllegalArgumentException(anImplementation.getName() + " is not a concrete class");
        }
        synchronized (this.bindings) {
            this.bindings.put(anInterface, anImplementation);
        }
    }

    /**
     * Binds an interface to a provider that is asked on each inject.
     * @param aProvider the provider
     * @param anInterface the type it is injected as
     */
    protected void register(IDependencyProvider aProvider, Class<?> anInterface) {
        if (aProvider == null || anInterface == null) {
            throw new IllegalArgumentException("The provider and the interface must not be null");
        }
        synchronized (this.bindings) {
            this.bindings.put(anInterface, aProvider);
        }
    }

    /** The binding for the type, or null. */
    Object getBinding(Class<?> anInterface) {
        synchronized (this.bindings) {
            return this.bindings.get(anInterface);
        }
    }
}
