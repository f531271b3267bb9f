// Stand-in for the outside library com.digipolitan.libraries (ui): options of a fragment navigation step.
package com.digipolitan.libraries.ui.classes.navigation;

public class FragmentControllerOptions {

    private final boolean animated;

    public FragmentControllerOptions(boolean anAnimated) {
        this.animated = anAnimated;
    }

    public boolean isAnimated() {
        return this.animated;
    }
}
