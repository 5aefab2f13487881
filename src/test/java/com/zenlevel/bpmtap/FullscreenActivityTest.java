/*
 * Clicks the tap-tempo screen's root layout under Robolectric and checks the tempo, tap count and
 * label after one tap, a second tap, and a tap after a long pause.
 */
package com.zenlevel.bpmtap;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    @Test
    public void tapsShowBeatsPerMinute() throws Exception {
        FullscreenActivity activity = Robolectric.setupActivity(FullscreenActivity.class);
        TextView top = activity.findViewById(R.id.top_line), bottom = activity.findViewById(R.id.bottom_line);
        View label = activity.findViewById(R.id.bpm_string), root = (View) top.getParent();
        root.performClick();
        assertEquals("N/A 1 tap", top.getText() + " " + bottom.getText());
        Thread.sleep(500);
        root.performClick();
        // A 500 ms gap means 120 per minute; the delta of 45 accepts 30 to 120, allowing for sleep
        // overshoot.
        assertEquals(75, Double.parseDouble(top.getText() + ""), 45);
        assertEquals("2 taps", bottom.getText());
        assertTrue(label.isShown());
        // The next tap after this longer pause is expected to restart the count at one.
        Thread.sleep(2100);
        root.performClick();
        assertEquals("N/A 1 tap", top.getText() + " " + bottom.getText());
        assertFalse(label.isShown());
    }
}
