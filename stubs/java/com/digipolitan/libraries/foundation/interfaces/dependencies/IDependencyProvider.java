// Stand-in for the outside library com.digipolitan.libraries (foundation): a provider that builds or returns the object bound to an interface.
package com.digipolitan.libraries.foundation.interfaces.dependencies;

import java.util.Map;

public interface IDependencyProvider {

    /**
     * Returns the object to inject.
     * @param options free options, may be empty
     */
    Object provide(Map<String, Object> options);
}
