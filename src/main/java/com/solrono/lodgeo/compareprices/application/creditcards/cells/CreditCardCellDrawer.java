/*
 * Draws one saved-card row and forwards its taps to an ICreditCardCellListener by row position.
 * getCell inflates or reuses the row view, and fillCardCell rebinds every widget. Click handlers
 * are reset on each call, so a recycled view never keeps the previous card's state or position.
 * With a null listener, both taps do nothing.
 */
package com.solrono.lodgeo.compareprices.application.creditcards.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.digipolitan.libraries.ui.component.classes.DGImageView;
import com.digipolitan.libraries.ui.component.classes.DGTextView;
import com.digipolitan.libraries.ui.list.classes.adapters.AbstractCellDrawer;
import com.digipolitan.libraries.ui.list.classes.adapters.ViewHolder;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.common.IAlertDialogFragmentListener;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;

public class CreditCardCellDrawer extends AbstractCellDrawer {

    private ICreditCardCellListener listener;

    public CreditCardCellDrawer(Context context, ICreditCardCellListener listener) {
        super(context);
        this.listener = listener;

    }

    @Override
    public View getCell(View convertView, ViewGroup parent, Object model, final int position) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.cell_credit_card, parent, false);
        }

        // The model is cast to CreditCard without checks, so the adapter must pass only cards to
        // this drawer.
        fillCardCell(convertView, (CreditCard) model, position);

        return convertView;
    }

    private void fillCardCell(View view, CreditCard card, final int position) {

        DGImageView cardTick = ViewHolder.get(view, R.id.cell_credit_card_tick);
        // A null default flag counts as not default. The default card's tick shows as selected and
        // cannot be tapped. Its click handler is cleared because a recycled view may still carry
        // one from a non-default row.
        if (Boolean.TRUE.equals(card.getIsDefault())) {
            cardTick.setSelected(true);
            cardTick.setEnabled(false);
            cardTick.setOnClickListener(null);
        } else {
            cardTick.setSelected(false);
            cardTick.setEnabled(true);
            cardTick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The tick flips at once for visual feedback, before the listener learns
                        // which position was tapped.
                        v.setSelected(!v.isSelected());
                        listener.onCardDefaultClick(position);
                    }
                }
            });
        }

        View editButton = ViewHolder.get(view, R.id.cell_credit_card_edit_button);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onCardEditClick(position);
                }
            }
        });

        DGImageView cardTypeImage = ViewHolder.get(view, R.id.cell_credit_card_card);
        cardTypeImage.setImageResource(card.getTypeIconRes());

        DGTextView cardValue = ViewHolder.get(view, R.id.cell_credit_card_value);
        cardValue.setText(card.getLastFour());

        DGTextView cardType = ViewHolder.get(view, R.id.cell_credit_card_card_title);
        // A label resource of zero or less means there is none. The text is blanked so that a
        // recycled row does not show the previous card's type.
        if (card.getTypeLabelRes() > 0) {
            cardType.setText(card.getTypeLabelRes());
        } else {
            cardType.setText("");
        }
    }

    public ICreditCardCellListener getListener() {
        return listener;
    }

    public void setListener(IAlertDialogFragmentListener listener) {
        this.listener = (ICreditCardCellListener) listener;
    }
}
