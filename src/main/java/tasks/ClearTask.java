/*
 * Background task that resets the holder's lastJson, so a later hierarchy payload is not compared
 * against the one sent before.
 */
package tasks;

import shared.ReportHolder;

public final class ClearTask extends ReportTask {

    public ClearTask(ReportHolder reportHolder) {
        super(reportHolder);
    }

    @Override
    public final Object doInBackground(Object[] arr) {
        this.holder.lastJson = null;
        return null;
    }
}
