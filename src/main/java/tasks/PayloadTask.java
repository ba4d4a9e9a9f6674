/*
 * Base for report tasks carrying a JSON payload, a set of target view tags and a timestamp; ids is
 * copied, so later changes to the caller's set do not reach the task.
 */
package tasks;

import shared.ReportHolder;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class PayloadTask extends ReportTask {

    public final HashSet ids;
    public final JSONObject json;
    public final long timestamp;

    public PayloadTask(ReportHolder reportHolder, HashSet ids, JSONObject json,
                       long timestamp) {
        super(reportHolder);

        this.ids = new HashSet(ids);
        this.json = json;
        this.timestamp = timestamp;
    }
}
