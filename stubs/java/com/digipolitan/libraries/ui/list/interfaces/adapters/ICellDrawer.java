// Stand-in for the outside library com.digipolitan.libraries (ui): draws one list row for a model.
package com.digipolitan.libraries.ui.list.interfaces.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface ICellDrawer {

    /**
     * The row for aModel; aConvertView is a recycled row to reuse, or null.
     */
    View getCell(View aConvertView, ViewGroup aParent, Object aModel, int aPosition);
}
