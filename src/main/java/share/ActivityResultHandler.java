/*
 * Answers an activity result by passing its stored request code and the result Intent to
 * ActivityResultUtils.handleResult, with a ResultHolder that holds no callback. resultCode is not
 * passed on.
 */
package share;

import android.content.Intent;

import com.facebook.internal.i_2;

import results.ActivityResultUtils;

public final class ActivityResultHandler implements i_2 {
    public final int requestCode;

    public ActivityResultHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        ResultHolder resultHolder = new ResultHolder(null);
        return ActivityResultUtils.handleResult(this.requestCode, data, resultHolder);
    }
}
