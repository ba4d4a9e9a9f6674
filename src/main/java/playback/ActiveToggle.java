/*
 * Callback with a single method that receives an on/off flag.
 */
package playback;

public interface ActiveToggle {
    void setActive(boolean z);
}
