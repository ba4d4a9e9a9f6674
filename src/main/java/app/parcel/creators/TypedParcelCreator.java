/*
 * Rebuilds objects from a Parcel laid out as a sequence of tagged fields, with one creator class
 * serving many target types chosen by the kind value fixed at construction. createFromParcel asks
 * ParcelReader for the object's end bound. It then loops, reading one int header per field,
 * dispatching on that header's low 16 bits to the matching ParcelReader call and skipping ids the
 * branch does not handle. Finally it passes the collected values to the target type's constructor.
 * newArray maps the same kind values to arrays of the same types, so both methods agree for any
 * instance.
 */
package app.parcel.creators;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.zzb;
import com.google.android.gms.drive.events.zze;
import com.google.android.gms.drive.events.zzr;
import com.google.android.gms.drive.events.zzt;
import com.google.android.gms.drive.events.zzv;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.metadata.internal.ParentDriveIdSet;
import com.google.android.gms.drive.metadata.internal.zzc;
import com.google.android.gms.drive.query.internal.FilterHolder;
import com.google.android.gms.drive.query.internal.zzd;
import com.google.android.gms.drive.query.internal.zzf;
import com.google.android.gms.drive.query.internal.zzl;
import com.google.android.gms.drive.query.internal.zzn;
import com.google.android.gms.drive.query.internal.zzp;
import com.google.android.gms.drive.query.internal.zzx;
import com.google.android.gms.drive.query.internal.zzz;
import com.google.android.gms.internal.drive.zzh;

import java.util.ArrayList;

import reader.ParcelReader;

/**
 * Parcel creator that builds one of several parcelable types, chosen by {@code kind}.
 */
public final class TypedParcelCreator implements Parcelable.Creator
{
    /**
     * Selects the branch taken by both createFromParcel and newArray; it never changes after
     * construction, so one instance always produces one type. Values 0 to 28 each have their own
     * branch, and every other value, negatives included, falls to the default branch.
     */
    public final int kind;

    /**
     * No range check is made here; an out-of-range kind is accepted and routed later to the
     * default branch of each switch.
     */
    public TypedParcelCreator(int kind)
    {
        this.kind = kind;
    }

