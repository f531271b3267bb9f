package com.solrono.lodgeo.compareprices.application.common;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.digipolitan.libraries.foundation.classes.dependencies.DependencyInjectorHelper;
import com.digipolitan.libraries.ui.classes.fragments.AbstractFragment;
import com.digipolitan.libraries.ui.component.classes.DGImageView;
import com.solrono.lodgeo.compareprices.R;

/**
 * Class building dialog effect.
 * Build effect like UIAlertView.
 */
public class AlertDialogFragment extends DialogFragment {

  /**
   * The child is added under this tag, so after recreation onCreateView finds it again instead of
   * adding a second copy.
   */
  private static final String FRAGMENT_TAG = "FRAGMENT";
  private static final String LISTENER_TAG_BUNDLE_KEY = "LISTENER_TAG";
  private static final String LAYOUT_BUNDLE_KEY = "LAYOUT";
  private int animationStyle = R.style.DialogAnimationFadeInFadeOut;
  private AbstractFragment fragment;
  private IAlertDialogFragmentListener listener;
  private String listenerTag;
  private boolean closeButtonDisplayed;
  private int layoutView = R.layout.fragment_alert_dialog;

  /**
   * Instantiation from title, icon, text, framed text and positive button, without listener.
   *
   * @param dialogTitle title of the dialog
   * @param dialogIconRes icon of the dialog
   * @param dialogText description content of the dialog alert
   * @param dialogFramedText framed text
   * @param dialogValidateText label of the positive button
   * @return new AlertDialogFragment instance
   */
  public static AlertDialogFragment newInstance(
      String dialogTitle,
      int dialogIconRes,
      Spannable dialogText,
      String dialogFramedText,
      String dialogValidateText
  ) {
    return newInstance(
        AlertDialogDefaultChildFragment.newInstance(
            dialogTitle,
            dialogIconRes,
            dialogText,
            dialogFramedText,
            dialogValidateText
        ),
        null);
  }

  /**
   * Instantiation from a child fragement, and potentially listener.
   *
   * @param af child fragement to display in the dialog alert
   * @param listener of the dialog
   * @return new AlertDialogFragment instance
   */
  public static AlertDialogFragment newInstance(AbstractFragment af, IAlertDialogFragmentListener listener) {
    AlertDialogFragment f = DependencyInjectorHelper.inject(AlertDialogFragment.class);
    f.setFragment(af);
    // setStyle has to run before the dialog is created, which is why it is applied here at
    // construction.
    f.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogBaseTheme);
    f.setListener(listener);

    return f;
  }

  /**
   * Instantiation from a child fragement, listener, listener tag, and specific layout.
   *
   * @param af child fragement to display in the dialog alert
   * @param listener of the dialog
   * @param listenerTag tag to identifiy the dialog after clicked item
   * @param layoutView specific layout
   * @return new AlertDialogFragment instance
   */
  public static AlertDialogFragment newInstance(
      AbstractFragment af,
      IAlertDialogFragmentListener listener,
      String listenerTag,
      int layoutView) {
    AlertDialogFragment f = DependencyInjectorHelper.inject(AlertDialogFragment.class);
    f.setFragment(af);
    f.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogBaseTheme);
    f.setListener(listener);
    f.setLayoutView(layoutView);
    f.setListenerTag(listenerTag);

    return f;
  }

  /**
   * Instantiation from a child fragement, listener and listener tag.
   *
   * @param af child fragement to display in the dialog alert
   * @param listener of the dialog
   * @param listenerTag tag to identifiy the dialog after clicked item
   * @return new AlertDialogFragment instance
   */
  public static AlertDialogFragment newInstance(
      AbstractFragment af,
      IAlertDialogFragmentListener listener,
      String listenerTag) {

    // Same as the two-argument form plus the tag. The layout stays the default.
    AlertDialogFragment f = newInstance(af, listener);

    f.setListenerTag(listenerTag);

    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only the tag and layout survive recreation. The child, listener, close button flag and
    // animation style fall back to their field values.
    if (savedInstanceState != null) {
      listenerTag = savedInstanceState.getString(LISTENER_TAG_BUNDLE_KEY);
      layoutView = savedInstanceState.getInt(LAYOUT_BUNDLE_KEY, R.layout.fragment_alert_dialog);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(layoutView, container, false);

    // On first creation this commits the child passed to newInstance. When the child manager
    // already holds one under FRAGMENT_TAG, that instance is reused.
    AbstractFragment restoredFragment = (AbstractFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    if (restoredFragment == null) {
      getChildFragmentManager()
          .beginTransaction()
          .replace(R.id.alert_dialog_fragment_container, fragment, FRAGMENT_TAG)
          .commit();
    } else {
      fragment = restoredFragment;

      // Neither the dialog nor the child saves its listener, so the restored child is handed over
      // for the caller to configure again.
      if (listener != null) {
        listener.onAlertDialogChildFragmentRestored(fragment);
      }
    }

    // The child's root consumes its own clicks, so this handler fires only for taps on the area
    // around the content.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancel();
      }
    });

    // closeButtonDisplayed must be set before the view is created. A layout without this view id
    // silently shows no close button.
    if (closeButtonDisplayed) {
      DGImageView closeButton = (DGImageView) view.findViewById(R.id.alert_dialog_fragment_close_button);
      if (closeButton != null) {

        closeButton.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            cancel();
          }
        });
      }
    }

    // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens instead of being
    // covered by it.
    Window window = getDialog().getWindow();
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    return view;
  }

  /**
   * Cancel alert dialog if cancelable.
   */
  public void cancel() {
    // When not cancelable, outside taps and the close button do nothing, and onCancel is not
    // called from here.
    if (!isCancelable()) {
      return;
    }

    if (listener != null) {
      listener.onCancel(listenerTag);
    }
    dismiss();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Applied here because the dialog window exists by now. A later setAnimationStyle takes effect
    // only when the dialog is created again.
    getDialog().getWindow().getAttributes().windowAnimations = getAnimationStyle();
  }

  public int getAnimationStyle() {
    return animationStyle;
  }

  public void setAnimationStyle(int animationStyle) {
    this.animationStyle = animationStyle;
  }

  public AbstractFragment getFragment() {
    return fragment;
  }

  /**
   * Set child fragement.
   *
   * @param fragment child fragment to display
   */
  public void setFragment(AbstractFragment fragment) {
    this.fragment = fragment;
  }

  public boolean isCloseButtonDisplayed() {
    return closeButtonDisplayed;
  }

  public void setCloseButtonDisplayed(boolean closeButtonDisplayed) {
    this.closeButtonDisplayed = closeButtonDisplayed;
  }

  public IAlertDialogFragmentListener getListener() {
    return listener;
  }

  /**
   * Set listener to manage interractions in the dialog.
   *
   * @param listener to set
   */
  public void setListener(IAlertDialogFragmentListener listener) {
    this.listener = listener;
  }

  public String getListenerTag() {
    return listenerTag;
  }

  public void setListenerTag(String listenerTag) {
    this.listenerTag = listenerTag;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putString(LISTENER_TAG_BUNDLE_KEY, listenerTag);
    outState.putInt(LAYOUT_BUNDLE_KEY, layoutView);
    super.onSaveInstanceState(outState);
  }

  /**
   * Set specific layout to dialog.
   *
   * @param layoutView to set
   */
  public void setLayoutView(int layoutView) {
    this.layoutView = layoutView;
  }

}
