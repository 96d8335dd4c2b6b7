package com.calretix.AgeV2;

import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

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
}
