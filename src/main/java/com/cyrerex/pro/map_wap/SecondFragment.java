/*
 * Shows a set of nine travel buttons, each opening the app's BrowserActivity. onCreateView
 * inflates the layout, binds the button fields and registers the fragment itself as every button's
 * click listener. onClick then picks the case by the clicked view's id and starts the activity
 * with a "url" extra.
 */
package com.cyrerex.pro.map_wap;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.cyrerex.pro.activity.BrowserActivity;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.mindorks.butterknifelite.ButterKnifeLite;
import com.mindorks.butterknifelite.annotations.BindView;

public class SecondFragment extends Fragment implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnifeLite.bind in onCreateView and are null before it runs.
     */
    @BindView(R.id.hotel_button)
    Button hotel_button;
    @BindView(R.id.holiday_button)
    Button holiday_button;
    @BindView(R.id.restorent_button)
    Button restorent_button;
    @BindView(R.id.flight_button)
    Button flight_button;
    @BindView(R.id.car_button)
    Button car_button;
    @BindView(R.id.train_button)
    Button train_button;
    @BindView(R.id.bus_button)
    Button bus_button;
    @BindView(R.id.cruse_button)
    Button cruse_button;
    @BindView(R.id.ifhomestay_button)
    Button ifhomestay_button;

    public SecondFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.second_frag, container, false);
        ButterKnifeLite.bind(this, view);
        // Listeners are set only after bind, because the fields are null until then; a button
        // added to the layout needs both a bound field and a line here, or its clicks never reach
        // onClick.
        flight_button.setOnClickListener(this);
        hotel_button.setOnClickListener(this);
        train_button.setOnClickListener(this);
        bus_button.setOnClickListener(this);
        car_button.setOnClickListener(this);
        restorent_button.setOnClickListener(this);
        cruse_button.setOnClickListener(this);
        ifhomestay_button.setOnClickListener(this);
        holiday_button.setOnClickListener(this);
        return view;
    }

      /**
       * Stores the title under "msg" in the arguments so it survives re-creation; nothing in this
       * class reads it back.
       */
      public static SecondFragment newInstance(String title) {
        SecondFragment frag = new SecondFragment();
        Bundle args = new Bundle();
        args.putString("msg", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotel_button:
                // The intent variable declared in this first case is in scope for the whole switch
                // block, so later cases assign it without declaring it; moving or removing this
                // case means moving the declaration too.
                Intent intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.holiday_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.restorent_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.flight_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.car_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.train_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.bus_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.cruse_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            case R.id.ifhomestay_button:
                intent = new Intent(getActivity(), BrowserActivity.class);
                intent.putExtra("url", "add url here");
                startActivity(intent);
                break;
            // Reached only by a view that has this fragment as its listener but matches none of
            // the ids above; the toast appends the raw id number to the text.
            default:
                Toast.makeText(getActivity(), "id not found" + view.getId(), Toast.LENGTH_LONG).show();
        }
    }

}
