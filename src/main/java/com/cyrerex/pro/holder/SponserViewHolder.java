/*
 * Shows a sponsored fact row that can play a video. onBind fills the views much like the picture
 * holder, but uses the sponsor title as the heading in both languages, and it records the video
 * id. As a ToroPlayer the holder is driven by a Toro Container: initialize builds a
 * YoutubePlayerHelper from that id, and pause, isPlaying, release and scroll changes are forwarded
 * to it. Tapping the playback button hides the cover image and the button and starts the helper;
 * pause shows them again. The menu, share, reason, rate and bookmark handlers use the item and
 * FragmentManager stored by onBind.
 */
package com.cyrerex.pro.holder;

import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cyrerex.pro.activity.BrowserActivity;
import com.cyrerex.pro.db_handler.CurrentDateTime;
import com.cyrerex.pro.db_handler.FactBuzzTableHandler;
import com.cyrerex.pro.login.LoginDialog;
import com.cyrerex.pro.map.directions.locations.offlinemap.placefinder.gps.R;
import com.cyrerex.pro.model.GSFactSponserItem;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;
import com.cyrerex.pro.you_tube_utils.YoutubePlayerHelper;
import com.mindorks.butterknifelite.annotations.BindView;
import com.mindorks.butterknifelite.annotations.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class SponserViewHolder extends BaseViewHolder<GSFactSponserItem> implements ToroPlayer {

    @BindView(R.id.category_profile)
    CircleImageView category_profile;
    @BindView(R.id.category_heading_tv)
    TextView category_heading_tv;
    @BindView(R.id.titleTxt)
    TextView titleTxt;

    @BindView(R.id.captionTxt)
    TextView captionTxt;
    @BindView(R.id.reason_behind_tv)
    TextView reason_behind_tv;

    @BindView(R.id.sub_heading_tv)
    TextView sub_heading_tv;
    @BindView(R.id.image_url_imageview)
    ImageView image_url_imageview;

    @BindView(R.id.action_bookmark)
    ImageView action_bookmark;
    /**
     * Reason link from the last bind, opened by the reason label's click handler.
     */
    private String link_reason = "";

    /**
     * Kept from onBind for the rate dialog, and passed to the helper when it is built.
     */
    private FragmentManager fragmentManager;
    @BindView(R.id.line_view2)
    View line_view2;

    @BindView(R.id.menu_imageview)
    ImageView menu_imageview;

    @BindView(R.id.playback)
    ImageView playback;

    @BindView(R.id.layout_action_rate)
    LinearLayout layout_action_rate;

    @BindView(R.id.layout_action_share)
    LinearLayout layout_action_share;
    @BindView(R.id.layout_action_reason)
    LinearLayout layout_action_reason;
    @BindView(R.id.sub_heading_linear_layout)
    LinearLayout sub_heading_linear_layout;
    /**
     * Returned by getPlayerView as the view Toro measures for visibility.
     */
    @BindView(R.id.player_container)
    FrameLayout playerViewContainer;

    GSFactSponserItem item;
    /**
     * Created in initialize only when null and cleared in release; every method that uses it
     * checks for null or creates it first.
     */
    private YoutubePlayerHelper helper;
    private boolean islanguage;
    /**
     * Video id from the last bind; it is read only when a new helper is built.
     */
    String videoId = null;

    public SponserViewHolder(View itemView) {
        super(itemView);
        // Raises this row above its siblings in the parent's drawing order.
        itemView.bringToFront();
        // Read here and again in onBind; the value read on bind is the one the views use.
        islanguage = SharePreferanceHandler.getIsNotify(itemView.getContext(), SharePreferanceHandler.LANGUAGE);
    }

    @Override
    public void onBind(FragmentManager fragmentManager, int position, GSFactSponserItem item) {
        islanguage = SharePreferanceHandler.getIsNotify(itemView.getContext(), SharePreferanceHandler.LANGUAGE);
        this.fragmentManager = fragmentManager;
        this.item = item;
        // Stored before any helper exists; initialize must come after onBind for the helper to
        // receive this id.
        videoId = item.getVideo_url();
        link_reason = item.getReason_behind();
        // A null, empty or whitespace-only link hides the reason label.
        if (link_reason != null && link_reason.trim().length() != 0) {
            reason_behind_tv.setVisibility(View.VISIBLE);
        } else {
            reason_behind_tv.setVisibility(View.GONE);
        }
        Glide.with(itemView.getContext()).load(item.getFact_cat_icon()).into(category_profile);
        Glide.with(itemView.getContext()).load(item.getFact_image()).into(image_url_imageview);

        // Only the exact string "1" shows the filled bookmark icon.
        if (item.getBookmark() != null && item.getBookmark().equals("1")) {
            action_bookmark.setImageResource(R.drawable.hear);
        } else {
            action_bookmark.setImageResource(R.mipmap.ic_favorite_border_black_18dp);
        }

        // A non-blank buy link shows the divider and rate row; otherwise both are hidden.
        if (item.getBuy_link() != null && item.getBuy_link().trim().length() > 0) {
            enableview();
        } else {
            disableview();
        }


        // The heading is the sponsor title in both branches; only the title, caption, subtitle and
        // reason label switch language.
        if (islanguage) {
            reason_behind_tv.setText("Speciality...");
            category_heading_tv.setText(item.getSponser_title());
            titleTxt.setText(item.getCat_eng());
            captionTxt.setText(item.getDisc_eng());
            sub_heading_tv.setText(item.getCat_desc_eng()+" "+ CurrentDateTime.ConvertToDate(item.getFact_date()));
        } else {
            reason_behind_tv.setText("पीछे का कारण...");
            category_heading_tv.setText(item.getSponser_title());
            titleTxt.setText(item.getCat_hindi());
            captionTxt.setText(item.getDisc_hindi());
            sub_heading_tv.setText(item.getCat_desc_hindi()+" "+ CurrentDateTime.ConvertToDate(item.getFact_date()));
        }
    }

    @OnClick(R.id.menu_imageview)
    private void onOptionMenu() {
        PopupMenu popup = new PopupMenu(itemView.getContext(), menu_imageview);
        //inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        //adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch returns true, so each menu click counts as handled.
                switch (item.getItemId()) {
                    case R.id.menu_report:
                        Toast.makeText(itemView.getContext(), "You Clicked : " + item.getTitle(), Toast.LENGTH_SHORT).show();
                        return true;
                    case R.id.menu_language:
                        // toggle between Hindi and English text
                        if (islanguage) {
                            reason_behind_tv.setText("पीछे का कारण...");
                            // The outer holder is named explicitly because the listener's item
                            // parameter is the MenuItem.
                            category_heading_tv.setText(SponserViewHolder.this.item.getSponser_title());
                            titleTxt.setText(SponserViewHolder.this.item.getCat_hindi());
                            captionTxt.setText(SponserViewHolder.this.item.getDisc_hindi());
                            sub_heading_tv.setText(SponserViewHolder.this.item.getCat_desc_hindi()+" "+ CurrentDateTime.ConvertToDate(SponserViewHolder.this.item.getFact_date()));
                            islanguage = false;
                        } else {
                            reason_behind_tv.setText("Speciality...");
                            category_heading_tv.setText(SponserViewHolder.this.item.getSponser_title());
                            titleTxt.setText(SponserViewHolder.this.item.getCat_eng());
                            captionTxt.setText(SponserViewHolder.this.item.getDisc_eng());
                            sub_heading_tv.setText(SponserViewHolder.this.item.getCat_desc_eng()+" "+ CurrentDateTime.ConvertToDate(SponserViewHolder.this.item.getFact_date()));
                            islanguage = true;
                        }
                        return true;
                    case R.id.menu_read_later:
                        // Stores the read-later flag by fact id and confirms with a toast.
                        FactBuzzTableHandler.setReadLater(itemView.getContext(),SponserViewHolder.this.item.getFact_id());
                        Toast.makeText(itemView.getContext(), "Added to Read Later", Toast.LENGTH_LONG).show();
                        return true;
                    default:
                        return true;
                }
            }
        });
        //displaying the popup
        popup.show();
    }


    @OnClick(R.id.layout_action_share)
    private void onClick_layout_action_share() {
        // Plain-text share with the English category as subject and a fixed link as body, shown
        // through a chooser.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,item.getCat_eng());
        sendIntent.putExtra(Intent.EXTRA_TEXT, "http://www.sharelink.example");
         itemView.getContext().startActivity(Intent.createChooser(sendIntent, "Share link!"));
    }

    @OnClick(R.id.reason_behind_tv)
    private void onClick_reason_behind_tv() {
        // Opens the in-app browser with the bound reason link under the "url" extra.
        Intent intent=new Intent(itemView.getContext(), BrowserActivity.class);
        intent.putExtra("url",link_reason);
        itemView.getContext().startActivity(intent);
    }


    @NonNull
    @Override
    public View getPlayerView() {
        return playerViewContainer;
    }

    @NonNull
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Before a helper exists, a fresh PlaybackInfo is returned instead of the helper's latest
        // one.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }

    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {

        // Built only when none exists, so the helper keeps the videoId and FragmentManager present
        // at that moment until release clears it; the given playbackInfo is still passed on each
        // call.
        if (helper == null) {
            helper = new YoutubePlayerHelper(container, this, fragmentManager, videoId);
        }
        helper.initialize(playbackInfo);

    }

    @OnClick(R.id.playback)
    private void onPlayBackClick() {
        // Does nothing until Toro has initialized the helper; the cover image and button are
        // hidden first so the player area shows.
        if (helper != null) {
            disable();
            helper.play();
        }

    }

    /**
     * When Toro asks this player to play, it only stores the read flag by fact id; the video
     * itself starts from the playback button.
     */
    @Override
    public void play() {
        // mark the fact as read
        FactBuzzTableHandler.setRead(itemView.getContext(),item.getFact_id());
    }

    @Override
    public void pause() {
        // Pausing restores the cover image and play button, so the row looks as it did before the
        // tap.
        if (helper != null) {
            helper.pause();
            visable();
        }
    }

    @Override
    public boolean isPlaying() {
        return helper != null && helper.isPlaying();
    }

    @Override
    public void release() {
        // Clearing the field makes the next initialize build a new helper, which then picks up the
        // currently bound videoId.
        if (helper != null) {
            helper.release();
            helper = null;
        }

    }

    @Override
    public boolean wantsToPlay() {
        // Eligible only when at least 99% of the player view is visible inside the parent; for
        // example, 0.98 visible returns false.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.99;
    }

    @Override
    public int getPlayerOrder() {
        // The adapter position serves as the order Toro compares among eligible players.
        return getAdapterPosition();
    }

    @Override
    public void onContainerScrollStateChange(Container container, int newState) {
        // Scroll state changes are ignored until a helper exists.
        if (helper != null) {
            helper.onContainerScrollStateChange(newState);
        }
    }

    /**
     * Hides the cover image and play button while video plays; visable below undoes this on pause.
     */
    private void disable() {
        image_url_imageview.setVisibility(View.GONE);
        playback.setVisibility(View.GONE);
    }

    private void visable() {
        image_url_imageview.setVisibility(View.VISIBLE);
        playback.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layout_action_rate)
    private void onClick_layout_action_rate() {
        // Shown on the FragmentManager kept from onBind; the rate row is visible only when a buy
        // link exists.
        LoginDialog dialog = LoginDialog.newInstance("Modal Bottom Sheet");
        dialog.show(fragmentManager, dialog.getTag());
    }

    @OnClick(R.id.layout_action_reason)
    private void onClick_layout_action_reason() {

        // Bookmark toggle: it writes the change by fact id, then updates the item's string and the
        // icon so a rebind matches.
        if (item.getBookmark() != null && item.getBookmark().equals("1")) {
            FactBuzzTableHandler.removeBookmark(itemView.getContext(), item.getFact_id());
            item.setBookmark("0");
            action_bookmark.setImageResource(R.mipmap.ic_favorite_border_black_18dp);

            Toast.makeText(itemView.getContext(), "Removed From Bookmark", Toast.LENGTH_LONG).show();
        } else {

            FactBuzzTableHandler.setBookmark(itemView.getContext(), item.getFact_id());
            item.setBookmark("1");
            action_bookmark.setImageResource(R.drawable.hear);
            Toast.makeText(itemView.getContext(), "Set as Bookmark", Toast.LENGTH_LONG).show();


        }
    }

    /**
     * Hides the divider and rate row together when there is no buy link; enableview shows both and
     * sets the divider to grey_light.
     */
    private void disableview() {
        line_view2.setVisibility(View.GONE);
        layout_action_rate.setVisibility(View.GONE);
    }

    private void enableview() {
        line_view2.setVisibility(View.VISIBLE);
        line_view2.setBackgroundResource(R.color.grey_light);
        layout_action_rate.setVisibility(View.VISIBLE);
    }
}
