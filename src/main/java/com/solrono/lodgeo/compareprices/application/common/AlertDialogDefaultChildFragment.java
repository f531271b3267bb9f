/*
 * Shows the standard alert body inside an AlertDialogFragment: a title, an icon, a Spannable
 * message, an optional framed text and up to two buttons. Values arrive through the setters or the
 * five-argument factory before the view is built. onCreateView copies them into the views once, so
 * a later setter call does not change a visible dialog. Each button first tells the listener,
 * passing the stored tag, then dismisses the parent AlertDialogFragment. onSaveInstanceState and
 * onReceiveBundle write and read the same keys, so the text values survive recreation but the
 * listener is not stored.
 */
package com.solrono.lodgeo.compareprices.application.common;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.ui.classes.fragments.AbstractFragment;
import com.solrono.lodgeo.compareprices.R;

/**
 * Default child fragement for AlertDialogFragment. Is a view to display
 * an alert dialog message with a positive button if the positive button label is not null
 * and a negative button if the negative button label is not null
 */
public class AlertDialogDefaultChildFragment extends AbstractFragment {

  /**
   * Keys under which onSaveInstanceState stores each field and onReceiveBundle reads it back. A
   * key must be identical in both methods, or that value comes back null (or 0 for the icon).
   */
  private static final String DIALOG_TITLE_BUNDLE_KEY = "DIALOG_TITLE";
  private static final String DIALOG_ICON_RES_BUNDLE_KEY = "DIALOG_ICON_RES";
  private static final String DIALOG_TEXT_BUNDLE_KEY = "DIALOG_TEXT";
  private static final String DIALOG_FRAMED_TEXT_BUNDLE_KEY = "DIALOG_FRAMED";
  private static final String DIALOG_POSITIVE_TEXT_BUNDLE_KEY = "IALOG_POSITIVE_TEXT";
  private static final String DIALOG_NEGATIVE_TEXT_BUNDLE_KEY = "DIALOG_NEGATIVE_TEXT";
  private static final String DIALOG_LISTENER_TAG_BUNDLE_KEY = "DIALOG_LISTENER_TAG";

  /**
   * Content fields, filled by the setters and read only in onCreateView; a null button label hides
   * that button.
   */
  private String dialogTitle;
  private int dialogIconRes;
  private Spannable dialogText;
  private String dialogFramedText;
  private String dialogPositiveText;
  private String dialogNegativeText;
  private IAlertDialogDefaultChildFragmentListener listener;
  private String listenerTag;

  /**
   * View references looked up in onCreateView; they stay null until the view has been created.
   */
  private TextView title;
  private ImageView icon;
  private TextView contentText;
  private TextView positiveButton;
  private TextView negativeButton;
  private TextView framedTextView;

  /**
   * Returns an instance with every field unset, so the caller must call the setters before the
   * view is created, as AlertDialogFragmentBuilder.show does.
   */
  public static AlertDialogDefaultChildFragment newInstance() {
    return DependencyInjectorHelper.inject(AlertDialogDefaultChildFragment.class);
  }

