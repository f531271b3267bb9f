/*
 * Collects the settings of a simple alert and, in show, turns them into an
 * AlertDialogDefaultChildFragment wrapped in an AlertDialogFragment, which is added to the stored
 * FragmentManager. Title, icon and button labels are optional: their getters fill in default
 * resources on first read, which needs a context. A confirmation dialog gets positive and negative
 * buttons; otherwise a single dismiss button is shown. show clears the fragment manager after
 * adding the dialog, so a builder shows at most once unless setFragmentManager is called again.
 */
package com.solrono.lodgeo.compareprices.application.common;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.solrono.lodgeo.compareprices.R;

/**
 * Class allowing to build an alert dialog.
 */
public class AlertDialogFragmentBuilder {

  /**
   * Resources the getters fall back to when the matching field is still unset.
   */
  private static final int DEFAULT_TITLE = R.string.dialog_title_ooops;
  private static final int DEFAULT_ICON = R.drawable.letter_icon;
  private static final int DEFAULT_OK_LABEL = R.string.dialog_button_ok;
  private static final int DEFAULT_POSITIVE_LABEL = R.string.yes;
  private static final int DEFAULT_NEGATIVE_LABEL = R.string.no;

  /**
   * Transaction tag used by show() when no non-empty listener tag is set.
   */
  public static String MESSAGE_BOX_TAG = "MESSAGE_BOX";

  private Context context;
  private FragmentManager fragmentManager;
  private String title;
  private int icon;
  private String text;
  private String dismissButtonLabel;
  private String positiveButtonLabel;
  private String negativeButtonLabel;
  private IAlertDialogDefaultChildFragmentListener listener;
  private String listenerTag;
  private boolean isConfirmAlertDialog;

  /**
   * Instantiation without text.
   *
   * @param context android context
   * @param fragmentManager android fragment manager
   * @return new instance
   */
  public static AlertDialogFragmentBuilder newInstance(Context context, FragmentManager fragmentManager) {
    // Text stays null here; show then displays an empty message.
    AlertDialogFragmentBuilder builder = DependencyInjectorHelper.inject(AlertDialogFragmentBuilder.class);
    builder.setContext(context);
    builder.setFragmentManager(fragmentManager);

    return builder;

  }

  /**
   * Instantiation from text resource.
   *
   * @param context android context
   * @param fragmentManager android fragment manager
   * @param textRes resource of text content
   * @return new instance
   */
  public static AlertDialogFragmentBuilder newInstance(Context context, FragmentManager fragmentManager, int textRes) {
    AlertDialogFragmentBuilder builder = DependencyInjectorHelper.inject(AlertDialogFragmentBuilder.class);
    builder.setContext(context);
    builder.setFragmentManager(fragmentManager);
    // setText(int) needs the context, so the context is set first. With a null context, the text
    // stays null.
    builder.setText(textRes);

    return builder;
  }

  /**
   * Instantiation from String content.
   *
   * @param context android context
   * @param fragmentManager android fragment manager
   * @param text String content of the dialog
   * @return new instance
   */
  public static AlertDialogFragmentBuilder newInstance(Context context, FragmentManager fragmentManager, String text) {
    AlertDialogFragmentBuilder builder = DependencyInjectorHelper.inject(AlertDialogFragmentBuilder.class);
    builder.setContext(context);
    builder.setFragmentManager(fragmentManager);
    builder.setText(text);

    return builder;
  }

