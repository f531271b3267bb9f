/*
 * Draws one list row for a credit card type. getCell reuses the recycled row view when the list
 * passes one, and inflates the card-type layout only when it is null. It then fills the title from
 * the model's card type. The model must be a CreditCardTypeItem, because it is cast without
 * checks.
 */
package com.solrono.lodgeo.compareprices.application.creditcards.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.digipolitan.libraries.ui.list.classes.adapters.AbstractCellDrawer;
import com.digipolitan.libraries.ui.list.classes.adapters.ViewHolder;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.creditcards.CreditCardTypeItem;
import com.solrono.lodgeo.compareprices.application.creditcards.CreditCardUtils;

public class CardTypeItemCellDrawer extends AbstractCellDrawer {

    public CardTypeItemCellDrawer(Context context) {
        super(context);
    }

    @Override
    public View getCell(View convertView, ViewGroup parent, Object model, int position) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.cell_card_type, parent, false);
        }

        CreditCardTypeItem creditCardTypeItem = (CreditCardTypeItem) model;

        TextView cardTypeTitle = ViewHolder.get(convertView, R.id.cell_card_type_title);
        cardTypeTitle.setText(CreditCardUtils.getLabelResForCardType(creditCardTypeItem.getCreditCardType()));
        // The type icon goes on the left of the title; the zeros leave the top, right and bottom
        // without drawables.
        cardTypeTitle.setCompoundDrawablesWithIntrinsicBounds(CreditCardUtils.getIconResForCardType(creditCardTypeItem.getCreditCardType()), 0, 0, 0);
        return convertView;
    }
}
