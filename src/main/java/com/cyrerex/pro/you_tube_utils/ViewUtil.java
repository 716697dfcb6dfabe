package com.cyrerex.pro.you_tube_utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Utility methods related to Views.
 */
final class ViewUtil {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private ViewUtil() {}

    /**
     * Generate a value suitable for use in {@code View#setId(int)}.
     */
    static int generateViewId() {
        // Retries when another thread moved the counter between get and compareAndSet, so no two
        // callers get the same id.
        for ( ; ; ) {
            final int result = sNextGeneratedId.get();
            // Keep generated ids within the lower 24 bits.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) return result;
        }
    }
}