    /**
     * Every branch follows the same pattern: locals start at defaults, fields are read in whatever
     * order the parcel holds them, and the locals go to a constructor. A field that never appears
     * leaves its default in place. An id that appears twice is read twice, and the later value
     * overwrites the earlier one.
     */
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int type = kind;
        // The branches are independent; adding a new kind means adding a case here and the
        // matching case in newArray, or the two methods disagree for that value.
        switch (type)
        {
            // Field 1 is an int, field 2 a string, and field 3 a typed list whose elements are
            // built with zam.CREATOR.
            case 0:
            {
                String str = null;
                ArrayList list = null;
                int fieldId = 0;
                // The returned value serves only as an end position: the loop reads fields while
                // the parcel position is below it, and ensureAtEnd checks the position against it
                // afterward.
                int headerA = ParcelReader.validateObjectHeader(parcel);
                // The condition is tested before the first header read, so an object whose bound
                // equals the current position reads no fields and returns an object built from the
                // defaults.
                while (parcel.dataPosition() < headerA)
                {
                    // The whole header int is passed on to each ParcelReader call, while only its
                    // low part chooses the case below.
                    int h = parcel.readInt();
                    // The cast to char keeps the low 16 bits as the field id; for example a header
                    // of 0x00180003 selects case 3 no matter what the upper 16 bits hold.
                    switch ((char) h)
                    {
                        case 1:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        case 2:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        case 3:
                            // If field 3 never appears, list stays null rather than empty, and zal
                            // receives null.
                            list = ParcelReader.createTypedList(parcel, h, zam.CREATOR);
                            break;
                        default:
                            // Ids that this branch does not read go to skipUnknownField; each pass
                            // of the loop must move the position forward past the field, or the
                            // next readInt would land inside the field's body.
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                // Runs once after the loop with the same bound the loop condition used.
                ParcelReader.ensureAtEnd(parcel, headerA);
                // The constructor takes the int first even though it shares field order with the
                // others; the constructor argument order is set per target type and does not
                // always match field ids.
                return new zal(fieldId, str, list);
            }
            // Field 2 holds the bytes of a nested parcel, which this branch copies out without
            // decoding; field 3 is a zan object built by its own CREATOR.
            case 1:
            {
                com.google.android.gms.common.server.response.zan deser = null;
                Parcel data = null;
                int fieldId = 0;
                int headerA = ParcelReader.validateObjectHeader(parcel);

                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        case 2:
                            // copy the embedded parcel bytes into a parcel of its own
                            int l = ParcelReader.readSize(parcel, h);
                            // m marks where the embedded bytes start once readSize has returned,
                            // and l is their length, so the block spans m to m + l - 1.
                            int m = parcel.dataPosition();
                            // A zero length produces no Parcel at all, and the source position is
                            // left where readSize put it.
                            if (l != 0)
                            {
                                // A fresh Parcel from the platform pool receives the copy and is
                                // then passed to the returned SafeParcelResponse.
                                data = Parcel.obtain();
                                // Copies exactly l bytes starting at offset m of the source into
                                // the new Parcel.
                                data.appendFrom(parcel, m, l);
                                // Moves the source past the copied block; without this the loop
                                // would resume at m and read the embedded bytes as field headers.
                                // For example, m = 64 and l = 32 copy bytes 64 to 95 and resume
                                // reading at 96.
                                parcel.setDataPosition(m + l);
                            }
                            else
                            {
                                // Set explicitly so that a later zero-length field 2 replaces data
                                // from an earlier non-empty one, in line with the last-value-wins
                                // rule of the loop.
                                data = null;
                            }
                            break;
                        case 3:
                            deser = (com.google.android.gms.common.server.response.zan) ParcelReader.createParcelable(parcel, h, com.google.android.gms.common.server.response.zan.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // If field 2 or 3 never appears, the constructor receives null for it.
                return new SafeParcelResponse(fieldId, data, deser);
            }
            // Fields 1 and 2 are ints, field 3 a PendingIntent built by its platform CREATOR, and
            // field 4 a string; the constructor takes them in id order.
            case 2:
            {
                PendingIntent pi = null;
                String str = null;
                int fieldId = 0;
                int statusCode = 0;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        case 2:
                            statusCode = ParcelReader.readInt(parcel, h);
                            break;
                        case 3:
                            pi = (PendingIntent) ParcelReader.createParcelable(parcel, h, PendingIntent.CREATOR);
                            break;
                        case 4:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new ConnectionResult(fieldId, statusCode, pi, str);
            }
            case 3:
            {
                // Starts at -1 rather than 0, so a parcel without field 3 yields a version of -1.
                long version = -1;
                String str = null;
                int fieldId = 0;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                // Unlike most branches here, the string is field 1 and the int is field 2.
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        case 2:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        case 3:
                            version = ParcelReader.readLong(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // The constructor order is int, long, string, which differs from the field id
                // order of string, int, long.
                return new Feature(fieldId, version, str);
            }
            // Reads six fields: a string at 1, a binder at 4, and booleans at 2, 3, 5 and 6, each
            // of which stays false if absent.
            case 4:
            {
                String gCoreServiceName = null;
                IBinder serviceBroker = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                boolean start_service = false;
                boolean connect_via_connect_service = false;
                boolean stop_service = false;
                boolean disconnect_service = false;
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            gCoreServiceName = ParcelReader.createString(parcel, h);
                            break;
                        case 2:
                            start_service = ParcelReader.readBoolean(parcel, h);
                            break;
                        case 3:
                            connect_via_connect_service = ParcelReader.readBoolean(parcel, h);
                            break;
                        case 4:
                            // The binder is stored as a raw IBinder; this branch does not wrap it
                            // in any interface.
                            serviceBroker = ParcelReader.readIBinder(parcel, h);
                            break;
                        case 5:
                            stop_service = ParcelReader.readBoolean(parcel, h);
                            break;
                        case 6:
                            disconnect_service = ParcelReader.readBoolean(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // Here the constructor order matches the field ids 1 through 6.
                return new zzo(gCoreServiceName, start_service, connect_via_connect_service, serviceBroker, stop_service, disconnect_service);
            }
            // Field 1 is a boolean, field 2 a string, and fields 3 and 4 ints.
            case 5:
            {
                String str = null;
                int fieldId = 0;
                int version = 0;
                boolean valid = false;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            valid = ParcelReader.readBoolean(parcel, h);
                            break;
                        case 2:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        case 3:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        case 4:
                            version = ParcelReader.readInt(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // The constructor takes the two ints first and the boolean last, reversing the
                // order in which their ids appear.
                return new zzq(fieldId, version, str, valid);
            }
            // A string at field 1, a binder at 2 and booleans at 3 and 4, passed to the
            // constructor in that same order.
            case 6:
            {
                String str = null;
                IBinder serviceBroker = null;
                boolean valid = false;
                boolean connect_via_connect_service = false;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        case 2:
                            serviceBroker = ParcelReader.readIBinder(parcel, h);
                            break;
                        case 3:
                            valid = ParcelReader.readBoolean(parcel, h);
                            break;
                        case 4:
                            connect_via_connect_service = ParcelReader.readBoolean(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzs(str, serviceBroker, valid, connect_via_connect_service);
            }
            // No field 1 is read; if one is present it falls to the default case and is skipped.
            // The DriveId is field 2 and the int is field 3.
            case 7:
            {
                int fieldId = 0;
                com.google.android.gms.drive.DriveId id = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            id = (DriveId) ParcelReader.createParcelable(parcel, h, DriveId.CREATOR);
                            break;
                        case 3:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // The DriveId comes first in the constructor, so an absent field 2 passes null
                // there.
                return new ChangeEvent(id, fieldId);
            }
            // Reads only field 3, a nested object of the same events zze type that case 9 of this
            // class produces.
            case 8:
            {
                com.google.android.gms.drive.events.zze readOpt = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 3:
                            readOpt = (com.google.android.gms.drive.events.zze) ParcelReader.createParcelable(parcel, h, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // If field 3 never appears, zzb receives null.
                return new zzb(readOpt);
            }
            // Field 2 is an int, field 3 a boolean, and field 4 a typed list of DriveSpace.
            case 9:
            {
                ArrayList list2 = null;
                boolean currentUnread = false;
                int fieldId = 0;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        case 3:
                            currentUnread = ParcelReader.readBoolean(parcel, h);
                            break;
                        case 4:
                            list2 = ParcelReader.createTypedList(parcel, h, com.google.android.gms.drive.DriveSpace.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // The constructor takes the int, then the list, then the boolean, so argument
                // order differs from id order.
                return new com.google.android.gms.drive.events.zze(fieldId, list2, currentUnread);
            }
            // Reads eight fields, ids 2 through 9: a DriveId, a string, two file descriptors, a
            // metadata bundle, an untyped list, an int and a binder.
            case 10:
            {
                ParcelFileDescriptor rcv = null;
                com.google.android.gms.drive.DriveId id = null;
                String str1 = null;
                ParcelFileDescriptor snd = null;
                com.google.android.gms.drive.metadata.internal.MetadataBundle metadata = null;
                ArrayList events = null;
                IBinder stream = null;
                int type2 = 0;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            id = (DriveId) ParcelReader.createParcelable(parcel, h, DriveId.CREATOR);
                            break;
                        case 3:
                            str1 = ParcelReader.createString(parcel, h);
                            break;
                        case 4:
                            // Fields 4 and 5 use the same ParcelFileDescriptor CREATOR; only the
                            // id decides whether the descriptor lands in rcv or snd.
                            rcv = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, h, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            snd = (ParcelFileDescriptor) ParcelReader.createParcelable(parcel, h, ParcelFileDescriptor.CREATOR);
                            break;
                        case 6:
                            // The nested bundle has the same MetadataBundle type that case 18
                            // builds.
                            metadata = (com.google.android.gms.drive.metadata.internal.MetadataBundle) ParcelReader.createParcelable(parcel, h, com.google.android.gms.drive.metadata.internal.MetadataBundle.CREATOR);
                            break;
                        case 7:
                            // readList is used here rather than createTypedList, so no CREATOR
                            // fixes the element type of this list.
                            events = ParcelReader.readList(parcel, h);
                            break;
                        case 8:
                            type2 = ParcelReader.readInt(parcel, h);
                            break;
                        case 9:
                            stream = ParcelReader.readIBinder(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // The argument order matches field ids 2 through 9, and any absent object field is
                // passed as null.
                return new CompletionEvent(id, str1, rcv, snd, metadata, events, type2, stream);
            }
            // A DataHolder at field 2, a boolean at 3 and an int at 4.
            case 11:
            {
                boolean currentUnread = false;
                int fieldId = 0;
                DataHolder holder = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            holder = (DataHolder) ParcelReader.createParcelable(parcel, h, DataHolder.CREATOR);
                            break;
                        case 3:
                            currentUnread = ParcelReader.readBoolean(parcel, h);
                            break;
                        case 4:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // Fully qualified because the imported zzo is the class used in case 4, not this
                // one from the events package.
                return new com.google.android.gms.drive.events.zzo(holder, currentUnread, fieldId);
            }
            // Reads one nested zzh at field 2; if it is absent, zzr receives null.
            case 12:
            {
                zzh h1 = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            h1 = (zzh) ParcelReader.createParcelable(parcel, h, zzh.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzr(h1);
            }
            // A single int at field 2; an absent field gives 0.
            case 13:
            {
                int fieldId = 0;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzt(fieldId);
            }
            // Field 3 is a typed list of zzh, the element type case 12 reads singly; ids 1 and 2,
            // if present, are skipped.
            case 14:
            {
                ArrayList list1 = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 3:
                            list1 = ParcelReader.createTypedList(parcel, h, zzh.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzv(list1);
            }
            // A typed list of DriveSpace at field 2, the same element type case 9 reads at field
            // 4.
            case 15:
            {
                ArrayList list1 = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            list1 = ParcelReader.createTypedList(parcel, h, DriveSpace.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // Fully qualified because the imported zzx is the query class read in case 27, not
                // this events one.
                return new com.google.android.gms.drive.events.zzx(list1);
            }
            // A typed list at field 2 whose elements are the zzc type that case 17 builds.
            case 16:
            {
                ArrayList list1 = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            list1 = ParcelReader.createTypedList(parcel, h, zzc.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties(list1);
            }
            // Field 2 is a CustomPropertyKey, the type case 21 builds, and field 3 is a string;
            // the constructor takes them in that order.
            case 17:
            {
                String str = null;
                com.google.android.gms.drive.metadata.CustomPropertyKey ckey = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            ckey = (CustomPropertyKey) ParcelReader.createParcelable(parcel, h, CustomPropertyKey.CREATOR);
                            break;
                        case 3:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzc(ckey, str);
            }
            // Reads only a Bundle at field 2 through createBundle; if the field is absent,
            // MetadataBundle receives null.
            case 18:
            {
                Bundle bundle = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            bundle = ParcelReader.createBundle(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new com.google.android.gms.drive.metadata.internal.MetadataBundle(bundle);
            }
            // A typed list at field 2 whose elements are the metadata zzq type that case 20
            // builds.
            case 19:
            {
                ArrayList list1 = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            list1 = ParcelReader.createTypedList(parcel, h, com.google.android.gms.drive.metadata.internal.zzq.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new com.google.android.gms.drive.metadata.internal.ParentDriveIdSet(list1);
            }
            case 20:
            {
                // Defaults to 0 if field 3 never appears, while fieldId below defaults to -1, so a
                // parcel without field 4 yields -1.
                long access_time = 0;
                String str = null;
                int fieldId = -1;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        case 3:
                            access_time = ParcelReader.readLong(parcel, h);
                            break;
                        case 4:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // Fully qualified because the imported zzq is the class built in case 5; the
                // constructor order is int, long, string, the reverse of the field ids.
                return new com.google.android.gms.drive.metadata.internal.zzq(fieldId, access_time, str);
            }
            // A string at field 2 and an int at field 3; the constructor takes the string first.
            case 21:
            {
                int fieldId = 0;
                String str = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 2:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        case 3:
                            fieldId = ParcelReader.readInt(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new CustomPropertyKey(str, fieldId);
            }
            // No id has its own case, so every field is skipped and zzz is built with no
            // arguments; only the bound check affects the outcome.
            case 22:
            {
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzz();
            }
            // Reads only field 1, a nested MetadataBundle of the type case 18 builds.
            case 23:
            {
                com.google.android.gms.drive.metadata.internal.MetadataBundle bundle = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            bundle = (com.google.android.gms.drive.metadata.internal.MetadataBundle) ParcelReader.createParcelable(parcel, h, com.google.android.gms.drive.metadata.internal.MetadataBundle.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzd(bundle);
            }
            // A string at field 1 and a boolean at field 2, passed to the constructor in that
            // order.
            case 24:
            {
                String str = null;
                boolean currentUnread = false;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        case 2:
                            currentUnread = ParcelReader.readBoolean(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzf(str, currentUnread);
            }
            // Up to nine nested objects, one per id from 1 to 9, each read with its own CREATOR.
            // Any subset may be present, and the missing ones are passed as null. The types at ids
            // 2, 3, 4, 6, 8 and 9 are the ones built by cases 23, 27, default, 28, 26 and 22 of
            // this class.
            case 25:
            {
                com.google.android.gms.drive.query.internal.zzb firstFilter = null;
                zzd metadataFilter = null;
                com.google.android.gms.drive.query.internal.zzr compositeFilter = null;
                com.google.android.gms.drive.query.internal.zzv wrappedFilter = null;
                zzp fifthFilter = null;
                com.google.android.gms.drive.query.internal.zzt emptyFilter = null;
                zzn seventhFilter = null;
                zzl textFilter = null;
                zzz lastFilter = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            firstFilter = (com.google.android.gms.drive.query.internal.zzb) ParcelReader.createParcelable(parcel, h, com.google.android.gms.drive.query.internal.zzb.CREATOR);
                            break;
                        case 2:
                            metadataFilter = (zzd) ParcelReader.createParcelable(parcel, h, zzd.CREATOR);
                            break;
                        case 3:
                            compositeFilter = (com.google.android.gms.drive.query.internal.zzr) ParcelReader.createParcelable(parcel, h, com.google.android.gms.drive.query.internal.zzr.CREATOR);
                            break;
                        case 4:
                            wrappedFilter = (com.google.android.gms.drive.query.internal.zzv) ParcelReader.createParcelable(parcel, h, com.google.android.gms.drive.query.internal.zzv.CREATOR);
                            break;
                        case 5:
                            fifthFilter = (zzp) ParcelReader.createParcelable(parcel, h, zzp.CREATOR);
                            break;
                        case 6:
                            emptyFilter = (com.google.android.gms.drive.query.internal.zzt) ParcelReader.createParcelable(parcel, h, com.google.android.gms.drive.query.internal.zzt.CREATOR);
                            break;
                        case 7:
                            seventhFilter = (zzn) ParcelReader.createParcelable(parcel, h, zzn.CREATOR);
                            break;
                        case 8:
                            textFilter = (zzl) ParcelReader.createParcelable(parcel, h, zzl.CREATOR);
                            break;
                        case 9:
                            lastFilter = (zzz) ParcelReader.createParcelable(parcel, h, zzz.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // The constructor order matches the field ids 1 through 9.
                return new FilterHolder(firstFilter, metadataFilter, compositeFilter, wrappedFilter, fifthFilter, emptyFilter, seventhFilter, textFilter, lastFilter);
            }
            // A single string at field 1; if it is absent, zzl receives null.
            case 26:
            {
                String str = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            str = ParcelReader.createString(parcel, h);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new zzl(str);
            }
            // Field 1 is a nested query zzx, and field 2 is a typed list of FilterHolder, the type
            // case 25 builds. A FilterHolder may in turn hold one of these zzr objects at its
            // field 3, so nesting depth is set only by the data.
            case 27:
            {
                com.google.android.gms.drive.query.internal.zzx filter = null;
                ArrayList list = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            filter = (com.google.android.gms.drive.query.internal.zzx) ParcelReader.createParcelable(parcel, h, com.google.android.gms.drive.query.internal.zzx.CREATOR);
                            break;
                        case 2:
                            list = ParcelReader.createTypedList(parcel, h, FilterHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // Fully qualified because the imported zzr is the events class built in case 12.
                return new com.google.android.gms.drive.query.internal.zzr(filter, list);
            }
            // Like case 22, no id has its own case: every field is skipped and the object is built
            // with no arguments.
            case 28:
            {
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                return new com.google.android.gms.drive.query.internal.zzt();
            }
            // Reached for every kind outside 0 to 28. It reads one FilterHolder at field 1 and
            // wraps it in the query zzv type that case 25 reads at its field 4.
            default:
            {
                FilterHolder holder = null;
                int headerA = ParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < headerA)
                {
                    int h = parcel.readInt();
                    switch ((char) h)
                    {
                        case 1:
                            holder = (FilterHolder) ParcelReader.createParcelable(parcel, h, FilterHolder.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, h);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, headerA);
                // Fully qualified because the imported zzv is the events class built in case 14.
                return new com.google.android.gms.drive.query.internal.zzv(holder);
            }
        }
    }

    /**
     * Uses the same kind-to-type mapping as createFromParcel, including the default for values
     * outside 0 to 28, so the arrays it returns hold the type that the same instance creates. A
     * negative size throws NegativeArraySizeException from the array allocation.
     */
    @Override
    public final Object[] newArray(int size)
    {
        switch (kind)
        {
            case 0:
                return new zal[size];
            case 1:
                return new SafeParcelResponse[size];
            case 2:
                return new ConnectionResult[size];
            case 3:
                return new Feature[size];
            case 4:
                // The imported common zzo, distinct from the events zzo at kind 11.
                return new zzo[size];
            case 5:
                // The imported common zzq, distinct from the metadata zzq at kind 20.
                return new zzq[size];
            case 6:
                return new zzs[size];
            case 7:
                return new ChangeEvent[size];
            case 8:
                return new zzb[size];
            case 9:
                // Written fully qualified to match the events zze that case 9 returns.
                return new com.google.android.gms.drive.events.zze[size];
            case 10:
                return new CompletionEvent[size];
            case 11:
                return new com.google.android.gms.drive.events.zzo[size];
            case 12:
                // The imported events zzr, distinct from the query zzr at kind 27.
                return new zzr[size];
            case 13:
                // The imported events zzt, distinct from the query zzt at kind 28.
                return new zzt[size];
            case 14:
                // The imported events zzv, distinct from the query zzv returned by the default
                // branch.
                return new zzv[size];
            case 15:
                // The events zzx, not the imported query zzx.
                return new com.google.android.gms.drive.events.zzx[size];
            case 16:
                return new com.google.android.gms.drive.metadata.internal.AppVisibleCustomProperties[size];
            case 17:
                return new zzc[size];
            case 18:
                return new com.google.android.gms.drive.metadata.internal.MetadataBundle[size];
            case 19:
                return new com.google.android.gms.drive.metadata.internal.ParentDriveIdSet[size];
            case 20:
                return new com.google.android.gms.drive.metadata.internal.zzq[size];
            case 21:
                return new com.google.android.gms.drive.metadata.CustomPropertyKey[size];
            case 22:
                return new zzz[size];
            case 23:
                return new zzd[size];
            case 24:
                return new zzf[size];
            case 25:
                return new FilterHolder[size];
            case 26:
                return new zzl[size];
            case 27:
                return new com.google.android.gms.drive.query.internal.zzr[size];
            case 28:
                return new com.google.android.gms.drive.query.internal.zzt[size];
            default:
                // Like the default of createFromParcel, this covers every kind outside 0 to 28.
                return new com.google.android.gms.drive.query.internal.zzv[size];
        }
    }
}
