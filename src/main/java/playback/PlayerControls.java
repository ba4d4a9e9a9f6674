/*
 * Player control surface extending PlayerBase: it can be shown, hidden or toggled visible, exposes
 * its View and background, and has an attach method taking an object, a WeakReference and a flag.
 */
package playback;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

import player.PlayerBase;

public interface PlayerControls extends PlayerBase {
    void hideControls();

    View getView();

    void show();

    void setBackground(Drawable drawable);

    void attach(Object obj, WeakReference weakReference, boolean z);

    void setVisible(boolean z);
}
