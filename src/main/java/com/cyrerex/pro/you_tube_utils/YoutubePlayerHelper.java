package com.cyrerex.pro.you_tube_utils;

import android.os.SystemClock;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

/**
 * Plays a card's YouTube video id on YouTube's embed page, in a WebView put into the card's player view.
 */
public class YoutubePlayerHelper {

    static final String EMBED_URL = "https://www.youtube.com/embed/";

    private final Container container;
    private final ToroPlayer player;
    private final String videoId;
    private final PlaybackInfo playbackInfo = new PlaybackInfo();
    private WebView webView;
    private long playStartedAt = -1;

    public YoutubePlayerHelper(Container container, ToroPlayer player, FragmentManager fragmentManager, String videoId) {
        this.container = container;
        this.player = player;
        this.videoId = videoId;
    }

    public void initialize(PlaybackInfo playbackInfo) {
        if (playbackInfo != null) {
            this.playbackInfo.setResumePosition(playbackInfo.getResumePosition());
        }
    }

    public void play() {
        if (videoId == null || videoId.trim().length() == 0 || isPlaying()) {
            return;
        }
        ViewGroup playerView = (ViewGroup) player.getPlayerView();
        if (webView == null) {
            webView = new WebView(container.getContext());
            webView.setId(ViewUtil.generateViewId());
            webView.getSettings().setJavaScriptEnabled(true);
            playerView.addView(webView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        playerView.setVisibility(View.VISIBLE);
        webView.onResume();
        webView.loadUrl(EMBED_URL + videoId + "?autoplay=1&start=" + playbackInfo.getResumePosition() / 1000);
        playStartedAt = SystemClock.elapsedRealtime();
    }

    public void pause() {
        if (!isPlaying()) {
            return;
        }
        playbackInfo.setResumePosition(getLatestPlaybackInfo().getResumePosition());
        playStartedAt = -1;
        webView.onPause();
        webView.loadUrl("about:blank");
    }

    public boolean isPlaying() {
        return playStartedAt >= 0;
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        long position = playbackInfo.getResumePosition();
        if (isPlaying()) {
            position += SystemClock.elapsedRealtime() - playStartedAt;
        }
        return new PlaybackInfo(position);
    }

    // the embed page takes no touches while the list is being scrolled
    public void onContainerScrollStateChange(int newState) {
        if (webView != null) {
            webView.setEnabled(newState == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    public void release() {
        pause();
        if (webView != null) {
            ((ViewGroup) player.getPlayerView()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}
