// Stand-in for the outside library com.digipolitan.libraries (ui): child-view lookup cached in the row's tag.
package com.digipolitan.libraries.ui.list.classes.adapters;

import android.util.SparseArray;
import android.view.View;

/**
 * The first lookup of an id in a row searches the row and keeps the child in a SparseArray stored
 * as the row's tag; later lookups read it from there. A row whose tag is already something else is
 * searched every time and its tag is left alone.
 */
public final class ViewHolder {

    private ViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View aView, int anId) {
        Object tag = aView.getTag();
        SparseArray<View> holder;
        if (tag instanceof SparseArray) {
            holder = (SparseArray<View>) tag;
        } else if (tag == null) {
            holder = new SparseArray<>();
            aView.setTag(holder);
        } else {
            return aView.findViewById(anId);
        }
        View child = holder.get(anId);
        if (child == null) {
            child = aView.findViewById(anId);
            if (child != null) {
                holder.put(anId, child);
            }
        }
        return (T) child;
    }
}
