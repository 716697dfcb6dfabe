package com.cyrerex.pro.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.model.BaseItem;
import com.cyrerex.pro.model.GSFactSponserItem;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    List<BaseItem> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public NavigationDrawerAdapter(Context context, List<BaseItem> data) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }


    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent,false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        boolean is_check = SharePreferanceHandler.getIsNotify(context, SharePreferanceHandler.LANGUAGE);

        GSFactSponserItem current = (GSFactSponserItem) data.get(position);
        if (is_check) {
            holder.title.setText(current.getCat_eng());
        } else {

            holder.title.setText(current.getCat_hindi());

        }

        String fact_count = current.getFact_count()==null?"0":current.getFact_count();
        String read_count = current.getRead_count()==null?"0":current.getRead_count();
        holder.count_fact_tv.setText(read_count + "/" +fact_count);


        Glide.with(context)
                .load(current.getCat_icon()).into(holder.icon_iv);


    }
    @Override
    public int getItemCount() {
        return data.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon_iv;
        TextView count_fact_tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon_iv=itemView.findViewById(R.id.icon_iv);
             count_fact_tv = itemView.findViewById(R.id.count_fact_tv);
        }
    }
}
