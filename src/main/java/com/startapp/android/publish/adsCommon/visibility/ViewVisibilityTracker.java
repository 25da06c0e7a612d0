/*
 * Polls a view's visibility against a threshold every 100 ms and reports each result to a
 * listener, rescheduling only while the listener returns true. Calling stop cancels any pending
 * check.
 */
package com.startapp.android.publish.adsCommon.visibility;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewVisibilityTracker {

    /**
     * Held weakly so tracking does not keep the view alive; once collected, null is passed to the
     * checker.
     */
    @NonNull
    private final WeakReference<View> view;

    private final int visibleThreshold;

    /**
     * Bound to the constructing thread's Looper, so checks and listener calls run on that thread.
     */
    @NonNull
    private final Handler handler = new Handler();

    public ViewVisibilityTracker(@NonNull final View view,
                                 final int visibleThreshold,
                                 @NonNull final UpdateListener listener) {

        this.view = new WeakReference<>(view);
        this.visibleThreshold = visibleThreshold;

        // Polls the view's visibility every 100 ms for as long as the listener asks to continue.
        handler.postDelayed(new Runnable() {

            @Override
            public final void run() {
                boolean isVisible = VisibilityChecker.isVisible(ViewVisibilityTracker.this.view.get(),
                        ViewVisibilityTracker.this.visibleThreshold);

                boolean continueTracking = listener.onUpdate(isVisible);

                if (continueTracking) {
                    // Re-posting the same Runnable keeps at most one check pending.
                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    public final void stop() {
        // A null token removes every pending callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public interface UpdateListener {
        /**
         * Return true to keep polling, false to stop after this check.
         */
        boolean onUpdate(final boolean isVisible);
    }
}
