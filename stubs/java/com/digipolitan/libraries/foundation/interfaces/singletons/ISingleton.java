// Stand-in for the outside library com.digipolitan.libraries (foundation): a shared instance managed by SingletonManager.
package com.digipolitan.libraries.foundation.interfaces.singletons;

public interface ISingleton {

    /** Called on the main thread for every application event once the instance exists. */
    void handleApplicationEvent(ApplicationEvent anEvent);
}
