/*
 * Converts a CameraEffectArguments bundle into a JSONObject. It looks up each value's exact class
 * in typeHandlers and switches on the TypeTag kind it finds. Strings are copied as they are and
 * string arrays become JSONArrays. A JSONArray value or any unregistered class throws
 * IllegalArgumentException and stops the conversion.
 */
package share;

import android.os.BaseBundle;

import com.facebook.share.model.CameraEffectArguments;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import helper.AdHelper;
import maps.MapUtils;
import tuple.TypedPair;
import sets.EmptyCollections;

abstract public class CameraEffectJson {
    /**
     * Keyed by exact runtime class: toJson looks values up with getClass(), so a subclass of a
     * registered type is not found.
     */
    public static final HashMap typeHandlers;

    public static final JSONObject toJson(CameraEffectArguments arguments) throws JSONException {
        // Null arguments give null, while a null bundle inside them gives an empty object through
        // the empty key set.
        if (arguments == null) {
            return null;
        }
        JSONObject result = new JSONObject();
        BaseBundle baseBundle = arguments.a;
        Set keySet = baseBundle == null ? null : baseBundle.keySet();
        Iterator iter = (keySet == null ? EmptyCollections.emptySet : keySet).iterator();

        while(iter.hasNext()) {
            String key = (String)iter.next();
            Object value = baseBundle == null ? null : baseBundle.get(key);
            // Null values are skipped, so their keys do not appear in the result.
            if (value != null) {
                Object handler = typeHandlers.get(value.getClass());
                if (handler == null) {
                    throw new IllegalArgumentException(AdHelper.typeMessage(value.getClass(), "Unsupported type: "));
                }

                // Example: a value "x" under key a (kind 0) and a value {"p","q"} under key b
                // (kind 1) produce {"a":"x","b":["p","q"]}.
                switch (((TypeTag)handler).kind) {
                    case 0:
                        AdHelper.checkNotNull(key, "key");
                        result.put(key, value);
                        break;
                    case 1:
                        JSONArray arr = new JSONArray();
                        String[] strings = (String[])value;
                        int length = strings.length;

                        for(int i = 0; i < length; ++i) {
                            String string = strings[i];
                            arr.put(string);
                        }

                        AdHelper.checkNotNull(key, "key");
                        result.put(key, arr);
                        break;
                    // Kind 2 is the JSONArray entry; the throw aborts the loop, so no partial
                    // object is returned.
                    default:
                        AdHelper.checkNotNull(key, "key");
                        throw new IllegalArgumentException("JSONArray's are not supported in bundles.");
                }
            }
        }

        return result;
    }

    static {
        // The kinds 0, 1 and 2 set here must match the cases in toJson's switch.
        TypedPair[] pairs = new TypedPair[]{new TypedPair(String.class, new TypeTag(0)), new TypedPair(String[].class, new TypeTag(1)), new TypedPair(JSONArray.class, new TypeTag(2))};
        typeHandlers = MapUtils.toHashMap(pairs);
    }
}
