/*
 * Notified with the new width and height when a size changes.
 */
package playback;

public interface SizeListener {
    void onSizeChanged(int width, int height);
}
