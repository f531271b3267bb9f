// Stand-in for the outside library com.digipolitan.libraries (ui): navigation over a fragment manager's back stack.
package com.digipolitan.libraries.ui.classes.navigation;

import android.support.v4.app.FragmentManager;

/**
 * Pops the back stack of the fragment manager that holds the current fragment. The animation
 * option is accepted and not used.
 */
public class NavigationFragmentController {

    private final FragmentManager fragmentManager;

    public NavigationFragmentController(FragmentManager aFragmentManager) {
        this.fragmentManager = aFragmentManager;
    }

    public FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    public void popFragment(FragmentControllerOptions anOptions) {
        if (this.fragmentManager.getBackStackEntryCount() > 0 && !this.fragmentManager.isStateSaved()) {
            this.fragmentManager.popBackStack();
        }
    }
}
