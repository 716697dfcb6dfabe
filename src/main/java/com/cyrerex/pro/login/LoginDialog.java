/*
 * Bottom sheet fragment whose view is inflated from login_dialog and wired by ButterKnifeLite:
 * annotated fields receive the buttons, and annotated private methods become their click handlers.
 * Each travel button opens BrowserActivity with a string under the "url" extra. newInstance is the
 * factory that puts its argument into the fragment arguments.
 */
package com.cyrerex.pro.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyrerex.pro.activity.BrowserActivity;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.mindorks.butterknifelite.ButterKnifeLite;
import com.mindorks.butterknifelite.annotations.BindView;
import com.mindorks.butterknifelite.annotations.OnClick;

/**
 * Bottom sheet with login buttons and travel links.
 */
public class LoginDialog extends BottomSheetDialogFragment {
    /**
     * Filled in by ButterKnifeLite.bind in onCreateView; null before then.
     */
    @BindView(R.id.google_login_button)
    private Button google_login_button;
    @BindView(R.id.facebook_login_button)
    private Button facebook_login_button;
    private Context context;

    /**
     * The fragment manager keeps arguments set through setArguments and restores them when it
     * recreates the fragment, which constructor parameters would not survive; the value is stored
     * under the key "string".
     */
    public static LoginDialog newInstance(String string) {
        LoginDialog fragment = new LoginDialog();
        Bundle bundle = new Bundle();
        bundle.putString("string", string);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View rootView = inflater.inflate(R.layout.login_dialog, container, false);
        // Binding must follow inflation, because the annotated fields and click methods are
        // matched by id against views inside rootView.
        ButterKnifeLite.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.google_login_button)
    private void onClick_google_login_button() {

    }

    @OnClick(R.id.facebook_login_button)
    private void onClick_facebook_login_button() {

    }

    /**
     * Each travel handler below follows the same pattern: an explicit Intent naming
     * BrowserActivity, a string put under the "url" extra, then startActivity from this fragment.
     */
    @OnClick(R.id.flight_button)
    private void flight_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);

    }

    @OnClick(R.id.hotel_button)
    private void hotel_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);
    }

    @OnClick(R.id.train_button)
    private void train_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);
    }

    @OnClick(R.id.bus_button)
    private void bus_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);
    }

    @OnClick(R.id.car_button)
    private void car_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);
    }

    @OnClick(R.id.restaurant_button)
    private void restaurant_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);
    }

    @OnClick(R.id.cruise_button)
    private void cruise_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);
    }

    /**
     * Same pattern as the flight handler, bound to the homestay button.
     */
    @OnClick(R.id.homestay_button)
    private void homestay_button() {
        // add url here
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "add url here");
        startActivity(intent);
    }
}
