/*
 * Drives the alert dialog fragment inside a Robolectric activity. Each test builds a dialog,
 * either with the builder or with the fragment's own factory, and shows it on the activity's
 * support fragment manager. It then flushes the main looper and pending transactions before
 * looking the fragment up by tag. The shared listener turns every callback into a string, so
 * assertions compare the whole ordered call list. A null lookup after a click shows that the
 * dialog was dismissed. The builder helper fixes title, message, listener and listener tag, so
 * each test varies only the confirm flag or the view it inspects.
 */
package com.solrono.lodgeo.compareprices.application;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.digipolitan.libraries.ui.classes.fragments.AbstractFragment;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.common.AlertDialogDefaultChildFragment;
import com.solrono.lodgeo.compareprices.application.common.AlertDialogFragment;
import com.solrono.lodgeo.compareprices.application.common.AlertDialogFragmentBuilder;
import com.solrono.lodgeo.compareprices.application.common.IAlertDialogDefaultChildFragmentListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogJobsTest {

    /** Records each call as "method:tag". */
    static class Calls implements IAlertDialogDefaultChildFragmentListener {
        /**
         * Entries keep call order, and toString gives the exact form the assertions compare, for
         * example [positive:delete].
         */
        final List<String> calls = new ArrayList<>();

        public void onPositiveButtonClick(String aTag) { calls.add("positive:" + aTag); }

        public void onNegativeButtonClick(String aTag) { calls.add("negative:" + aTag); }

        public void onCancel(String aTag) { calls.add("cancel:" + aTag); }

        public void onAlertDialogChildFragmentRestored(AbstractFragment aFragment) { calls.add("restored"); }
    }

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FragmentManager fm;
    /**
     * JUnit makes a new test instance for each test method, so every test starts with a new, empty
     * listener.
     */
    private final Calls listener = new Calls();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the dialogs' show transactions.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
    }

    /**
     * Showing and dismissing are committed later: idling the main looper runs posted work, and
     * executePendingTransactions applies the commit. Only after both does the lookup reflect the
     * last show or dismiss; it returns null once the dialog has been removed.
     */
    private AlertDialogFragment shown(String aTag) {
        ShadowLooper.idleMainLooper();
        fm.executePendingTransactions();
        return (AlertDialogFragment) fm.findFragmentByTag(aTag);
    }

    /**
     * Reads through the dialog's inflated view, so it is only usable after shown(...) has let the
     * dialog create that view.
     */
    private TextView text(AlertDialogFragment aDialog, int anId) {
        return (TextView) aDialog.getView().findViewById(anId);
    }

    /**
     * Robolectric's shadow keeps the resource id a drawable was created from, so icons and
     * backgrounds are compared by id rather than by their pixels.
     */
    private static int resOf(Drawable aDrawable) {
        return shadowOf(aDrawable).getCreatedFromResId();
    }

    /**
     * The listener tag "delete" is also the tag the tests find the fragment under, and every
     * callback entry carries it, as in "positive:delete".
     */
    private AlertDialogFragmentBuilder builder(boolean aConfirm) {
        AlertDialogFragmentBuilder builder = AlertDialogFragmentBuilder.newInstance(activity, fm, "Delete this card?");
        builder.setTitle("Cards");
        builder.setListener(listener);
        builder.setListenerTag("delete");
        builder.setIsConfirmAlertDialog(aConfirm);
        return builder;
    }

    @Test
    public void alertShowsItsLayoutAndOkTellsTheListenerAndDismisses() {
        // Plain alert: the tests expect a single OK button with the fully bottom-rounded
        // background, and no negative button, framed text or close button.
        builder(false).show();
        AlertDialogFragment dialog = shown("delete");

        assertEquals("Cards", text(dialog, R.id.fragment_alert_dialog_base_title).getText().toString());
        assertEquals("Delete this card?", text(dialog, R.id.fragment_alert_dialog_base_content_text).getText().toString());
        ImageView icon = (ImageView) dialog.getView().findViewById(R.id.fragment_alert_dialog_base_content_icon);
        assertEquals(R.drawable.letter_icon, resOf(icon.getDrawable()));
        TextView ok = text(dialog, R.id.fragment_alert_dialog_base_positive_button);
        assertEquals("OK", ok.getText().toString());
        assertEquals(R.drawable.dark_sky_blue_bottom_rounded_bg, resOf(ok.getBackground()));
        assertEquals(View.GONE, text(dialog, R.id.fragment_alert_dialog_base_negative_button).getVisibility());
        assertEquals(View.GONE, text(dialog, R.id.fragment_alert_dialog_base_content_framed).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.alert_dialog_fragment_close_button).getVisibility());

        // One click both notifies and dismisses; the list holds exactly one entry, so no cancel is
        // reported on top of the positive click.
        ok.performClick();
        assertEquals("[positive:delete]", listener.calls.toString());
        assertNull(shown("delete"));
    }

    @Test
    public void confirmShowsYesAndNoAndNoTellsTheListenerAndDismisses() {
        // Confirm mode relabels the positive button Yes and gives it the background rounded only
        // at the bottom right, beside the visible No button.
        builder(true).show();
        AlertDialogFragment dialog = shown("delete");

        TextView yes = text(dialog, R.id.fragment_alert_dialog_base_positive_button);
        TextView no = text(dialog, R.id.fragment_alert_dialog_base_negative_button);
        assertEquals("Yes", yes.getText().toString());
        assertEquals(R.drawable.dark_sky_blue_bottom_right_rounded_bg, resOf(yes.getBackground()));
        assertEquals("No", no.getText().toString());
        assertEquals(View.VISIBLE, no.getVisibility());

        no.performClick();
        assertEquals("[negative:delete]", listener.calls.toString());
        assertNull(shown("delete"));
    }

    @Test
    public void aTapOutsideCancelsOnceWhenCancelableAndDoesNothingWhenNot() {
        builder(false).show();
        AlertDialogFragment dialog = shown("delete");
        // With cancelling turned off, a click on the dialog's root view records nothing and the
        // fragment stays attached.
        dialog.setCancelable(false);
        dialog.getView().performClick();
        assertEquals("[]", listener.calls.toString());
        assertNotNull(shown("delete"));

        // The flag takes effect on the same shown instance; one click now gives exactly one cancel
        // entry and removes the fragment.
        dialog.setCancelable(true);
        dialog.getView().performClick();
        assertEquals("[cancel:delete]", listener.calls.toString());
        assertNull(shown("delete"));
    }

    @Test
    public void theCloseButtonShowsWhenAskedAndCancelsOnce() {
        // The fourth argument, "**** 1111", is what the assertion below finds in the framed text
        // view.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                AlertDialogDefaultChildFragment.newInstance("Cards", R.drawable.letter_icon,
                        new SpannableString("Saved"), "**** 1111", "OK"),
                listener, "saved");
        // Set before show(), so the view created during the show already displays the close
        // button.
        dialog.setCloseButtonDisplayed(true);
        dialog.show(fm, "saved");
        shown("saved");

        assertEquals("**** 1111", text(dialog, R.id.fragment_alert_dialog_base_content_framed).getText().toString());
        View close = dialog.getView().findViewById(R.id.alert_dialog_fragment_close_button);
        assertEquals(View.VISIBLE, close.getVisibility());
        // The close button reports a cancel, not a negative click, under the tag given to
        // newInstance.
        close.performClick();
        assertEquals("[cancel:saved]", listener.calls.toString());
        assertNull(shown("saved"));
    }

    @Test
    public void theBuilderDefaultsToOoopsTheLetterIconOkAndTheMessageBoxTagAndShowsOnce() {
        // Given only a string resource id, with no title, listener or tag, the dialog falls back
        // to the ooops title, the letter icon, an OK button and MESSAGE_BOX_TAG. The message is
        // resolved from the resource, so R.string.yes reads "Yes".
        AlertDialogFragmentBuilder builder = AlertDialogFragmentBuilder.newInstance(activity, fm, R.string.yes);
        builder.show();
        AlertDialogFragment dialog = shown(AlertDialogFragmentBuilder.MESSAGE_BOX_TAG);

        assertEquals(activity.getString(R.string.dialog_title_ooops),
                text(dialog, R.id.fragment_alert_dialog_base_title).getText().toString());
        assertEquals("Yes", text(dialog, R.id.fragment_alert_dialog_base_content_text).getText().toString());
        ImageView icon = (ImageView) dialog.getView().findViewById(R.id.fragment_alert_dialog_base_content_icon);
        assertEquals(R.drawable.letter_icon, resOf(icon.getDrawable()));
        assertEquals("OK", text(dialog, R.id.fragment_alert_dialog_base_positive_button).getText().toString());

        // A second show while the first dialog is still attached adds nothing: no fragment appears
        // under "again", and the manager still holds only one fragment.
        builder.show("again");
        assertNull(shown("again"));
        assertEquals(1, fm.getFragments().size());
    }

    @Test
    public void aDialogWithoutTextShowsAndItsStateIsSaved() {
        // With no message at all the content text is the empty string, not a failure.
        AlertDialogFragmentBuilder.newInstance(activity, fm).show();
        AlertDialogFragment dialog = shown(AlertDialogFragmentBuilder.MESSAGE_BOX_TAG);
        assertEquals("", text(dialog, R.id.fragment_alert_dialog_base_content_text).getText().toString());

        // The no-argument child fragment is shown under its own tag. Saving the activity state
        // while both dialogs are attached must not throw, and that is the only check this step
        // makes.
        AlertDialogFragment.newInstance(AlertDialogDefaultChildFragment.newInstance(), listener, "empty").show(fm, "empty");
        assertNotNull(shown("empty"));
        controller.saveInstanceState(new Bundle());
    }
}
