/*
 * Two callbacks that an implementer supplies, one for resume and one for pause.
 */
package com.cyrerex.pro.map_wap.data;

public interface RefreshView {

    public void onCallResume();

    public void onCallPause();

}
