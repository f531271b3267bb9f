/*
 * Exercises the credit card entry pieces inside a Robolectric FragmentActivity: type detection,
 * the Luhn check, logos and labels from CreditCardUtils, the type list and the month-and-year
 * picker shown in an AlertDialogFragment, and the saved card row drawer. One Calls object serves
 * as the listener for every piece and records each callback in order, so tests compare its list
 * against an expected sequence. inDialog shows a fragment and idles so its views exist before they
 * are read. Calling idle() again after a tap lets the dismissal transaction run before the test
 * checks that the fragment is gone.
 */
package com.solrono.lodgeo.compareprices.application;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.digipolitan.libraries.ui.classes.fragments.AbstractFragment;
import com.solrono.lodgeo.compareprices.R;
import com.solrono.lodgeo.compareprices.application.common.AlertDialogFragment;
import com.solrono.lodgeo.compareprices.application.common.pickers.IMonthYearDateFragmentListener;
import com.solrono.lodgeo.compareprices.application.common.pickers.MonthYearDateFragment;
import com.solrono.lodgeo.compareprices.application.creditcards.CreditCardTypeItem;
import com.solrono.lodgeo.compareprices.application.creditcards.CreditCardUtils;
import com.solrono.lodgeo.compareprices.application.creditcards.ISelectCreditCardTypeListener;
import com.solrono.lodgeo.compareprices.application.creditcards.SelectCreditCardTypeFragment;
import com.solrono.lodgeo.compareprices.application.creditcards.cells.CreditCardCellDrawer;
import com.solrono.lodgeo.compareprices.application.creditcards.cells.ICreditCardCellListener;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCard;
import com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.solrono.lodgeo.compareprices.application.creditcards.CreditCardUtils.getCreditCardType;
import static com.solrono.lodgeo.compareprices.application.creditcards.CreditCardUtils.validateAgainstLuhn;
import static com.solrono.lodgeo.compareprices.domains.classes.payments.CreditCardType.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies resources, views and the support FragmentManager on the JVM, and setUp
 * gives each test a fresh activity.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEntryJobsTest {

    /** Records each call; listens to the type list, the month and year picker and the card rows. */
    static class Calls implements ISelectCreditCardTypeListener, IMonthYearDateFragmentListener, ICreditCardCellListener {
        /**
         * Callbacks are appended in the order they arrive, and tests compare this list exactly, so
         * any extra or reordered call fails them.
         */
        final List<Object> calls = new ArrayList<>();

        public void onCreditCardTypeSelected(CreditCardType aType) { calls.add(aType); }

        /**
         * Adds two entries, tag first and then date, which is why the picker test reads indexes 0
         * and 1.
         */
        public void onDateSelected(String aTag, Date aDate) { calls.add(aTag); calls.add(aDate); }

        /**
         * Positions are encoded as strings such as "default:1" so they can sit in the same list as
         * the other calls.
         */
        public void onCardDefaultClick(int aPosition) { calls.add("default:" + aPosition); }

        public void onCardEditClick(int aPosition) { calls.add("edit:" + aPosition); }

        public void onCancel(String aTag) { calls.add("cancel:" + aTag); }

        public void onAlertDialogChildFragmentRestored(AbstractFragment aFragment) { calls.add("restored"); }
    }

    private FragmentActivity activity;
    private FragmentManager fm;
    /**
     * JUnit 4 makes a new test instance for each test, so this list starts empty in every test.
     */
    private final Calls listener = new Calls();

    @Before
    public void setUp() {
        // setup() resumes the activity, so its FragmentManager can take transactions right away.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private void idle() {
        // Posted messages run first, then executePendingTransactions flushes any show or dismiss
        // they queued.
        ShadowLooper.idleMainLooper();
        fm.executePendingTransactions();
    }

    /** Opens aFragment in an alert dialog under aTag, as a screen would. */
    private AlertDialogFragment inDialog(AbstractFragment aFragment, String aTag) {
        // The same Calls object is the dialog's listener, so onCancel and
        // onAlertDialogChildFragmentRestored land in the same list.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(aFragment, listener);
        dialog.show(fm, aTag);
        idle();
        return dialog;
    }

    private String drawableName(int aRes) {
        // Turns a resource id into its entry name, such as "card_logo_visa", so assertions compare
        // readable names rather than generated ids.
        return activity.getResources().getResourceEntryName(aRes);
    }

    private String drawableName(Drawable aDrawable) {
        // The drawable's shadow remembers the resource id it was loaded from, and that id is then
        // mapped to its name.
        return drawableName(shadowOf(aDrawable).getCreatedFromResId());
    }

    private static Date date(int aYear, int aMonth, int aDay) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field first, so the result is midnight of that day and dates built
        // this way compare equal.
        c.clear();
        c.set(aYear, aMonth, aDay);
        return c.getTime();
    }

    private static String yearMonthDay(Date aDate) {
        Calendar c = Calendar.getInstance();
        c.setTime(aDate);
        // Calendar months are zero based, so one is added: date(2030, Calendar.MARCH, 15) prints
        // as "2030-3-15", with no zero padding.
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    // ---------- Card type, Luhn check, logo and label ----------

    @Test
    public void aTypedNumberGetsItsTypeItsLuhnCheckItsLogoAndItsLabel() {
        // Columns: the number, the expected enum name, the logo's drawable entry name and the
        // label text.
        String[][] cards = {
                {"4111111111111111", "VISA", "card_logo_visa", "Visa"},
                {"5555555555554444", "MASTER_CARD", "card_logo_mastercard", "Mastercard"},
                {"378282246310005", "AMERICAN_EXPRESS", "card_logo_americanexpress", "American Express"},
                {"30569309025904", "DINERS_CLUB", "card_logo_dinersclub", "Diners Club"},
                {"6011111111111117", "DISCOVER", "card_logo_discover", "Discover"},
                {"3530111333300000", "JCB", "card_logo_jcb", "JCB"},
        };
        for (String[] card : cards) {
            CreditCardType type = getCreditCardType(card[0]);
            assertEquals(card[1], type.name());
            assertTrue(card[0], validateAgainstLuhn(card[0]));
            assertEquals(card[2], drawableName(CreditCardUtils.getIconResForCardType(type)));
            assertEquals(card[3], activity.getString(CreditCardUtils.getLabelResForCardType(type)));
        }
        // The second digit from the right is doubled, so changing it from 1 to 2 raises the Luhn
        // sum by 2 and it no longer divides by 10.
        assertFalse(validateAgainstLuhn("4111111111111121"));
        // Type detection is independent of the Luhn check, and an unmatched prefix gives UNKNOWN.
        assertEquals(UNKNOWN, getCreditCardType("9999999999999995"));
    }

    @Test
    public void patternsNeedDigitsAndAMinimumLengthAndTheFirstMatchWins() {
        // Six digits are too short for the Visa pattern, while seven already match.
        assertEquals(UNKNOWN, getCreditCardType("411111"));
        assertEquals(VISA, getCreditCardType("4111111"));
        // Patterns accept digits only, so a number still holding spaces is UNKNOWN and must be
        // stripped first.
        assertEquals(UNKNOWN, getCreditCardType("4111 1111 1111 1111"));
        assertEquals(UNKNOWN, getCreditCardType("2221000000000009"));
        assertEquals(DINERS_CLUB, getCreditCardType("36000000000000"));
        assertEquals(JCB, getCreditCardType("3528000000000000"));
        assertEquals(MAESTRO, getCreditCardType("501800000000"));
        // 6304 with 12 more digits fits Laser and Maestro; Laser comes first, Maestro takes it shorter.
        assertEquals(LASER_DEBIT, getCreditCardType("6304000000000000"));
        assertEquals(MAESTRO, getCreditCardType("630400000000"));
        assertEquals(SOLO, getCreditCardType("6334000000000000"));
        // UnionPay also fits 6011… and 65…, but Discover is checked first.
        assertTrue(CreditCardUtils.chinaUnionPayPattern.matcher("6011000000000004").matches());
        assertEquals(DISCOVER, getCreditCardType("6011000000000004"));
        assertEquals(DISCOVER, getCreditCardType("6500000000000000"));
        assertEquals(CHINA_UNION_PAY, getCreditCardType("6240000000000000"));
    }

    @Test
    public void luhnDoublesEverySecondDigitFromTheRightAndRefusesNonDigits() {
        // From the right: 3, then 1 doubled to 2, 7, 8 doubled to 16 giving 7, 9, 3 doubled to 6,
        // 7, 2 doubled to 4, 9, 9 doubled to 18 giving 9, and 7 sum to 70, so the number is valid;
        // a last digit of 0 gives 67.
        assertTrue(validateAgainstLuhn("79927398713"));
        assertFalse(validateAgainstLuhn("79927398710"));
        // An empty string and "0" both sum to 0, so both count as valid.
        assertTrue(validateAgainstLuhn(""));
        assertTrue(validateAgainstLuhn("0"));
        // In "91" the 9 is doubled to 18, giving 9, plus 1 makes 10, so it is valid; in "19" the 1
        // is doubled to 2, plus 9 makes 11, so it is not.
        assertTrue(validateAgainstLuhn("91"));
        assertFalse(validateAgainstLuhn("19"));
        try {
            // A non-digit throws NumberFormatException instead of returning false.
            validateAgainstLuhn("4111 1111");
            fail();
        } catch (NumberFormatException expected) {
        }
        try {
            validateAgainstLuhn(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void typesWithoutALogoGetTheNoLogoAndOnlyUnknownHasNoLabel() {
        assertEquals("card_logo_nologo", drawableName(CreditCardUtils.getIconResForCardType(UNKNOWN)));
        // UNKNOWN's label is resource id 0, which is not a string resource, so the loop below
        // skips it.
        assertEquals(0, CreditCardUtils.getLabelResForCardType(UNKNOWN));
        assertEquals("card_logo_nologo", drawableName(CreditCardUtils.getIconResForCardType(CARTE_SI)));
        assertEquals("card_logo_visa", drawableName(CreditCardUtils.getIconResForCardType(VISA_DEBIT)));
        // SWITCH maps to the drawable whose entry name is exactly "card_logo_swirch".
        assertEquals("card_logo_swirch", drawableName(CreditCardUtils.getIconResForCardType(SWITCH)));
        for (CreditCardType type : CreditCardType.values()) {
            if (type != UNKNOWN) {
                assertNotEquals(type.name(), "", activity.getString(CreditCardUtils.getLabelResForCardType(type)));
            }
        }
    }

    // ---------- Card type list ----------

    @Test
    public void theTypeListShowsTheAcceptedTypesAndATapGivesTheTypeAndClosesTheDialog() {
        // The accepted types are passed as MASTER_CARD, VISA, AMERICAN_EXPRESS, yet row 0 below is
        // Visa, so the list does not keep the order it was given.
        SelectCreditCardTypeFragment types = SelectCreditCardTypeFragment.newInstance(listener,
                Arrays.asList(MASTER_CARD, VISA, AMERICAN_EXPRESS));
        inDialog(types, "types");

        ListView list = (ListView) types.getView().findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Each row is a TextView whose logo is its left compound drawable, at index 0.
        TextView row = (TextView) adapter.getView(0, null, list);
        assertEquals("Visa", row.getText().toString());
        assertEquals("card_logo_visa", drawableName(row.getCompoundDrawables()[0]));
        assertEquals("Mastercard", ((TextView) adapter.getView(1, null, list)).getText().toString());

        // The type reaches the listener synchronously on the click, but the dialog only disappears
        // once idle() runs the dismissal.
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        assertEquals(Collections.singletonList(MASTER_CARD), listener.calls);
        idle();
        assertNull(fm.findFragmentByTag("types"));
    }

    @Test
    public void theTypeListHidesUnknownListsAllForNoFilterAndNoneForAnEmptyOne() {
        // A null filter lists every type except UNKNOWN, while an empty list shows no rows at all
        // rather than acting as no filter.
        assertEquals(CreditCardType.values().length - 1, listed(null));
        assertEquals(0, listed(Collections.<CreditCardType>emptyList()));
    }

    private int listed(List<CreditCardType> anAccepted) {
        Fragment types = SelectCreditCardTypeFragment.newInstance(listener, anAccepted);
        // commitNow puts the fragment straight into the activity content without a dialog, so its
        // view exists as soon as this returns.
        fm.beginTransaction().add(android.R.id.content, types).commitNow();
        ListAdapter adapter = ((ListView) types.getView().findViewById(android.R.id.list)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            assertNotEquals(UNKNOWN, ((CreditCardTypeItem) adapter.getItem(i)).getCreditCardType());
        }
        return adapter.getCount();
    }

    // ---------- Month and year picker ----------

    private MonthYearDateFragment picker() {
        // The tag given here is the one handed back in onDateSelected; the same string is reused
        // as the dialog tag.
        MonthYearDateFragment picker = MonthYearDateFragment.newInstance(listener, "expiry");
        // The bounds and the start date must be set before the picker is shown: the minimum is
        // 2030-03-15, the maximum 2035-06-10 and the start date 2031-07-20.
        picker.setMinDate(date(2030, Calendar.MARCH, 15));
        picker.setMaxDate(date(2035, Calendar.JUNE, 10));
        picker.setCurrentDate(date(2031, Calendar.JULY, 20));
        inDialog(picker, "expiry");
        return picker;
    }

    @Test
    public void thePickerShowsMonthAndYearBringsAnEarlierDateToTheMinimumAndOkGivesIt() {
        MonthYearDateFragment picker = picker();
        DatePicker datePicker = (DatePicker) picker.getView().findViewById(R.id.fragment_month_year_date_picker);
        // The day spinner is found by the platform id "day" in the android package; it is hidden
        // while the month spinner stays visible.
        assertEquals(View.GONE, datePicker.findViewById(
                Resources.getSystem().getIdentifier("day", "id", "android")).getVisibility());
        assertEquals(View.VISIBLE, datePicker.findViewById(
                Resources.getSystem().getIdentifier("month", "id", "android")).getVisibility());
        assertEquals(2031, datePicker.getYear());
        assertEquals(Calendar.JULY, datePicker.getMonth());

        // February 2030 falls before the minimum's month, so the picker moves itself back to March
        // 2030.
        picker.onDateChanged(datePicker, 2030, Calendar.FEBRUARY, 1);
        assertEquals(Calendar.MARCH, datePicker.getMonth());

        picker.getView().findViewById(R.id.fragment_month_year_validate).performClick();
        assertEquals("expiry", listener.calls.get(0));
        // The date given out keeps the minimum's day, 15, because the clamp copies the whole
        // minimum date.
        assertEquals("2030-3-15", yearMonthDay((Date) listener.calls.get(1)));
        idle();
        assertNull(fm.findFragmentByTag("expiry"));
    }

    @Test
    public void boundsCompareYearAndMonthOnlyAndAClampTakesTheBoundsDay() {
        MonthYearDateFragment picker = picker();
        DatePicker datePicker = (DatePicker) picker.getView().findViewById(R.id.fragment_month_year_date_picker);

        // March 2030 is the minimum's month, so day 1 is kept even though it comes before the
        // 15th; only year and month are compared.
        picker.onDateChanged(datePicker, 2030, Calendar.MARCH, 1);
        assertEquals("2030-3-1", yearMonthDay(picker.getCurrentDate()));
        // December 2029 falls before the bound, so the current date becomes the minimum itself,
        // day 15 included.
        picker.onDateChanged(datePicker, 2029, Calendar.DECEMBER, 1);
        assertEquals("2030-3-15", yearMonthDay(picker.getCurrentDate()));
        // June 2035 is the maximum's month, so day 30 stays even though the maximum is the 10th.
        picker.onDateChanged(datePicker, 2035, Calendar.JUNE, 30);
        assertEquals("2035-6-30", yearMonthDay(picker.getCurrentDate()));
        // January 2036 is past the bound, so the current date becomes exactly 2035-06-10.
        picker.onDateChanged(datePicker, 2036, Calendar.JANUARY, 1);
        assertEquals("2035-6-10", yearMonthDay(picker.getCurrentDate()));
    }

    // ---------- Saved card row ----------

    private static CreditCard card(CreditCardType aType, String aLastFour, boolean aDefault) {
        // Builds a card with only the fields the row displays: type, last four digits and the
        // default flag.
        CreditCard card = new CreditCard();
        card.setType(aType);
        card.setLastFour(aLastFour);
        card.setIsDefault(aDefault);
        return card;
    }

    @Test
    public void aCardRowShowsTheCardAndItsTickAndEditButtonTellTheListenerTheRow() {
        FrameLayout parent = new FrameLayout(activity);
        // Created with no listener, so button taps have nowhere to go until setListener is called.
        CreditCardCellDrawer drawer = new CreditCardCellDrawer(activity, null);

        // A null convert view makes getCell inflate a new row; 0 is the row position passed to the
        // listener.
        View row = drawer.getCell(null, parent, card(VISA, "1111", true), 0);
        View tick = row.findViewById(R.id.cell_credit_card_tick);
        assertEquals("card_logo_visa", drawableName(((ImageView) row.findViewById(R.id.cell_credit_card_card)).getDrawable()));
        assertEquals("Visa", ((TextView) row.findViewById(R.id.cell_credit_card_card_title)).getText().toString());
        assertEquals("1111", ((TextView) row.findViewById(R.id.cell_credit_card_value)).getText().toString());
        // The default card's tick is selected and disabled.
        assertTrue(tick.isSelected());
        assertFalse(tick.isEnabled());

        // The row is recycled for another card: without a listener its tick does not toggle.
        assertEquals(row, drawer.getCell(row, parent, card(MASTER_CARD, "4444", false), 1));
        assertEquals("Mastercard", ((TextView) row.findViewById(R.id.cell_credit_card_card_title)).getText().toString());
        // A non-default card re-enables the tick on the recycled row, so the state set for the
        // earlier card does not carry over.
        assertTrue(tick.isEnabled());
        tick.performClick();
        assertFalse(tick.isSelected());

        // Set on the existing drawer, so the row it already built reports taps from now on.
        drawer.setListener(listener);
        tick.performClick();
        row.findViewById(R.id.cell_credit_card_edit_button).performClick();
        assertTrue(tick.isSelected());
        // Both calls carry position 1, the position given to the last getCell for this row.
        assertEquals(Arrays.<Object>asList("default:1", "edit:1"), listener.calls);
    }
}