  /**
   * Instantiation from title, icon, text, framed text and positive button.
   *
   * @param dialogTitle title of the dialog
   * @param dialogIconRes icon of the dialog
   * @param dialogText description content of the dialog alert
   * @param dialogFramedText framed text
   * @param dialogPositiveText label of the positive button
   * @return new AlertDialogChildFragment instance
   */
  public static AlertDialogDefaultChildFragment newInstance(
      String dialogTitle,
      int dialogIconRes,
      Spannable dialogText,
      String dialogFramedText,
      String dialogPositiveText
  ) {
    // No negative label is set here, so a dialog made this way shows at most the positive button.
    AlertDialogDefaultChildFragment f = DependencyInjectorHelper.inject(AlertDialogDefaultChildFragment.class);

    f.setDialogTitle(dialogTitle);
    f.setDialogIconRes(dialogIconRes);
    f.setDialogText(dialogText);
    f.setDialogFramedText(dialogFramedText);
    f.setDialogPositiveText(dialogPositiveText);

    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each id below must exist in the returned view, because the lines that follow use these
    // references without null checks.
    View v = super.onCreateView(inflater, container, savedInstanceState);
    title = searchView(R.id.fragment_alert_dialog_base_title, v, TextView.class);
    icon = searchView(R.id.fragment_alert_dialog_base_content_icon, v, ImageView.class);
    contentText = searchView(R.id.fragment_alert_dialog_base_content_text, v, TextView.class);
    framedTextView = searchView(R.id.fragment_alert_dialog_base_content_framed, v, TextView.class);
    positiveButton = searchView(R.id.fragment_alert_dialog_base_positive_button, v, TextView.class);
    negativeButton = searchView(R.id.fragment_alert_dialog_base_negative_button, v, TextView.class);

    title.setText(dialogTitle);
    icon.setImageResource(dialogIconRes);
    contentText.setText(dialogText);

    // The framed text is hidden for both null and empty strings. The buttons below are hidden only
    // on null, so an empty label still shows an empty button.
    if (dialogFramedText != null && !dialogFramedText.isEmpty()) {
      framedTextView.setVisibility(View.VISIBLE);
      framedTextView.setText(dialogFramedText);
    } else {
      framedTextView.setVisibility(View.GONE);
    }

    if (dialogNegativeText != null) {
      negativeButton.setText(dialogNegativeText);

      negativeButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // The listener is optional; with none set, the click only dismisses the dialog.
          if (listener != null) {
            listener.onNegativeButtonClick(listenerTag);
          }

          // Requires this fragment to be a child of an AlertDialogFragment. Any other parent fails
          // the cast, and having no parent gives a NullPointerException on dismiss.
          AlertDialogFragment parentFragment = (AlertDialogFragment) getParentFragment();
          parentFragment.dismiss();
        }

      });
      negativeButton.setVisibility(View.VISIBLE);
    } else {
      negativeButton.setVisibility(View.GONE);
    }

    if (dialogPositiveText != null) {
      positiveButton.setText(dialogPositiveText);

      positiveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onPositiveButtonClick(listenerTag);
          }
          AlertDialogFragment parentFragment = (AlertDialogFragment) getParentFragment();
          parentFragment.dismiss();
        }
      });

      positiveButton.setVisibility(View.VISIBLE);

      // The background depends on whether a negative button sits beside this one. Alone, it gets
      // the bottom-rounded drawable; paired, it gets the bottom-right-rounded one.
      if (dialogNegativeText == null) {
        positiveButton.setBackgroundResource(R.drawable.dark_sky_blue_bottom_rounded_bg);
      } else {
        positiveButton.setBackgroundResource(R.drawable.dark_sky_blue_bottom_right_rounded_bg);
      }
    } else {
      positiveButton.setVisibility(View.GONE);
    }

    // AlertDialogFragment's root view cancels the dialog on click. Making this view clickable
    // stops taps inside the card here, so they do not close the dialog.
    v.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Consume clicks so they do not reach the dialog background
      }
    });

    return v;
  }

  /**
   * Layout resource handed to AbstractFragment; it must contain every id looked up in
   * onCreateView.
   */
  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_alert_dialog_base;
  }

  /**
   * Set dialog title.
   *
   * @param dialogTitle to set
   */
  public void setDialogTitle(String dialogTitle) {
    this.dialogTitle = dialogTitle;
  }

  /**
   * Set icon resource.
   *
   * @param dialogIconRes icon resource
   */
  public void setDialogIconRes(int dialogIconRes) {
    this.dialogIconRes = dialogIconRes;
  }

  /**
   * Set content text.
   *
   * @param dialogText description content of the dialog alert
   */
  public void setDialogText(Spannable dialogText) {
    this.dialogText = dialogText;
  }

  /**
   * Set framed text.
   *
   * @param dialogFramedText framed text
   */
  public void setDialogFramedText(String dialogFramedText) {
    this.dialogFramedText = dialogFramedText;
  }

  /**
   * Set positive button label.
   *
   * @param dialogPositiveText label content
   */
  public void setDialogPositiveText(String dialogPositiveText) {
    this.dialogPositiveText = dialogPositiveText;
  }

  /**
   * Set negative button label.
   *
   * @param dialogNegativeText label content
   */
  public void setDialogNegativeButton(String dialogNegativeText) {
    // A non-null label makes onCreateView show the negative button and switches the positive
    // button to its paired background.
    this.dialogNegativeText = dialogNegativeText;
  }

  public IAlertDialogDefaultChildFragmentListener getListener() {
    return listener;
  }

  /**
   * Set listener managing positive / negative button click.
   *
   * @param listener to set
   */
  public void setListener(IAlertDialogFragmentListener listener) {
    // Casts to IAlertDialogDefaultChildFragmentListener, so passing a listener that implements
    // only IAlertDialogFragmentListener throws ClassCastException. Null passes through the cast.
    this.listener = (IAlertDialogDefaultChildFragmentListener) listener;
  }

  public String getListenerTag() {
    return listenerTag;
  }

  /**
   * The tag is handed back unchanged in onPositiveButtonClick and onNegativeButtonClick, so one
   * listener can tell several dialogs apart.
   */
  public void setListenerTag(String listenerTag) {
    this.listenerTag = listenerTag;
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    bundle.putString(DIALOG_TITLE_BUNDLE_KEY, dialogTitle);
    bundle.putInt(DIALOG_ICON_RES_BUNDLE_KEY, dialogIconRes);
    // Only the characters of the Spannable are stored. Any spans are dropped, and onReceiveBundle
    // rebuilds a plain SpannableString from the string.
    bundle.putString(DIALOG_TEXT_BUNDLE_KEY, dialogText != null ? dialogText.toString() : null);
    bundle.putString(DIALOG_FRAMED_TEXT_BUNDLE_KEY, dialogFramedText);
    bundle.putString(DIALOG_POSITIVE_TEXT_BUNDLE_KEY, dialogPositiveText);
    bundle.putString(DIALOG_NEGATIVE_TEXT_BUNDLE_KEY, dialogNegativeText);
    bundle.putString(DIALOG_LISTENER_TAG_BUNDLE_KEY, listenerTag);
  }

  @Override
  protected void onReceiveBundle(Bundle bundle) {
    // Reads back the keys written by onSaveInstanceState. The listener is not among them and keeps
    // whatever value this instance holds.
    super.onReceiveBundle(bundle);
    dialogTitle = bundle.getString(DIALOG_TITLE_BUNDLE_KEY);
    dialogIconRes = bundle.getInt(DIALOG_ICON_RES_BUNDLE_KEY);
    dialogText = bundle.getString(DIALOG_TEXT_BUNDLE_KEY) != null ? new SpannableString(bundle.getString(DIALOG_TEXT_BUNDLE_KEY)) : null;
    dialogFramedText = bundle.getString(DIALOG_FRAMED_TEXT_BUNDLE_KEY);
    dialogPositiveText = bundle.getString(DIALOG_POSITIVE_TEXT_BUNDLE_KEY);
    dialogNegativeText = bundle.getString(DIALOG_NEGATIVE_TEXT_BUNDLE_KEY);
    listenerTag = bundle.getString(DIALOG_LISTENER_TAG_BUNDLE_KEY);
  }
}
