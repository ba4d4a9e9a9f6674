/*
 * Sends a view-hierarchy JSON payload to registered views whose tag is in ids and that were
 * created no later than the timestamp. In mode 0, every run serializes and sends the JSON and
 * marks each reached view as state 3, skipping views already at 3. In any other mode, the payload
 * is first compared with the holder's lastJson and dropped when unchanged, and reached views are
 * set to state 2 every time. doInBackground builds the string off the UI thread; onPostExecute and
 * deliverResult dispatch it.
 */
package tasks;

import android.text.TextUtils;

import shared.ReportHolder;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

import jsonutil.JsonUtils;

import nodes.NodeEntry;

import registry.ViewRegistry;

import events.EventDispatcher;

import views.ViewNode;

public final class ViewHierarchyTask extends PayloadTask {

    public final int mode;

    /**
     * Called from doInBackground. In modes other than 0, lastJson is replaced only when the JSON
     * differs, so a repeat yields null and nothing is sent later; ClearTask resets lastJson to
     * force the next send.
     */
    public final String buildPayload() {
        switch (this.mode) {
            case 0:
                return this.json.toString();
            default:
                // Skip the payload when it matches the last one sent
                if (JsonUtils.isSameJson(this.json, (JSONObject) this.holder.lastJson)) {
                    return null;
                } else {
                    this.holder.lastJson = this.json;
                    return this.json.toString();
                }
        }
    }

    public final void sendToViews(String payload) {
        EventDispatcher dispatcher = EventDispatcher.instance;
        HashSet ids = this.ids;
        int i = this.mode;
        long j = this.timestamp;
        // Both branches walk an unmodifiable view of the registry entries and skip entries whose
        // tag is not in ids or whose view is newer than the timestamp. For example, timestamp 100
        // reaches a view created at 100 but not one created at 101.
        switch (i) {
            case 0:
                ViewRegistry viewRegistry = ViewRegistry.instance;
                // With no registry instance, nothing is dispatched.
                if (viewRegistry != null) {
                    Collection unmodifiableCollection = Collections.unmodifiableCollection(viewRegistry.entries);
                    Iterator it = unmodifiableCollection.iterator();
                    while (it.hasNext()) {
                        NodeEntry nodeEntry = (NodeEntry) it.next();
                        if (ids.contains(nodeEntry.viewTag)) {
                            ViewNode viewNode = nodeEntry.node;
                            if (j >= viewNode.creationTime) {
                                int state = viewNode.state;
                                // State is set to 3 before the dispatch, so a later mode-0 task
                                // skips this view unless a task in another mode has since set it
                                // to 2.
                                if (state != 3) {
                                    viewNode.state = 3;
                                    dispatcher.dispatch(viewNode.getTargetId(), "setNativeViewHierarchy", payload, viewNode.id);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                ViewRegistry viewRegistry2 = ViewRegistry.instance;
                if (viewRegistry2 != null) {
                    Collection unmodifiableCollection2 = Collections.unmodifiableCollection(viewRegistry2.entries);
                    Iterator it2 = unmodifiableCollection2.iterator();
                    while (it2.hasNext()) {
                        NodeEntry nodeEntry2 = (NodeEntry) it2.next();
                        if (ids.contains(nodeEntry2.viewTag)) {
                            ViewNode viewNode2 = nodeEntry2.node;
                            if (j >= viewNode2.creationTime) {
                                // Modes other than 0 set state 2 and dispatch unconditionally,
                                // even to views already at 2 or 3.
                                viewNode2.state = 2;
                                dispatcher.dispatch(viewNode2.getTargetId(), "setNativeViewHierarchy", payload, viewNode2.id);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] arr) {
        // Both modes build the payload the same way; the switch has no branch of its own for a
        // mode.
        switch (this.mode) {
            case 0:
            default:
                return buildPayload();
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                String payload = (String) obj;
                sendToViews(payload);
                // Mode 0 sends even a null or empty payload, then calls ReportTask.deliverResult
                // directly, bypassing this class's override so the views are not sent the payload
                // twice.
                super.deliverResult(payload);
                return;
            default:
                // Other modes go through ReportTask.onPostExecute, which calls the deliverResult
                // override below, where a null payload from a skipped duplicate is filtered out.
                super.onPostExecute(obj);
                return;
        }
    }

    @Override
    public final void deliverResult(String payload) {
        switch (this.mode) {
            case 0:
                sendToViews(payload);
                super.deliverResult(payload);
                return;
            default:
                // TextUtils.isEmpty treats null and empty alike, so an unchanged payload, returned
                // as null, reaches only the listener and never the views.
                if (!TextUtils.isEmpty(payload)) {
                    sendToViews(payload);
                }
                super.deliverResult(payload);
                return;
        }
    }

    /**
     * mode 0 selects the once-per-view path; any other value selects the deduplicating path.
     */
    public ViewHierarchyTask(ReportHolder reportHolder, HashSet ids, JSONObject json,
                             long timestamp, int i) {
        super(reportHolder, ids, json, timestamp);
        this.mode = i;
    }
}
