// Stand-in for the outside library com.digipolitan.libraries (foundation): holder of the running Application, set by AbstractApplication.
package com.digipolitan.libraries.foundation.classes.applications;

import android.app.Application;

public final class SharedApplicationContext {

    private static volatile Application sharedApplicationContext;

    private SharedApplicationContext() {
    }

    /**
     * Returns the running application.
     * @throws IllegalStateException when no application has been set yet
     */
    public static Application getSharedApplicationContext() {
        Application application = sharedApplicationContext;
        if (application == null) {
            throw new IllegalStateException("The shared application context is not set yet");
        }
        return application;
    }

    /** Called by AbstractApplication as soon as it has a base context. */
    public static void setSharedApplicationContext(Application anApplication) {
        sharedApplicationContext = anApplication;
    }
}
