/*
 * Works like ActivityResultHandler but puts the stored callback into the ResultHolder, so
 * handleResult gets both the request code and a callback. The method returns whatever handleResult
 * returns, and resultCode is not passed on.
 */
package share;

import android.content.Intent;

import com.facebook.internal.i_2;
import com.facebook.m_2;

import auth.AccessTokenHolder;
import results.ActivityResultUtils;

public final class CallbackResultHandler implements i_2 {
    public final int requestCode;
    public final m_2 callback;

    public CallbackResultHandler(int requestCode, AccessTokenHolder callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        ResultHolder resultHolder = new ResultHolder(this.callback);
        return ActivityResultUtils.handleResult(this.requestCode, data, resultHolder);
    }
}
