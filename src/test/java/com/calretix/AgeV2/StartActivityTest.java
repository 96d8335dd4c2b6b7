/*
 * Checks the start screen and the ad and consent flow it shares with the age and time screens. The
 * consent form is an AlertDialog whose positive button stores OBTAINED in the app's "consent"
 * SharedPreferences. Screens built after that find the stored status and add an AdView to their
 * ad_view_container; before it, the container stays empty. Other tests cover the banner across the
 * lifecycle, the popup menu, the intents for the two screens, and how often the in-app rating call
 * is logged.
 */
package com.calretix.AgeV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private static FrameLayout banner(Activity activity) {
        return activity.findViewById(R.id.ad_view_container);
    }

    /** Presses the consent form's button, as the user would. */
    private static void consent() {
        // Takes the most recent alert dialog to be the consent form, so call this only after a
        // start screen has opened it and before anything shows another dialog.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work the button click posted to the main thread before the caller checks the
        // container.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void startScreenShowsItsTwoButtons() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        Button age = activity.findViewById(R.id.button1);
        Button time = activity.findViewById(R.id.button2);
        assertEquals(View.VISIBLE, age.getVisibility());
        assertEquals("Age", age.getText().toString());
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("Time", time.getText().toString());
    }

    @Test
    public void firstStartAsksConsentThenLoadsBannerOnceAndLaterStartsLoadItAtOnce() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.b_menu).getVisibility());
        // Until consent is given no banner is added, though the menu button is already visible.
        assertEquals(0, banner(first).getChildCount());

        consent();
        assertTrue(banner(first).getChildAt(0) instanceof AdView);
        // Calling the loader again must not add a second banner, so the count stays at one.
        first.afterLoadBanner();
        assertEquals(1, banner(first).getChildCount());

        // Kept so the next assertion can show that a later start opens no new form.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The stored OBTAINED status lets this start add the banner at once.
        assertTrue(banner(later).getChildAt(0) instanceof AdView);
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void ageAndTimeScreensShowBannerOnlyOnceConsentIsThere() {
        // Only the start screen opens the consent form; the age and time screens built here find
        // consent not yet obtained.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(0, banner(Robolectric.buildActivity(AgeActivity.class).setup().get()).getChildCount());
        assertEquals(0, banner(Robolectric.buildActivity(TimeActivity.class).setup().get()).getChildCount());

        consent();
        assertTrue(banner(Robolectric.buildActivity(AgeActivity.class).setup().get()).getChildAt(0) instanceof AdView);
        assertTrue(banner(Robolectric.buildActivity(TimeActivity.class).setup().get()).getChildAt(0) instanceof AdView);
    }

    @Test
    public void bannerHidesOnPauseShowsOnResumeAndIsDestroyedWithTheScreen() {
        ActivityController<StartActivity> noBanner = Robolectric.buildActivity(StartActivity.class).setup();
        // A full lifecycle with no banner checks that pausing, resuming and destroying cope with
        // its absence.
        noBanner.pause().resume().pause().stop().destroy();

        consent();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        AdView ad = (AdView) banner(controller.get()).getChildAt(0);
        controller.pause();
        // Pausing the screen hides the banner, and resuming shows it again.
        assertEquals(View.INVISIBLE, ad.getVisibility());
        controller.resume();
        assertEquals(View.VISIBLE, ad.getVisibility());
        controller.pause().stop().destroy();
        // The AdView's destroy clears the background its loading set, so a null background shows
        // destroy ran with the screen.
        assertNull(ad.getBackground());
    }

    @Test
    public void menuShowsPrivacyOnlyWhileFlaggedAndOpensFormOrStorePage() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        consent();

        activity.findViewById(R.id.b_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertTrue(menu.findItem(R.id.menu_app_privacy).isVisible());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Menu clicks go straight to the popup's listener, since the popup is never drawn.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(R.id.menu_app_privacy));
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog other than the earlier one shows that the privacy item opened the consent form
        // again.
        assertNotSame(before, form);
        assertTrue(form.isShowing());

        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(R.id.menu_app_apps));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The apps item opens the store's developer page through a view intent; only the URL
        // prefix is checked.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        // The static flag outlives this screen, and the next popup reads it, so the privacy item
        // is hidden.
        AdAdmob.privacy_menu_visiable = false;
        activity.findViewById(R.id.b_menu).performClick();
        assertFalse(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(R.id.menu_app_privacy).isVisible());
    }

    @Test
    public void buttonsOpenAgeAndTimeScreens() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Only these three flags are compared, so the intents may carry others.
        int flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

        activity.findViewById(R.id.button1).performClick();
        Intent age = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgeActivity.class.getName(), age.getComponent().getClassName());
        assertEquals("C", age.getStringExtra("ParamID"));
        assertEquals(flags, age.getFlags() & flags);

        activity.findViewById(R.id.button2).performClick();
        Intent time = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimeActivity.class.getName(), time.getComponent().getClassName());
        assertEquals("C", time.getStringExtra("ParamID"));
        assertEquals(flags, time.getFlags() & flags);
    }

    private static long reviewRequests() {
        // Counts PlayCore log lines naming the in-app rating call; within a test the count only
        // grows, so a rise marks a new request.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(log -> log.msg.contains("requestInAppReview")).count();
    }

    @Test
    public void reviewIsRequestedOnTheThirdStartAndEveryTwentieth() {
        List<Integer> asked = new ArrayList<>();
        StartActivity activity = null;
        // The first three starts go through full activity setup; the third is where the first
        // request is expected.
        for (int start = 1; start <= 3; start++) {
            activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            // A rise in the count records this start once, even if one step logged more than one
            // line.
            if (reviewRequests() > asked.size()) asked.add(start);
        }
        // Later starts call checkRate directly on the last screen, each call counted as one start,
        // which keeps 38 more launches quick.
        for (int start = 4; start <= 41; start++) {
            CRate.checkRate(activity);
            if (reviewRequests() > asked.size()) asked.add(start);
        }
        // Requests come at start 3 and then at starts 20 and 40.
        assertEquals(Arrays.asList(3, 20, 40), asked);
    }
}
