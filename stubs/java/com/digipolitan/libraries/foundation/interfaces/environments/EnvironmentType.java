// Stand-in for the outside library com.digipolitan.libraries (foundation): the environment the app runs against.
package com.digipolitan.libraries.foundation.interfaces.environments;

public enum EnvironmentType {
    PRODUCTION,
    TEST,
    DEVELOPMENT
}
