/*
 * At application start, reads a bundled asset, decodes its text with HiddenStrings.reveal, parses
 * it as a JSON array and adds each entry to the shared BlockedActivities store, then registers an
 * ActivityBlocker for activity lifecycle events.
 */
package rm.aa.adremover;

import android.text.TextUtils;
import android.util.Log;

import app.base.AppBaseApplication;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class RMApplication extends AppBaseApplication {

    @Override
    public final void onCreate() {
        // The base application's setup runs before any asset is read.
        super.onCreate();
        BlockedActivities store = BlockedActivities.getInstance();

        try {
            // Read the encoded asset, decode it and add each JSON array entry to the store
            InputStream open = getAssets().open(HiddenStrings.reveal("", ""));
            StringBuffer stringBuffer = new StringBuffer();
            if (open != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(open);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) break;
                    // Lines are joined without separators, so line breaks in the asset are dropped
                    // before decoding.
                    stringBuffer.append(readLine);
                }
                open.close();
            }
            // An empty or missing asset leaves the store unchanged instead of failing in the JSON
            // parser.
            if (!TextUtils.isEmpty(stringBuffer.toString())) {
                JSONArray jSONArray = new JSONArray(HiddenStrings.reveal(stringBuffer.toString(), HiddenStrings.reveal("", "")));
                for (int i = 0; i < jSONArray.length(); i++) {
                    store.names.add(jSONArray.getString(i));
                }
            }
        } catch (Exception e) {
            // Any read, decode or parse failure is logged here, so entries added before the
            // failure stay in the store.
            Log.w(HiddenStrings.reveal("", ""), HiddenStrings.reveal("", "") + e);
            e.printStackTrace();
        }
        // Runs outside the try block, so the blocker is registered even when loading failed.
        registerActivityLifecycleCallbacks(new ActivityBlocker());
    }
}