  public Context getContext() {
    return context;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public String getTitle() {
    // The default is resolved lazily through the context, so a null context here throws
    // NullPointerException. Once filled in, the default stays for later reads.
    if (title == null) {
      setTitle(DEFAULT_TITLE);
    }

    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTitle(int titleRes) {
    // Resolved immediately, so the context must already be set.
    this.title = getContext().getString(titleRes);
  }

  public int getIcon() {
    // 0 is treated as unset, so setIcon(0) still ends with DEFAULT_ICON.
    if (icon == 0) {
      setIcon(DEFAULT_ICON);
    }

    return icon;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setText(int textRes) {

    // Unlike the other resource setters, this one leaves the text unchanged when the context is
    // null instead of throwing.
    if (context != null) {
      this.text = getContext().getString(textRes);
    }
  }

  public String getDismissButtonLabel() {
    if (dismissButtonLabel == null) {
      setDismissButtonLabel(DEFAULT_OK_LABEL);
    }

    return dismissButtonLabel;
  }

  public void setDismissButtonLabel(String dismissButtonLabel) {
    this.dismissButtonLabel = dismissButtonLabel;
  }

  public void setDismissButtonLabel(int dismissButtonLabelRes) {
    this.dismissButtonLabel = getContext().getString(dismissButtonLabelRes);
  }

  public String getPositiveButtonLabel() {
    if (positiveButtonLabel == null) {
      setPositiveButtonLabel(DEFAULT_POSITIVE_LABEL);
    }

    return positiveButtonLabel;
  }

  public void setPositiveButtonLabel(String positiveButtonLabel) {
    this.positiveButtonLabel = positiveButtonLabel;
  }

  public void setPositiveButtonLabel(int positiveButtonLabelRes) {
    this.positiveButtonLabel = getContext().getString(positiveButtonLabelRes);
  }

  public String getNegativeButtonLabel() {
    if (negativeButtonLabel == null) {
      setNegativeButtonLabel(DEFAULT_NEGATIVE_LABEL);
    }

    return negativeButtonLabel;
  }

  public void setNegativeButtonLabel(String negativeButtonLabel) {
    this.negativeButtonLabel = negativeButtonLabel;
  }

  public void setNegativeButtonLabel(int negativeButtonLabelRes) {
    this.negativeButtonLabel = getContext().getString(negativeButtonLabelRes);
  }

  public IAlertDialogDefaultChildFragmentListener getListener() {
    return listener;
  }

  /**
   * Set the listener to manage dialog interractions.
   *
   * @param listener to set
   */
  public void setListener(IAlertDialogFragmentListener listener) {
    // Casts to IAlertDialogDefaultChildFragmentListener, so a listener implementing only
    // IAlertDialogFragmentListener throws ClassCastException here rather than in show.
    this.listener = (IAlertDialogDefaultChildFragmentListener) listener;
  }

  public boolean isConfirmAlertDialog() {
    return isConfirmAlertDialog;
  }

  /**
   * Set if the alert dialog is a confirmation one.
   *
   * @param isConfirmAlertDialog value to set
   */
  public void setIsConfirmAlertDialog(boolean isConfirmAlertDialog) {
    // When true, show uses the positive and negative labels (defaults DEFAULT_POSITIVE_LABEL and
    // DEFAULT_NEGATIVE_LABEL). When false, it uses only the dismiss label (default
    // DEFAULT_OK_LABEL).
    this.isConfirmAlertDialog = isConfirmAlertDialog;
  }

  public String getListenerTag() {
    return listenerTag;
  }

  public void setListenerTag(String listenerTag) {
    this.listenerTag = listenerTag;
  }

  /**
   * Call the dialog to be displayed, with a default tag for transaction.
   */
  public void show() {
    show(MESSAGE_BOX_TAG);
  }

  /**
   * Call the dialog to be displayed, with a given tag for transaction.
   *
   * @param transactionTag tag name of the transaction
   */
  public void show(String transactionTag) {

    // A null manager, including one cleared by an earlier show, makes the call a silent no-op.
    if (fragmentManager == null) {
      return;
    }

    AlertDialogDefaultChildFragment alertDialogDefaultChildFragment = AlertDialogDefaultChildFragment.newInstance();

    alertDialogDefaultChildFragment.setDialogTitle(getTitle());
    alertDialogDefaultChildFragment.setDialogIconRes(getIcon());
    // A null text becomes an empty SpannableString, so the child is never given null.
    alertDialogDefaultChildFragment.setDialogText(new SpannableString(getText() != null ? getText() : ""));

    if (isConfirmAlertDialog()) {
      alertDialogDefaultChildFragment.setDialogPositiveText(getPositiveButtonLabel());
      alertDialogDefaultChildFragment.setDialogNegativeButton(getNegativeButtonLabel());
    } else {
      alertDialogDefaultChildFragment.setDialogPositiveText(getDismissButtonLabel());
    }

    if (getListener() != null) {
      alertDialogDefaultChildFragment.setListener(getListener());
    }

    alertDialogDefaultChildFragment.setListenerTag(getListenerTag());

    // The same listener goes to the wrapper, which calls onCancel on taps outside the card or on
    // the close button, and onAlertDialogChildFragmentRestored after recreation. The setListener
    // call below repeats what newInstance already did.
    AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(
        alertDialogDefaultChildFragment,
        getListener());
    alertDialogFragment.setListener(getListener());
    alertDialogFragment.setListenerTag(getListenerTag());

    FragmentTransaction transac = fragmentManager.beginTransaction();

    // Example: listener tag "delete" gives transaction tag "delete". A null or empty listener tag
    // keeps transactionTag, which is MESSAGE_BOX_TAG when called from show().
    String tag = transactionTag;

    if (getListenerTag() != null && !getListenerTag().isEmpty()) {
      tag = getListenerTag();
    }

    transac.add(alertDialogFragment, tag);
    // Allows the commit even after the host's state is saved. In that case the dialog can be lost
    // if the host is recreated.
    transac.commitAllowingStateLoss();

    // Clearing the manager drops the builder's reference to it and makes any further show call
    // return at the null check.
    fragmentManager = null;

  }

}
