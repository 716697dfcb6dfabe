package com.cyrerex.pro.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.cyrerex.pro.holder.BaseViewHolder;
import com.cyrerex.pro.holder.ViewHolderFactory;
import com.cyrerex.pro.model.BaseItem;

import im.ene.toro.CacheManager;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<BaseViewHolder<? extends BaseItem>> implements CacheManager {
    private List<? extends BaseItem> mListItems;

    RecyclerView mRecyclerView;

    FragmentManager fragmentManager;

    public MyAdapter(RecyclerView recyclerView, List<? extends BaseItem> items , FragmentManager fragmentManager) {
        setHasStableIds(true);
        this.mRecyclerView = recyclerView;
        this.mListItems = items;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public BaseViewHolder<? extends BaseItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.buildViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
        @SuppressWarnings("unchecked")

        final BaseItem item = mListItems.get(position);

        holder.onBind(fragmentManager,position, item);
    }

    @Override public int getItemCount() {
        return mListItems.size();
    }

    @Override public long getItemId(int position) {
        return position;
    }

    @Override public int getItemViewType(int position) {
        return mListItems.get(position).getViewType();
    }

    @Nullable @Override public Object getKeyForOrder(int order) {
        return order;
    }

    @Nullable @Override public Integer getOrderForKey(@NonNull Object key) {
        return (Integer) key;
    }
}
