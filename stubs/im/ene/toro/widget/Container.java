/* Stand-in for Toro's Container (not served by any registry): written from this app's calls; a RecyclerView that starts and stops the ToroPlayer view holders it shows. */
package im.ene.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import im.ene.toro.CacheManager;
import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A RecyclerView whose attached ToroPlayer view holders are played when they want to play
 * and paused when they no longer do. This is checked when scrolling settles and after each
 * layout. A player whose view leaves the window has its playback state saved (keyed by the
 * CacheManager, when one is set) and is then paused and released.
 */
public class Container extends RecyclerView {

    private final Set<ToroPlayer> initializedPlayers =
            Collections.newSetFromMap(new IdentityHashMap<ToroPlayer, Boolean>());
    private final Map<Object, PlaybackInfo> savedStates = new HashMap<>();
    private CacheManager cacheManager;

    private final Runnable dispatchAfterLayout = new Runnable() {
        @Override
        public void run() {
            // While the user is scrolling, wait for the idle state to decide.
            if (getScrollState() == SCROLL_STATE_IDLE) {
                dispatchPlayback();
            }
        }
    };

    public Container(@NonNull Context context) {
        super(context);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Container(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets what gives the keys under which playback state is saved; may be null. */
    public void setCacheManager(@Nullable CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Run after this layout pass so the children (and new data) are in place.
        removeCallbacks(dispatchAfterLayout);
        post(dispatchAfterLayout);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        for (ToroPlayer player : attachedPlayers()) {
            player.onContainerScrollStateChange(this, state);
        }
        if (state == SCROLL_STATE_IDLE) {
            dispatchPlayback();
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        ViewParent parent = child.getParent();
        if (parent != null && parent != this) {
            return;
        }
        ViewHolder holder = getChildViewHolder(child);
        if (!(holder instanceof ToroPlayer)) {
            return;
        }
        ToroPlayer player = (ToroPlayer) holder;
        boolean wasInitialized = initializedPlayers.remove(player);
        // Only a player that was set up has a state worth keeping; saving an untouched
        // one would overwrite an earlier saved position with an empty one.
        if (wasInitialized) {
            saveState(player);
        }
        player.pause();
        player.release();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(dispatchAfterLayout);
        super.onDetachedFromWindow();
    }

    private void saveState(ToroPlayer player) {
        if (cacheManager == null) {
            return;
        }
        int order = player.getPlayerOrder();
        if (order == NO_POSITION) {
            return;
        }
        Object key = cacheManager.getKeyForOrder(order);
        if (key != null) {
            savedStates.put(key, player.getCurrentPlaybackInfo());
        }
    }

    private PlaybackInfo savedStateFor(ToroPlayer player) {
        PlaybackInfo info = null;
        if (cacheManager != null) {
            int order = player.getPlayerOrder();
            if (order != NO_POSITION) {
                Object key = cacheManager.getKeyForOrder(order);
                if (key != null) {
                    info = savedStates.get(key);
                }
            }
        }
        return info != null ? info : new PlaybackInfo();
    }

    /** Pauses the players that no longer want to play, then starts those that do. */
    private void dispatchPlayback() {
        List<ToroPlayer> players = attachedPlayers();
        List<ToroPlayer> toPlay = new ArrayList<>();
        for (ToroPlayer player : players) {
            if (player.wantsToPlay()) {
                toPlay.add(player);
            } else if (player.isPlaying()) {
                player.pause();
            }
        }
        for (ToroPlayer player : toPlay) {
            if (player.isPlaying()) {
                continue;
            }
            if (initializedPlayers.add(player)) {
                player.initialize(this, savedStateFor(player));
            }
            player.play();
        }
    }

    private List<ToroPlayer> attachedPlayers() {
        List<ToroPlayer> players = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = getChildViewHolder(getChildAt(i));
            if (holder instanceof ToroPlayer) {
                players.add((ToroPlayer) holder);
            }
        }
        return players;
    }
}
