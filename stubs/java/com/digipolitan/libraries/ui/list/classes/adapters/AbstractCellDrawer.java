// Stand-in for the outside library com.digipolitan.libraries (ui): base cell drawer holding a layout inflater.
package com.digipolitan.libraries.ui.list.classes.adapters;

import android.content.Context;
import android.view.LayoutInflater;

import com.digipolitan.libraries.ui.list.interfaces.adapters.ICellDrawer;

public abstract class AbstractCellDrawer implements ICellDrawer {

    private final Context context;
    private final LayoutInflater inflater;

    public AbstractCellDrawer(Context aContext) {
        this.context = aContext;
        this.inflater = LayoutInflater.from(aContext);
    }

    protected Context getContext() {
        return this.context;
    }

    protected LayoutInflater getInflater() {
        return this.inflater;
    }
}
