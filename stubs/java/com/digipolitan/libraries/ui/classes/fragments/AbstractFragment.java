// Stand-in for the outside library com.digipolitan.libraries (ui): base support fragment that inflates its layout resource.
package com.digipolitan.libraries.ui.classes.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * onCreate hands a non-null saved-state bundle to onReceiveBundle, so restored fields are set
 * before onCreateView, which inflates getLayoutRes() into the container without attaching it.
 */
public abstract class AbstractFragment extends Fragment {

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        if (aSavedInstanceState != null) {
            this.onReceiveBundle(aSavedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater anInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        return anInflater.inflate(this.getLayoutRes(), aContainer, false);
    }

    /**
     * The layout inflated by onCreateView.
     */
    protected abstract int getLayoutRes();

    /**
     * Called from onCreate with the saved-state bundle, only when there is one. Does nothing here.
     */
    protected void onReceiveBundle(Bundle aBundle) {
    }

    /**
     * The view with that id under aRoot, cast to aClass; null when there is none.
     */
    protected <T extends View> T searchView(int anId, View aRoot, Class<T> aClass) {
        if (aRoot == null) {
            return null;
        }
        return aClass.cast(aRoot.findViewById(anId));
    }

    /**
     * The screen name reported to analytics: the simple class name unless overridden.
     */
    public String getTrackedViewName() {
        return this.getClass().getSimpleName();
    }
}
