// Stand-in for the cocos2d-x engine's GL view: a plain view, nothing is drawn.
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
