/*
 * AsyncTask base bound to a shared ReportHolder. onPostExecute runs on the UI thread and passes
 * the background result to deliverResult, which clears the optional listener's result and calls
 * its finish.
 */
package tasks;

import android.os.AsyncTask;

import shared.ReportHolder;

import callbacks.ResultCallback;

public abstract class ReportTask extends AsyncTask {

    public ResultCallback listener;
    public final ReportHolder holder;

    public void deliverResult(String str) {
        ResultCallback resultCallback = this.listener;
        if (resultCallback != null) {
            // The listener's result is nulled rather than set to the string, so the payload itself
            // never reaches the listener.
            resultCallback.result = null;
            resultCallback.finish();
        }
    }

    public ReportTask(ReportHolder reportHolder) {
        this.holder = reportHolder;
    }

    @Override
    public void onPostExecute(Object str) {
        deliverResult((String) str);
    }
}
