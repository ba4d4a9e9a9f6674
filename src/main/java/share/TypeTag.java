/*
 * Holds the kind that CameraEffectJson.toJson switches on: 0 for a string, 1 for a string array, 2
 * for a JSONArray.
 */
package share;

public final class TypeTag implements BundleTypeTag {
    public final int kind;

    public TypeTag(int k) {
        this.kind = k;
    }
}
