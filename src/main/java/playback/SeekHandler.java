/*
 * Handles seeks and position updates tagged with an int reason, plus a range and reset.
 */
package playback;

public interface SeekHandler {
    void onSeek(long position, int reason);

    void reset();

    void setPosition(long position, int reason);

    void setRange(long min, long max);
}
