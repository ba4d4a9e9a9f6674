/*
 * GMA-domain error built either for showing a placement that is not loaded or, by default, as a
 * SCAR_NOT_PRESENT error.
 */
package com.unity3d.scar.adapter.common;

public final class a_2 extends i_2 {
    public static a_2 a(final f8.AdPlacement placement) {
        String format = String.format("Cannot show ad that is not loaded for placement %s", placement.placementId);
        // The formatted text goes in both as message and as last param.
        return new a_2(b_2.AD_NOT_LOADED_ERROR, format, placement.placementId, placement.requestId, format);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }

    public a_2(b_2 errorCode, String message, Object... params) {
        super(errorCode, message, params);
    }

    public a_2(Object... params) {
        this(b_2.SCAR_NOT_PRESENT, (String) null, params);
    }
}
