/*
 * Rebuilds a FastJsonResponse.Field from a parcel. It reads the object header to learn where the
 * object ends, then reads field headers up to that position and stores each value by its field id.
 * Fields may arrive in any order. A missing field keeps its 0, false or null default, and a
 * repeated id keeps the last value read.
 */
package app.parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

import parcelutil.ParcelReader;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int typeIn = 0;
        int safeParcelFieldId = 0;
        int typeOut = 0;
        boolean typeInArray = false;
        String outputFieldName = null;
        boolean typeOutArray = false;
        String concreteTypeName = null;
        zaa converter = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the field id is held in the low 16 bits of the header
            switch ((char) readInt) {
                case 1 -> versionCode = ParcelReader.readInt(parcel, readInt);
                case 2 -> typeIn = ParcelReader.readInt(parcel, readInt);
                case 3 -> typeInArray = ParcelReader.readBoolean(parcel, readInt);
                case 4 -> typeOut = ParcelReader.readInt(parcel, readInt);
                case 5 -> typeOutArray = ParcelReader.readBoolean(parcel, readInt);
                case 6 -> outputFieldName = ParcelReader.readString(parcel, readInt);
                case 7 -> safeParcelFieldId = ParcelReader.readInt(parcel, readInt);
                case 8 -> concreteTypeName = ParcelReader.readString(parcel, readInt);
                case 9 -> converter = (zaa) ParcelReader.readParcelable(parcel, readInt, zaa.CREATOR);
                // Ids not listed here go to skipUnknownField so the loop can continue past them.
                default -> ParcelReader.skipUnknownField(parcel, readInt);
            }
        }
        ParcelReader.finishObjectHeader(parcel, end);
        // Constructor arguments follow field ids 1 through 9 in order.
        return new FastJsonResponse.Field<>(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, safeParcelFieldId, concreteTypeName, converter);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as Field[] so callers can cast the result.
        return new FastJsonResponse.Field[size];
    }
}
