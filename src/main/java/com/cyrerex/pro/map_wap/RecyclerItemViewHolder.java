/*
 * Holds one list row together with the text view inside it, so the row's text can be set without
 * looking the view up again; newInstance finds that view by id in the given row layout and hands
 * both to the constructor.
 */
package com.cyrerex.pro.map_wap;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;

public class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView mItemTextView;

    public RecyclerItemViewHolder(final View itemView, final TextView itemTextView) {
        super(itemView);
        mItemTextView = itemTextView;
    }

    public static RecyclerItemViewHolder newInstance(final View parent) {
        final TextView itemTextView = parent.findViewById(R.id.itemTextView);
        return new RecyclerItemViewHolder(parent, itemTextView);
    }

    public void setItemText(CharSequence text) {
        mItemTextView.setText(text);
    }
}
