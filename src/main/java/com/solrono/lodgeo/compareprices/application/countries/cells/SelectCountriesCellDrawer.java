/*
 * Renders one country row in a list. It inflates a new cell view or reuses the one given, writes
 * the country name into its text view with the calling code when allowed, and puts a flag drawable
 * on the left when a drawable is found for the country code.
 */
package com.solrono.lodgeo.compareprices.application.countries.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.digipolitan.libraries.ui.component.classes.DGTextView;
import com.digipolitan.libraries.ui.list.classes.adapters.AbstractCellDrawer;
import com.digipolitan.libraries.ui.list.classes.adapters.ViewHolder;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.domains.classes.locations.Country;

public class SelectCountriesCellDrawer extends AbstractCellDrawer {

    private Context context;
    /**
     * When false, the calling code is left out even if the country has one; the one-argument
     * constructor sets it to true.
     */
    private boolean displayCallingCode;

    public SelectCountriesCellDrawer(Context context) {
        super(context);
        this.context = context;
        this.displayCallingCode = true;
    }

    public SelectCountriesCellDrawer(Context context, boolean displayCallingCode) {
        super(context);
        this.context = context;
        this.displayCallingCode = displayCallingCode;
    }

    @Override
    public View getCell(View convertView, ViewGroup parent, Object model, int position) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.cell_country, parent, false);
        }
        Country country = (Country)model;
        DGTextView textView = ViewHolder.get(convertView, R.id.cell_country_textview);

        // Leading zeros are stripped, so a calling code of "0044" shows as the name followed by "
        // (+44)".
        if (country.getCallingCode() != null && this.displayCallingCode) {
            String callingCode = " (+" + country.getCallingCode().replaceFirst("^0*", "") + ")";
            textView.setText(country.getName() + callingCode);
        } else {
            textView.setText(country.getName());
        }

        // Clears any flag left on a recycled view before this row's flag is looked up.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (country.getCode() != null) {
            // A code of "FR" looks up the drawable named flags_fr; getIdentifier returns 0 when no
            // such drawable exists, and the row then keeps no flag.
            String imageName = "flags_" + country.getCode().toLowerCase();
            int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
            if (resId != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            }
        }

        return convertView;
    }
}
