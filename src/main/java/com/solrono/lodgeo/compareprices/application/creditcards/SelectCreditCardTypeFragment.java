/*
 * Shows a selectable list of credit card types and reports the user's choice. newInstance builds
 * the fragment through the dependency injector and stores the listener and an optional filter.
 * When the base list fragment configures the adapter, buildItems turns the enum values into list
 * items, keeping only those the filter allows. A tap sends the chosen type to the listener, pops
 * this screen from the navigation controller if there is one, and dismisses the parent if it is a
 * dialog fragment.
 */
package com.solrono.lodgeo.compareprices.application.creditcards;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.ui.classes.navigation.FragmentControllerOptions;
import com.digipolitan.libraries.ui.list.classes.adapters.AppendableListAdapter;
import com.digipolitan.libraries.ui.list.classes.fragments.AbstractAppendableListFragment;
import com.digipolitan.libraries.ui.list.interfaces.adapters.ICellDrawer;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.common.IAlertDialogFragmentListener;
import com.solrono.lodgeo.compareprices.application.creditcards.cells.CardTypeItemCellDrawer;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

import java.util.ArrayList;
import java.util.List;

public class SelectCreditCardTypeFragment extends AbstractAppendableListFragment {

    private ISelectCreditCardTypeListener listener;

    /**
     * Null means every type except UNKNOWN is offered; an empty list offers none.
     */
    @Nullable
    private List<CreditCardType> acceptedCreditCardType;

    public static SelectCreditCardTypeFragment newInstance(ISelectCreditCardTypeListener listener) {
        return newInstance(listener, null);
    }

    public static SelectCreditCardTypeFragment newInstance(ISelectCreditCardTypeListener listener,
                                               @Nullable List<CreditCardType> acceptedCreditCardType) {
        // buildItems reads the filter in configureAdapter, so the filter has to be set before the
        // base list fragment calls that method.
        SelectCreditCardTypeFragment fragment =
                DependencyInjectorHelper.inject(SelectCreditCardTypeFragment.class);
        fragment.setListener(listener);
        fragment.setAcceptedCreditCardType(acceptedCreditCardType);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void configureAdapter() {
        getAdapter().appendData(buildItems(), null);
    }

    private List<? extends Parcelable> buildItems() {
        List<CreditCardTypeItem> items = new ArrayList<>();
        // Items follow the enum's declaration order, and because the loop runs over the enum,
        // duplicates in the filter list never add a row twice.
        for (CreditCardType creditCardType : CreditCardType.values()) {

            if (creditCardType != CreditCardType.UNKNOWN && (getAcceptedCreditCardType() == null || getAcceptedCreditCardType().contains(creditCardType))) {
                items.add(new CreditCardTypeItem(creditCardType));
            }
        }
        return items;
    }


    @Override
    public void onCellClick(AppendableListAdapter appendableListAdapter, int index) {
        // The listener is told first, so it receives the type before this screen is popped or its
        // dialog dismissed.
        CreditCardTypeItem cCardTypeItem = (CreditCardTypeItem)getAdapter().getItem(index);
        if (listener != null) {
            listener.onCreditCardTypeSelected(cCardTypeItem.getCreditCardType());
        }
        if (getNavigationFragmentController() != null) {
            getNavigationFragmentController().popFragment(new FragmentControllerOptions(true));
        }
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment)getParentFragment()).dismiss();
        }
    }

    public ISelectCreditCardTypeListener getListener() {
        return listener;
    }

    /**
     * Takes the wider alert dialog listener type but casts it, so any non-null listener that is
     * not an ISelectCreditCardTypeListener throws ClassCastException; null is stored as is, and
     * taps then notify no one.
     */
    public void setListener(IAlertDialogFragmentListener listener) {
        this.listener = (ISelectCreditCardTypeListener)listener;
    }

    @Override
    protected ICellDrawer createCellDrawer() {
        return new CardTypeItemCellDrawer(getActivity());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_select_card_type;
    }

    @Override
    public String getTrackedViewName() {
        return "Select card type";
    }

    @Nullable
    public List<CreditCardType> getAcceptedCreditCardType() {
        return acceptedCreditCardType;
    }

    public void setAcceptedCreditCardType(@Nullable List<CreditCardType> acceptedCreditCardType) {
        this.acceptedCreditCardType = acceptedCreditCardType;
    }
}
