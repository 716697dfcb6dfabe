/* Stand-in for Toro's PlaybackInfo (not served by any registry): written from this app's calls; a plain holder for a resume position. */
package im.ene.toro.media;

/**
 * Where playback should resume, in milliseconds.
 */
public class PlaybackInfo {

    private long resumePosition;

    public PlaybackInfo() {
        this(0L);
    }

    public PlaybackInfo(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    public long getResumePosition() {
        return resumePosition;
    }

    public void setResumePosition(long resumePosition) {
        this.resumePosition = resumePosition;
    }

    @Override
    public String toString() {
        return "PlaybackInfo{resumePosition=" + resumePosition + "}";
    }
}
