// Stand-in for the Facebook SDK's result callback (obfuscated name kept).
package com.facebook;

public interface m_2 {
    void onSuccess(Object result);

    void onCancel();

    void onError(FacebookException error);
}
