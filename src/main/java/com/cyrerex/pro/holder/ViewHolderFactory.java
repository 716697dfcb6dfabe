/*
 * Chooses and inflates the row view holder for a RecyclerView view type: video, sponsor or
 * picture. The default label sits with the video case, so an unknown type also gets a
 * VideoViewHolder and the method never returns null.
 */
package com.cyrerex.pro.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.model.BaseItem;

public class ViewHolderFactory {

    public static BaseViewHolder<? extends BaseItem> buildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            default:
            case BaseItem.VIEW_TYPE_VIDEO:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is passed only so the row gets its layout parameters.
                holder = new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item, parent, false));
                break;
            case BaseItem.VIEW_TYPE_SPONSER:
                holder = new SponserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sponser_list_item, parent, false));
                break;
            case BaseItem.VIEW_TYPE_PICTURE:
                holder = new PicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pic_list_item, parent, false));
                break;


        }
        return holder;
    }

}
