package results;

import android.content.Intent;

import com.facebook.FacebookException;
import com.facebook.m_2;

import share.ResultHolder;

public abstract class ActivityResultUtils {
    /**
     * Reads a share reply: no data is a cancel, an "error" extra an error, anything else a success
     * with the post id. Without a callback nothing is told.
     */
    public static boolean handleResult(int requestCode, Intent data, ResultHolder resultHolder) {
        m_2 callback = resultHolder.callback;
        if (callback == null) {
            return true;
        }
        if (data == null) {
            callback.onCancel();
        } else if (data.hasExtra("error")) {
            callback.onError(new FacebookException(data.getStringExtra("error")));
        } else {
            callback.onSuccess(data.getStringExtra("post"));
        }
        return true;
    }
}
