/* Stand-in for Toro's ToroPlayer (not served by any registry): written from this app's calls; the contract a Container drives. */
package im.ene.toro;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

/**
 * Implemented by a RecyclerView.ViewHolder that holds a player; a Container decides
 * when to initialize, play, pause and release it.
 */
public interface ToroPlayer {

    @NonNull
    View getPlayerView();

    @NonNull
    PlaybackInfo getCurrentPlaybackInfo();

    void initialize(@NonNull Container container, @Nullable PlaybackInfo playbackInfo);

    void play();

    void pause();

    boolean isPlaying();

    void release();

    boolean wantsToPlay();

    int getPlayerOrder();

    void onContainerScrollStateChange(Container container, int newState);
}
