/*
 * Builds the start screen once and prints the labels of its two buttons. If the latest alert
 * dialog is still showing, it also prints that dialog's message and positive button label. Running
 * it shows what a first start presents; it asserts nothing.
 */
package com.calretix.AgeV2;

import android.app.AlertDialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the device would and prints what its start screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("Start screen: [" + ((Button) activity.findViewById(R.id.button1)).getText()
                + "] [" + ((Button) activity.findViewById(R.id.button2)).getText() + "]");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        }
    }
}
