/*
 * Renders one state row in a list, reusing the country cell layout and its text view. The cell
 * view is inflated only when there is no view to recycle, and the text shows the state name,
 * followed by its code when the code is not null.
 */
package com.solrono.lodgeo.compareprices.application.countries.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.digipolitan.libraries.ui.component.classes.DGTextView;
import com.digipolitan.libraries.ui.list.classes.adapters.AbstractCellDrawer;
import com.digipolitan.libraries.ui.list.classes.adapters.ViewHolder;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.countries.CountryState;

public class SelectStateCellDrawer extends AbstractCellDrawer {

    private Context context;

    public SelectStateCellDrawer(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getCell(View convertView, ViewGroup parent, Object model, int position) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.cell_country, parent, false);
        }
        CountryState countryState = (CountryState)model;
        DGTextView textView = ViewHolder.get(convertView, R.id.cell_country_textview);

        // With code "NY" the text reads the name followed by " (+NY)"; a null code leaves the name
        // alone.
        if (countryState.getCode() != null) {
            String stateCode = " (+" + countryState.getCode() + ")";
            textView.setText(countryState.getName() + stateCode);
        } else {
            textView.setText(countryState.getName());
        }

        return convertView;
    }
}
