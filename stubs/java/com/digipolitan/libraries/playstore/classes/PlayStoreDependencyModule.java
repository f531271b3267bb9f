// Stand-in for the outside library com.digipolitan.libraries (playstore): the Play Store dependency module.
package com.digipolitan.libraries.playstore.classes;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyModule;

/**
 * The Play Store module. The app injects nothing it could bind, so it registers nothing.
 */
public class PlayStoreDependencyModule extends DependencyModule {

    public PlayStoreDependencyModule() {
    }

    @Override
    public String getName() {
        return "PlayStore";
    }

    @Override
    public void setUp() {
    }
}
