/*
 * Drives the age screen through Robolectric. Each test builds the activity, sets dates by clicking
 * a date field, checking that its picker opens on the shown date, and confirming a new date, then
 * reads the result text views. The first field holds the birth date, which a later screen shows
 * again, while the second starts on today. The three result views give whole years, total days,
 * and months plus days between the two dates. Literal expectations such as "May 20, 1990" and
 * "12,418" assume an English default locale.
 */
package com.calretix.AgeV2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AgeActivityTest {

    /**
     * Builds the age screen through create, start and resume, so its views and click listeners are
     * ready.
     */
    private static AgeActivity open() {
        return Robolectric.buildActivity(AgeActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the date button's picker, checks it starts on the shown date, and sets a new one. */
    private static void pick(Activity activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        Calendar shown = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays current; the MEDIUM format
        // drops it anyway.
        shown.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        // The field's text must equal the picker's starting date in the same format, so field and
        // picker hold one date.
        assertEquals(text(activity, button), DateFormat.getDateInstance(DateFormat.MEDIUM).format(shown.getTime()));

        // Picker months are zero-based while this helper takes 1 for January, so 5 becomes
        // Calendar.MAY.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the confirm click posted to the main thread before the caller reads any text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnTodayWithZeroAge() {
        AgeActivity activity = open();
        String today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Calendar.getInstance().getTime());

        assertEquals(today, text(activity, R.id.textView11));
        assertEquals(today, text(activity, R.id.textView22));
        // With both dates on today the span is empty, so every count is zero.
        assertEquals("0 years", text(activity, R.id.textView001));
        assertEquals("0 days", text(activity, R.id.textView002));
        assertEquals("0 months 0 days", text(activity, R.id.textView003));
    }

    @Test
    public void birthDateIsStoredAndReadBackWhileDateTwoIsNot() {
        AgeActivity activity = open();
        pick(activity, R.id.textView11, 1985, 1, 2);
        // Picking twice checks that the second picker opens on the first picked birth date rather
        // than on today.
        pick(activity, R.id.textView11, 1990, 5, 20);
        pick(activity, R.id.textView22, 2024, 5, 19);

        assertEquals("May 20, 1990", text(activity, R.id.textView11));
        assertEquals("May 19, 2024", text(activity, R.id.textView22));
        // The 34th anniversary falls one day after date two, so only 33 years count.
        assertEquals("33 years", text(activity, R.id.textView001));
        // 34 years of 365 days plus the 9 leap days from 1992 through 2024 give 12,419 days to May
        // 20, 2024; ending a day earlier leaves 12,418.
        assertEquals("12,418 days", text(activity, R.id.textView002));
        assertEquals("408 months 8 days", text(activity, R.id.textView003));

        // A fresh screen shows the stored birth date but starts date two on today again.
        AgeActivity later = open();
        String today = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Calendar.getInstance().getTime());
        assertEquals("May 20, 1990", text(later, R.id.textView11));
        assertEquals(today, text(later, R.id.textView22));
        Calendar now = Calendar.getInstance();
        // month * 100 + day orders dates within a year: with zero-based months, April 30 gives
        // 330, below May 20's 420, so the birthday is still ahead.
        boolean beforeBirthday = now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < Calendar.MAY * 100 + 20;
        // Age here follows the real clock, so the expected count is built the same way instead of
        // being a fixed number.
        assertEquals((now.get(Calendar.YEAR) - 1990 - (beforeBirthday ? 1 : 0)) + " years", text(later, R.id.textView001));
    }

    @Test
    public void yearCountsOnlyFromTheAnniversary() {
        AgeActivity activity = open();
        pick(activity, R.id.textView11, 1990, 5, 20);

        pick(activity, R.id.textView22, 2024, 5, 19);
        assertEquals("33 years", text(activity, R.id.textView001));
        pick(activity, R.id.textView22, 2024, 5, 20);
        assertEquals("34 years", text(activity, R.id.textView001));
        // An earlier month, not just an earlier day, also falls before the anniversary.
        pick(activity, R.id.textView22, 2024, 4, 30);
        assertEquals("33 years", text(activity, R.id.textView001));
    }

    @Test
    public void daysAcrossSummerTimeChangeAreWhole() {
        TimeZone zone = TimeZone.getDefault();
        // New York clocks move forward within March, so this span is one hour short of 31 whole
        // days; truncating 743 hours by 24 would give 30.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            AgeActivity activity = open();
            pick(activity, R.id.textView11, 2024, 3, 1);
            pick(activity, R.id.textView22, 2024, 4, 1);
            assertEquals("31 days", text(activity, R.id.textView002));
        } finally {
            // Restores the old default zone so later tests in the same JVM see it.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void backFinishesTheScreen() {
        AgeActivity activity = open();
        activity.findViewById(R.id.imageViewBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
