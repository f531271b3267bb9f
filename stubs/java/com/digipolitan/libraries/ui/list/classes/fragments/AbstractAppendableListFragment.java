// Stand-in for the outside library com.digipolitan.libraries (ui): fragment showing an AppendableListAdapter in a ListView.
package com.digipolitan.libraries.ui.list.classes.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.digipolitan.libraries.ui.classes.fragments.AbstractFragment;
import com.digipolitan.libraries.ui.classes.navigation.NavigationFragmentController;
import com.digipolitan.libraries.ui.list.classes.adapters.AppendableListAdapter;
import com.digipolitan.libraries.ui.list.interfaces.adapters.ICellDrawer;

/**
 * onCreateView inflates the layout and finds its list: the view with id android.R.id.list
 * (@android:id/list in the layout), else the root itself when it is a ListView, else the first
 * ListView in the layout. It then builds a new adapter on createCellDrawer(), lets
 * configureAdapter() fill it, sets it on the list, and sends row clicks to onCellClick.
 */
public abstract class AbstractAppendableListFragment extends AbstractFragment {

    private AppendableListAdapter adapter;
    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater anInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
        View view = super.onCreateView(anInflater, aContainer, aSavedInstanceState);
        this.listView = findListView(view);
        this.adapter = new AppendableListAdapter(this.createCellDrawer());
        this.configureAdapter();
        if (this.listView != null) {
            this.listView.setAdapter(this.adapter);
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> aParent, View aView, int aPosition, long anId) {
                    int index = aPosition - AbstractAppendableListFragment.this.listView.getHeaderViewsCount();
                    if (index >= 0 && index < AbstractAppendableListFragment.this.adapter.getCount()) {
                        AbstractAppendableListFragment.this.onCellClick(AbstractAppendableListFragment.this.adapter, index);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Builds the cell drawer the adapter draws its rows with.
     */
    protected abstract ICellDrawer createCellDrawer();

    /**
     * Called once the adapter exists, before it is set on the list: the place to append the first
     * items. Does nothing here.
     */
    protected void configureAdapter() {
    }

    protected AppendableListAdapter getAdapter() {
        return this.adapter;
    }

    protected ListView getListView() {
        return this.listView;
    }

    /**
     * A row was clicked; anIndex is its position in the adapter. Does nothing here.
     */
    public void onCellClick(AppendableListAdapter anAdapter, int anIndex) {
    }

    /**
     * A controller over the fragment manager holding this fragment when that manager has a back
     * stack to pop; null otherwise (not added, or shown without a back stack, e.g. in a dialog).
     */
    public NavigationFragmentController getNavigationFragmentController() {
        FragmentManager manager = this.getFragmentManager();
        if (manager == null || manager.getBackStackEntryCount() == 0) {
            return null;
        }
        return new NavigationFragmentController(manager);
    }

    private static ListView findListView(View aView) {
        if (aView == null) {
            return null;
        }
        View list = aView.findViewById(android.R.id.list);
        if (list instanceof ListView) {
            return (ListView) list;
        }
        return findFirstListView(aView);
    }

    private static ListView findFirstListView(View aView) {
        if (aView instanceof ListView) {
            return (ListView) aView;
        }
        if (aView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) aView;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findFirstListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
