/* Stand-in for Toro's CacheManager (not served by any registry): written from this app's calls; maps player order to a key for saved playback state. */
package im.ene.toro;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gives a stable key for an adapter order (position) so a Container can save and restore
 * playback state, and maps such a key back to its order.
 */
public interface CacheManager {

    @Nullable
    Object getKeyForOrder(int order);

    @Nullable
    Integer getOrderForKey(@NonNull Object key);
}
