// Stand-in for the outside library com.digipolitan.libraries (foundation): application events sent to the singletons.
package com.digipolitan.libraries.foundation.interfaces.singletons;

public enum ApplicationEvent {
    /** The application came to the foreground: its first activity started. */
    DID_BECOME_ACTIVE,
    /** The application went to the background: its last activity stopped. */
    WILL_RESIGN_ACTIVE
}
