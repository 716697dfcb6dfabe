/*
 * Shows a travel screen whose buttons open web pages and map searches. Most buttons pass a page
 * address to loadCustomTabs, which builds a styled Custom Tab and attaches a session once the
 * browser service connection bound in onCreateView has delivered a client. One button opens
 * BrowserActivity instead, and the map buttons and the search form hand an ACTION_VIEW intent to
 * whatever app handles the link. The service connection is bound when the view is created and
 * unbound when it is destroyed, and mClient holds the connected client in between. The search
 * button first runs isValidated, which copies both text fields into from and to before they are
 * used to build the query.
 */
package com.cyrerex.pro.map_wap;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrerex.pro.activity.BrowserActivity;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.mindorks.butterknifelite.ButterKnifeLite;
import com.mindorks.butterknifelite.annotations.BindView;
import com.mindorks.butterknifelite.annotations.OnClick;

public class FourthFragment extends Fragment {


    @BindView(R.id.from_edittext)
    EditText from_edittext;
    @BindView(R.id.to_edittext1)
    EditText to_edittext1;
    /**
     * Set only by the connection callbacks below: null until the service connects and null again
     * after it disconnects, which is why getSession checks it before opening a session.
     */
    private CustomTabsClient mClient;
    /**
     * Bound in onCreateView and passed again to unbindService in onDestroyView, so the same
     * instance must be kept for both calls.
     */
    private CustomTabsServiceConnection mCustomTabsServiceConnection;
    private static final int TOOLBAR_ITEM_ID = 1;
    /**
     * Filled by isValidated from the two text fields; onClick_search_button reads them only after
     * that call returns true.
     */
    private String from, to;

    public FourthFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.four_frag, container, false);
        ButterKnifeLite.bind(this, view);
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mClient = client;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mClient = null;
            }
        };
        // Binding is asynchronous: the client arrives later in onCustomTabsServiceConnected, so a
        // tab opened right after the screen appears may be launched without a session.
        CustomTabsClient.bindCustomTabsService(getActivity(), "com.android.chrome", mCustomTabsServiceConnection);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView, so the connection lives exactly as long as this
        // fragment's view.
        getActivity().unbindService(mCustomTabsServiceConnection);
    }

    @OnClick(R.id.hotel_button)
    public void onClick_hotel_button() {
        loadCustomTabs("https://www.tripadvisor.in/Hotels");
    }

    @OnClick(R.id.holiday_button)
    public void onClick_holiday_button() {
        loadCustomTabs("https://www.tripadvisor.in/Rentals");

    }

    @OnClick(R.id.restorent_button)
    public void onClick_restorent_button() {
        loadCustomTabs("https://www.tripadvisor.in/CheapFlightsHome");

    }

    @OnClick(R.id.car_button)
    public void onClick_car_button() {

        loadCustomTabs("https://www.tripadvisor.in/Restaurants");

    }

    @OnClick(R.id.train_button)
    public void onClick_train_button() {
        loadCustomTabs("https://www.tripadvisor.in/Attractions");
    }

    @OnClick(R.id.thing_todo_button)
    public void onClick_thing_todo_button() {
        // Unlike the other page buttons, this opens the app's own BrowserActivity, passing the
        // page under the "url" extra and a caption under "title".
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("url", "https://www.tripadvisor.in/ForumHome");
        intent.putExtra("title", "Forum");
        startActivity(intent);

    }

    @OnClick(R.id.travel_button)
    public void onClick_travel_button() {

        // The link goes to whichever installed app resolves ACTION_VIEW for it, such as a maps app
        // or a browser.
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.google.co.in/maps/dir///@28.614656,77.0932736,15z/data=!4m2!4m1!3e5!5m1!1e2"));
        getActivity().startActivity(intent);

    }

    @OnClick(R.id.flight_search_button)
    public void onClick_flight_search_button() {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.google.co.in/maps/dir///@28.614656,77.0932736,15z/data=!4m2!4m1!3e3!5m1!1e2"));
        getActivity().startActivity(intent);

    }

    public void loadCustomTabs(String url) {
        // When getSession returns null the tab still opens, but no navigation events reach the
        // callback set up there.
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder(getSession());
        intentBuilder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.color_primary_blue));

        // The back-arrow drawable is decoded to a bitmap on every call because the builder takes a
        // Bitmap for the close icon, not a resource id.
        Bitmap closeButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back_white_24dp);
        intentBuilder.setCloseButtonIcon(closeButtonBitmap);


        // On entry the tab slides up while the current screen stays put; on exit the returning
        // screen stays put while the tab slides down.
        intentBuilder.setStartAnimations(getActivity(), R.anim.slide_up, R.anim.stay);
        intentBuilder.setExitAnimations(getActivity(), R.anim.stay, R.anim.slide_down);

        CustomTabsIntent customTabsIntent = intentBuilder.build();
        customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
    }


    private PendingIntent addActionButton(String url) {

        Intent actionIntent = new Intent(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        actionIntent.putExtra(Intent.EXTRA_SUBJECT, "CyreRex Pro Android App");
        actionIntent.putExtra(Intent.EXTRA_TEXT, url);
        return PendingIntent.getActivity(getActivity(), 0, actionIntent, 0);
    }

    private PendingIntent setMenuItem(String url) {
        Intent actionIntent = new Intent(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        actionIntent.putExtra(Intent.EXTRA_SUBJECT, "CyreRex Pro Android App");
        actionIntent.putExtra(Intent.EXTRA_TEXT, url);
        return PendingIntent.getActivity(getActivity(), 0, actionIntent, 0);
    }


    private CustomTabsSession getSession() {
        // The service may not be connected (e.g. Chrome missing); the builder accepts a null session
        if (mClient == null) {
            return null;
        }
        return mClient.newSession(
                new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent(int navigationEvent, Bundle extras) {
                        super.onNavigationEvent(navigationEvent, extras);
                    }
                });
    }


    @OnClick(R.id.indian_train_search_button)
    public void onClick_indian_train_search_button() {
        loadCustomTabs("https://www.kayak.com/tracker");
    }

    @OnClick(R.id.indian_train_status)
    public void onClick_indian_train_status() {
        loadCustomTabs("http://www.indianrail.gov.in/enquiry/PNR/PnrEnquiry.html?locale=en");
    }


    @OnClick(R.id.search_button)
    public void onClick_search_button() {
        if(isValidated()){
            // Both fields are joined with one space and percent-encoded as a single query value;
            // for example from "Paris" and to "museums" give query=Paris%20museums.
            String str = "https://www.google.com/maps/search/?api=1&query=" + Uri.encode(from + " " + to);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
            getActivity().startActivity(intent);
        }
    }


    /**
     * Stores the title under "msg" in the arguments, which the system keeps when it recreates the
     * fragment.
     */
    public static FourthFragment newInstance(String title) {
        FourthFragment frag = new FourthFragment();
        Bundle args = new Bundle();
        args.putString("msg", title);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Reads both fields into from and to as a side effect before checking them; from is checked
     * first, so when both are empty only its message shows and the method returns false at once.
     */
    public boolean isValidated() {
        from = from_edittext.getText().toString();
        to = to_edittext1.getText().toString();
        if (TextUtils.isEmpty(from)) {
            Toast.makeText(getActivity().getApplicationContext(), "Please Enter Country, State, City Name.", Toast.LENGTH_LONG).show();
            return false;
        }
        if (TextUtils.isEmpty(to)) {
            Toast.makeText(getActivity().getApplicationContext(), "Please Enter What you want to search.", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }


}
