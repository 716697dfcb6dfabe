/*
 * Serializable base that fixes an int view type at construction, so subclasses can be told apart
 * through getViewType.
 */
package com.cyrerex.pro.model;

import java.io.Serializable;

public abstract class BaseItem implements Serializable {
    public static final int VIEW_TYPE_SPONSER = 0;
    public static final int VIEW_TYPE_PICTURE = 1;
    public static final int VIEW_TYPE_VIDEO = 2;

    private final int mViewType;

    /**
     * Any int is accepted, and nothing checks it against the three constants.
     */
    public BaseItem(final int viewType) {
        mViewType = viewType;
    }

    public int getViewType() {
        return mViewType;
    }

}
