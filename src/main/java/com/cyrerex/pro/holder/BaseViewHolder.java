/*
 * Base for RecyclerView row holders of BaseItem subtypes: the constructor binds annotated views
 * and click handlers to the row, and adapters then call onBind for each position.
 */
package com.cyrerex.pro.holder;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.cyrerex.pro.model.BaseItem;
import com.mindorks.butterknifelite.ButterKnifeLite;

public abstract class BaseViewHolder<T extends BaseItem> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnifeLite.bind(this, itemView);

    }

    /**
     * Receives the FragmentManager so subclasses can show dialogs from click handlers, plus the
     * adapter position and the item to display.
     */
    public abstract void onBind(FragmentManager fragmentManager, int position,T t);
}
