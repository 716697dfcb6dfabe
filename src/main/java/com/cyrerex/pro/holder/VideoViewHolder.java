/*
 * Binds one fact item to a list row that shows a category header, caption, thumbnail and an
 * embedded YouTube player, and acts as a Toro player so the surrounding container decides when it
 * plays. onBind copies the item, the fragment manager and the video id into fields that the click
 * handlers and initialize read later, so it must run before them. The player itself lives in a
 * YoutubePlayerHelper that initialize creates lazily and release drops, and the Toro callbacks
 * delegate to it only when it exists. Text comes from either the English or the Hindi fields of
 * the item, chosen by a language flag.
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
import com.cyrerex.pro.model.GSFactVideoItem;
import com.cyrerex.pro.pref_utiles.SharePreferanceHandler;
import com.cyrerex.pro.you_tube_utils.YoutubePlayerHelper;
import com.mindorks.butterknifelite.annotations.BindView;
import com.mindorks.butterknifelite.annotations.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.ToroUtil;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public class VideoViewHolder extends BaseViewHolder<GSFactVideoItem> implements ToroPlayer {
    /**
     * Item from the latest onBind; the click handlers and the popup menu read it, and the bookmark
     * toggle updates it in place.
     */
    GSFactVideoItem item;
    @BindView(R.id.category_heading_tv)
    TextView category_heading_tv;
    @BindView(R.id.layout_action_reason)
    LinearLayout layout_action_reason;
    @BindView(R.id.layout_action_rate)
    LinearLayout layout_action_rate;
    @BindView(R.id.action_bookmark)
    ImageView action_bookmark;
    @BindView(R.id.layout_action_share)
    LinearLayout layout_action_share;

    @BindView(R.id.image_url_imageview)
    ImageView image_url_imageview;
    @BindView(R.id.reason_behind_tv)
    TextView reason_behind_tv;
    @BindView(R.id.captionTxt)
    TextView captionTxt;
    @BindView(R.id.category_profile)
    CircleImageView category_profile;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.playback)
    ImageView playback;
    private FragmentManager fragmentManager;
    @BindView(R.id.line_view2)
    View line_view2;
    /**
     * Video id handed to the helper only when initialize first creates it; later binds change this
     * field but do not rebuild an existing helper.
     */
    String videoId=null;
    @BindView(R.id.sub_heading_tv)
    TextView sub_heading_tv;
    @BindView(R.id.menu_imageview)
    ImageView menu_imageview;

    @BindView(R.id.player_container)
    FrameLayout playerViewContainer;

    @BindView(R.id.sub_heading_linear_layout)
    LinearLayout sub_heading_linear_layout;

    @BindView(R.id.direction_tv)
    TextView direction_tv;
    /**
     * Reason link from the item, opened in BrowserActivity when the reason text is tapped; an
     * empty or blank value hides that text.
     */
    private String link_reason="";
    public VideoViewHolder(final View itemView) {
        super(itemView);
        itemView.bringToFront();
        // The flag is read here and again on every bind, so each bind follows the saved
        // preference; true selects the English fields and false the Hindi ones.
        islanguage= SharePreferanceHandler.getIsNotify(itemView.getContext(),SharePreferanceHandler.LANGUAGE);

    }
    /**
     * Per-holder language flag; the popup menu flips it for this row only, and the next onBind
     * resets it from the preference.
     */
    private boolean islanguage;

    @Override
    public void onBind(FragmentManager fm, int position, GSFactVideoItem items) {
        islanguage= SharePreferanceHandler.getIsNotify(itemView.getContext(),SharePreferanceHandler.LANGUAGE);
        item=items;
        fragmentManager=fm;
        videoId = item.getVideo_url();
        link_reason = item.getReason_behind();
        // A null or whitespace-only link, such as "  ", hides the reason text, so there is nothing
        // to tap that would open an empty address.
        if (link_reason==null||link_reason.trim().length()==0){
            reason_behind_tv.setVisibility(View.GONE);
        }else {
            reason_behind_tv.setVisibility(View.VISIBLE);
        }

        // Only the exact value "1" counts as bookmarked; null, "0" or any other value shows the
        // empty heart.
        if (item.getBookmark()!=null&&item.getBookmark().equals("1")){
            action_bookmark.setImageResource(R.drawable.hear);
        }else {
            action_bookmark.setImageResource(R.mipmap.ic_favorite_border_black_18dp);
        }
        // The rate action and its divider appear only when the item has a non-blank buy link.
        if (item.getBuy_link()!=null&&item.getBuy_link().trim().length()>0){
            enableview();
        }else {
            disableview();
        }
        if (islanguage){
            reason_behind_tv.setText("Speciality...");
            category_heading_tv.setText(item.getCat_name_eng());
            titleTxt.setText(item.getCat_eng());
            captionTxt.setText(item.getDisc_eng());
            // The sub-heading joins the category description and the converted fact date with a
            // single space.
            sub_heading_tv.setText(item.getCat_desc_eng()+" "+ CurrentDateTime.ConvertToDate(item.getFact_date()));
        }else {
            reason_behind_tv.setText("पीछे का कारण...");
            category_heading_tv.setText(item.getCat_name_hind());
            titleTxt.setText(item.getCat_hindi());
            captionTxt.setText(item.getDisc_hindi());
            sub_heading_tv.setText(item.getCat_desc_hindi()+" "+ CurrentDateTime.ConvertToDate(item.getFact_date()));
        }
        // Glide loads both images asynchronously into the views of this possibly recycled row.
        Glide.with(itemView.getContext()).load(item.getFact_cat_icon()).into(category_profile);
        Glide.with(itemView.getContext()).load(item.getFact_image()).into(image_url_imageview);
    }
    @OnClick(R.id.direction_tv)
    private void onDirectionClick() {
        Toast.makeText(itemView.getContext(),"Click on direction",Toast.LENGTH_LONG).show();
    }
    @OnClick(R.id.menu_imageview)
    private void onOptionMenu() {
        // The popup is anchored to the menu icon and built anew on each tap.
        final PopupMenu popup = new PopupMenu(itemView.getContext(),menu_imageview );
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.menu_report:
                        Toast.makeText(itemView.getContext(),"You Clicked : " + item.getTitle(),Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.menu_read_later:
                        // The outer field is named explicitly because the listener's parameter,
                        // also called item, shadows it.
                        FactBuzzTableHandler.setReadLater(itemView.getContext(),VideoViewHolder.this.item.getFact_id());
                        Toast.makeText(itemView.getContext(),"Added to Read Later",Toast.LENGTH_LONG).show();
                        break;
                    case R.id.menu_language:
                        // Switches to the other language set using the same fields as onBind,
                        // without saving the choice; a row showing English before the tap switches
                        // to Hindi.
                        if (islanguage){
                            reason_behind_tv.setText("पीछे का कारण...");
                            category_heading_tv.setText(VideoViewHolder.this.item.getCat_name_hind());
                            titleTxt.setText(VideoViewHolder.this.item.getCat_hindi());
                            captionTxt.setText(VideoViewHolder.this.item.getDisc_hindi());
                            sub_heading_tv.setText(VideoViewHolder.this.item.getCat_desc_hindi()+" "+CurrentDateTime.ConvertToDate(VideoViewHolder.this.item.getFact_date()));
                            islanguage=false;
                        }else{
                            reason_behind_tv.setText("Speciality...");
                            category_heading_tv.setText(VideoViewHolder.this.item.getCat_name_eng());
                            titleTxt.setText(VideoViewHolder.this.item.getCat_eng());
                            captionTxt.setText(VideoViewHolder.this.item.getDisc_eng());
                            sub_heading_tv.setText( VideoViewHolder.this.item.getCat_desc_eng()+" "+CurrentDateTime.ConvertToDate( VideoViewHolder.this.item.getFact_date()));
                            islanguage=true;
                        }
                        break;
                }
                // Returning true marks every menu click as handled, including ids that have no
                // case.
                return true;
            }
        });

        popup.show();
    }

    @OnClick(R.id.layout_action_share)
    private void onClick_layout_action_share() {
        // Shares a fixed text link with the English category name as subject; the chooser lets the
        // user pick the receiving app.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        // Add data to the intent, the receiving app will decide
        // what to do with it.
        intent.putExtra(Intent.EXTRA_SUBJECT, item.getCat_eng());
        intent.putExtra(Intent.EXTRA_TEXT, "http://www.share-link.example");
        itemView.getContext().startActivity(Intent.createChooser(intent, "Share link!"));
    }

    @OnClick(R.id.reason_behind_tv)
    private void onClick_reason_behind_tv() {
        Intent browserActivity=new Intent(itemView.getContext(), BrowserActivity.class);
        browserActivity.putExtra("url",link_reason);
        itemView.getContext().startActivity(browserActivity);
    }

    @NonNull
    @Override
    public View getPlayerView() {
        return playerViewContainer;
    }

    @NonNull
    @Override
    public PlaybackInfo getCurrentPlaybackInfo() {
        // Without a helper, a new default PlaybackInfo is returned, as the @NonNull contract
        // requires.
        return helper != null ? helper.getLatestPlaybackInfo() : new PlaybackInfo();
    }
    private YoutubePlayerHelper helper;
    @Override
    public void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo) {
        // The helper is built once per holder from the videoId and fragmentManager stored by
        // onBind, so initialize depends on an earlier bind; after release clears it, the next
        // initialize builds a new one.
        if (helper == null) helper = new YoutubePlayerHelper(container, this, fragmentManager, videoId);
        helper.initialize(playbackInfo);
    }

    @OnClick(R.id.playback)
    private void onPlayBackClick() {
         // A tap hides the thumbnail and play button, then starts playback; before initialize
         // there is no helper and the tap does nothing.
         if (helper!= null) {
            disable();
            helper.play();
        }
    }


    @Override
    public void play() { FactBuzzTableHandler.setRead(itemView.getContext(),item.getFact_id()); }

    @Override
    public void pause() {
        if (helper != null) {
            // Pausing restores the thumbnail and play button that onPlayBackClick hid.
            helper.pause();
            visable();
        }

    }

    @Override
    public boolean isPlaying() { return helper != null && helper.isPlaying(); }

    @Override
    public void release() {
        if (helper != null) helper.release();
        // Clearing the reference lets the next initialize create a fresh helper for whatever video
        // is bound then.
        helper = null;
    }

    @Override
    public boolean wantsToPlay() {
        // Asks to play only when at least 99 percent of the player view is visible in the parent;
        // for example, 0.95 returns false.
        return ToroUtil.visibleAreaOffset(this, itemView.getParent()) >= 0.99;

    }

    @Override
    public int getPlayerOrder() {
        // The container orders competing players by their adapter position.
        return getAdapterPosition();
    }


    @Override
    public void onContainerScrollStateChange(Container container, int newState) {
        // Scroll state changes are forwarded only when a helper exists.
        if (helper != null) helper.onContainerScrollStateChange(newState);
    }

    private void disable(){
        image_url_imageview.setVisibility(View.GONE);
        playback.setVisibility(View.GONE);
    }

    private void visable(){
        image_url_imageview.setVisibility(View.VISIBLE);
        playback.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.layout_action_rate)
    private void onClick_layout_action_rate() {
        // The login bottom sheet is shown with the fragment manager that onBind stored.
        LoginDialog modalBottomSheet = LoginDialog.newInstance("Modal Bottom Sheet");
        modalBottomSheet.show(fragmentManager, modalBottomSheet.getTag());
    }

    @OnClick(R.id.layout_action_reason)
    private void onClick_layout_action_reason() {
        // Each toggle writes the change to the table, updates the model and swaps the icon, so the
        // check in onBind matches what is shown when the row is rebound.
        if (item.getBookmark()!=null&&item.getBookmark().equals("1")){
            FactBuzzTableHandler.removeBookmark(itemView.getContext(),item.getFact_id());
            item.setBookmark("0");
            action_bookmark.setImageResource(R.mipmap.ic_favorite_border_black_18dp);
            Toast.makeText(itemView.getContext(),"Removed from Bookmark",Toast.LENGTH_LONG).show();
        }else {
            FactBuzzTableHandler.setBookmark(itemView.getContext(),item.getFact_id());
            item.setBookmark("1");
            action_bookmark.setImageResource(R.drawable.hear);
            Toast.makeText(itemView.getContext(),"Set as Bookmark",Toast.LENGTH_LONG).show();
        }
    }

    private void disableview(){
        line_view2.setVisibility(View.GONE);
        layout_action_rate.setVisibility(View.GONE);
    }
    private void enableview(){
        line_view2.setVisibility(View.VISIBLE);
        // The divider gets its grey background again every time it is shown.
        line_view2.setBackgroundResource(R.color.grey_light);
        layout_action_rate.setVisibility(View.VISIBLE);
    }
}
