/*
 * Linear layout manager whose smooth scrolls run at a fixed, slower pace: smoothScrollToPosition
 * builds a LinearSmoothScroller that takes its direction from this manager and its speed from
 * MILLISECONDS_PER_INCH.
 */
package com.cyrerex.pro.load_more;

import android.content.Context;
import android.graphics.PointF;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;

public class MyCustomLayoutManager extends LinearLayoutManager {
    private Context mContext;
    private static final float MILLISECONDS_PER_INCH = 300f;

    public MyCustomLayoutManager(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return MyCustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel shrinks as density rises, so the speed per inch stays constant;
                // at 160 dpi this gives 300 / 160 = 1.875 ms per pixel.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi; // milliseconds per pixel
            }

        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
