// Stand-in for the outside library com.digipolitan.libraries (foundation): shortcut to inject through the shared DependencyInjectorManager.
package com.digipolitan.libraries.foundation.classes.dependencies;

public final class DependencyInjectorHelper {

    private DependencyInjectorHelper() {
    }

    /** See DependencyInjectorManager.inject. */
    public static <T> T inject(Class<T> aClass) {
        return DependencyInjectorManager.getSharedInstance().inject(aClass);
    }
}
