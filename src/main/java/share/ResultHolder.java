/*
 * Immutable carrier for an m_2 callback passed to ActivityResultUtils.handleResult; the callback
 * may be null.
 */
package share;

import com.facebook.m_2;

public final class ResultHolder {
    public final m_2 callback;

    public ResultHolder(m_2 callback) {
        this.callback = callback;
    }
}
