/* Stand-in for Toro's ToroUtil (not served by any registry): written from this app's calls; measures how much of a player view is visible. */
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;

/**
 * Helpers for ToroPlayer implementations.
 */
public final class ToroUtil {

    private ToroUtil() {
    }

    /**
     * Returns the fraction (0..1) of the player view's area that is visible on screen
     * and inside the given parent. Returns 0 when the view or the parent is missing,
     * the view is not attached to a window, or it has no area.
     */
    public static float visibleAreaOffset(ToroPlayer player, @Nullable ViewParent parent) {
        View playerView = player.getPlayerView();
        if (parent == null || playerView.getWindowToken() == null) {
            return 0f;
        }
        long fullArea = (long) playerView.getWidth() * playerView.getHeight();
        if (fullArea <= 0) {
            return 0f;
        }
        Rect visible = new Rect();
        if (!playerView.getGlobalVisibleRect(visible)) {
            return 0f;
        }
        if (parent instanceof View) {
            View parentView = (View) parent;
            Rect parentRect = new Rect();
            if (!parentView.getGlobalVisibleRect(parentRect) || !visible.intersect(parentRect)) {
                return 0f;
            }
        }
        long visibleArea = (long) visible.width() * visible.height();
        float offset = visibleArea / (float) fullArea;
        return Math.max(0f, Math.min(1f, offset));
    }
}
