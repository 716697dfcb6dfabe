package com.cyrerex.pro.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.model.BaseItem;
import com.cyrerex.pro.model.GSFactPicItem;
import com.cyrerex.pro.model.GSFactSponserItem;
import com.cyrerex.pro.model.GSFactVideoItem;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collections;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {
    List<BaseItem> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public SearchAdapter(Context context, List<BaseItem> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }


    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.search_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
           boolean is_check = SharePreferanceHandler.getIsNotify(context, SharePreferanceHandler.LANGUAGE);
        BaseItem baseItem = data.get(position);

        switch ( baseItem.getViewType() ) {

            case BaseItem.VIEW_TYPE_SPONSER:

                GSFactSponserItem gsFactItem = (GSFactSponserItem) data.get(position);

                if (is_check) {
                    holder.title.setText(gsFactItem.getCat_eng());
                    holder.heading.setText(gsFactItem.getCat_name_eng());

                } else {
                    holder.title.setText(gsFactItem.getCat_hindi());
                    holder.heading.setText(gsFactItem.getCat_name_hind());
                }
                Glide.with(context)
                        .load(gsFactItem.getFact_image()).into(holder.icon_iv);

                break;
            case BaseItem.VIEW_TYPE_PICTURE:

                GSFactPicItem gsFactPicItem = (GSFactPicItem) data.get(position);

                if (is_check) {
                    holder.title.setText(gsFactPicItem.getCat_eng());
                    holder.heading.setText(gsFactPicItem.getCat_name_eng());
                } else {
                    holder.title.setText(gsFactPicItem.getCat_hindi());
                    holder.heading.setText(gsFactPicItem.getCat_name_hind());
                }
                Glide.with(context)
                        .load(gsFactPicItem.getFact_image()).into(holder.icon_iv);
                break;
            default:
                GSFactVideoItem gsFactVideoItem = (GSFactVideoItem) data.get(position);
                if (is_check) {
                    holder.title.setText(gsFactVideoItem.getCat_eng());
                    holder.heading.setText(gsFactVideoItem.getCat_name_eng());
                } else {
                    holder.title.setText(gsFactVideoItem.getCat_hindi());
                    holder.heading.setText(gsFactVideoItem.getCat_name_hind());
                }
                Glide.with(context)
                        .load(gsFactVideoItem.getFact_image()).into(holder.icon_iv);
                break;
        }



    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,heading;
        CircleImageView icon_iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            heading = itemView.findViewById(R.id.heading);
            icon_iv = itemView.findViewById(R.id.icon_iv);
        }
    }
}
