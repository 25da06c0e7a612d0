/*
 * Checks that a stopped tracker adds no updates and that a live one reports true, then false, and
 * stops after its callback returns false.
 */
package com.startapp.android.publish.adsCommon.visibility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityTrackerTest {

    @Test
    public void reportsUntilDeclinedOrStopped() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        final View view = new View(activity);
        activity.setContentView(view);
        final List<Boolean> updates = new ArrayList<>();
        // Stopped at once, so the exact list below requires this tracker to add nothing.
        new ViewVisibilityTracker(view, 50, updates::add).stop();
        new ViewVisibilityTracker(view, 50, isVisible -> {
            updates.add(isVisible);
            // Moving right by two thirds of the width leaves about a third visible, under 50
            // percent, so the next report should be false.
            view.offsetLeftAndRight(view.getWidth() * 2 / 3);
            return isVisible;
        });
        // Runs posted and delayed main-looper work for one second before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("[true, false]", updates.toString());
    }
}
