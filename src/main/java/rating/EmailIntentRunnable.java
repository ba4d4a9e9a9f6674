package rating;

import android.support.v4.toolkits.KitNativeUtils;

/**
 * Opens the mail app with an address, subject and text, as suggestByMail does.
 */
public final class EmailIntentRunnable implements Runnable {
    public final int kind;
    public final String mailto;
    public final String subject;
    public final String content;

    public EmailIntentRunnable(int kind, String mailto, String subject, String content) {
        this.kind = kind;
        this.mailto = mailto;
        this.subject = subject;
        this.content = content;
    }

    @Override
    public final void run() {
        KitNativeUtils.suggestByMail(mailto, subject, content);
    }
}
