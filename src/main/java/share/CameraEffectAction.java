/*
 * Single-constant enum that supplies the dialog action string and a fixed minimum version for
 * sharing a camera effect.
 */
package share;

import com.facebook.internal.DialogFeature;

public enum CameraEffectAction implements DialogFeature {
    SHARE_CAMERA_EFFECT("com.facebook.platform.action.request.CAMERA_EFFECT");

    private final String action;

    CameraEffectAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public int getMinVersion() {
        // Same fixed value as StoryAssetAction.getMinVersion.
        return 20170417;
    }
}
