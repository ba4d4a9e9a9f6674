/*
 * Callback receiving a PlayerControls instance together with an attached View.
 */
package playback;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttached(PlayerControls playerControls, View view);
}
