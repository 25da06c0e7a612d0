/*
 * Decides whether a view is shown on screen with at least visibleThreshold percent of its area
 * visible.
 */
package com.startapp.android.publish.adsCommon.visibility;

import android.graphics.Rect;
import android.view.View;

final class VisibilityChecker {

    static boolean isVisible(final View view, final int visibleThreshold) {
        final Rect rect = new Rect();
        // Long math keeps area products from overflowing int; threshold 50 on a 100x100 view needs
        // 5000 visible pixels.
        return view != null && view.isShown() && view.getGlobalVisibleRect(rect)
                && 100L * rect.width() * rect.height() >= (long) visibleThreshold * view.getWidth() * view.getHeight();
    }
}
