// Stand-in for the outside library com.digipolitan.libraries (foundation): the device format the app runs on.
package com.digipolitan.libraries.foundation.interfaces.environments;

public enum EnvironmentDeviceFormat {
    PHONE,
    TABLET
}
