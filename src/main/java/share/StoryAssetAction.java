/*
 * Single-constant enum that supplies the dialog action string and a fixed minimum version for
 * sharing a story asset, in the same shape as CameraEffectAction.
 */
package share;

import com.facebook.internal.DialogFeature;

public enum StoryAssetAction implements DialogFeature {
    SHARE_STORY_ASSET("com.facebook.platform.action.request.SHARE_STORY");

    private final String action;

    private StoryAssetAction(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public int getMinVersion() {
        return 20170417;
    }
}
