// Stand-in for the outside library com.digipolitan.libraries (ui): list adapter whose rows are appended and drawn by an ICellDrawer.
package com.digipolitan.libraries.ui.list.classes.adapters;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.digipolitan.libraries.ui.list.interfaces.adapters.ICellDrawer;

import java.util.ArrayList;
import java.util.List;

public class AppendableListAdapter extends BaseAdapter {

    private final ICellDrawer cellDrawer;
    private final List<Object> data = new ArrayList<>();
    private Object extra;

    public AppendableListAdapter(ICellDrawer aCellDrawer) {
        this.cellDrawer = aCellDrawer;
    }

    /**
     * Adds the items after the current ones and refreshes the list. The extra object (for example
     * paging information) is kept and can be read back with getExtra.
     */
    public void appendData(List<? extends Parcelable> anItems, Object anExtra) {
        if (anItems != null) {
            this.data.addAll(anItems);
        }
        this.extra = anExtra;
        this.notifyDataSetChanged();
    }

    public Object getExtra() {
        return this.extra;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int aPosition) {
        return this.data.get(aPosition);
    }

    @Override
    public long getItemId(int aPosition) {
        return aPosition;
    }

    @Override
    public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
        return this.cellDrawer.getCell(aConvertView, aParent, this.getItem(aPosition), aPosition);
    }
}
