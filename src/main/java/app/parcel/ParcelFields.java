/*
 * Reads and writes fields in an Android Parcel, where each field starts with an int length and an
 * int field id. When writing, beginField reserves a zero length and fills it in when the next
 * field begins, using the offsets it recorded. When reading, seekField walks forward one header at
 * a time from the current position. subParcel creates a nested view over the same parcel and
 * lookup tables, with two more spaces of prefix.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import collection.LookupTable;
import util.StringFormatUtils;

public final class ParcelFields extends ParcelBase {
  public final String prefix;

  public final Parcel parcel;
  /**
   * Maps each written field id to the parcel offset of its length slot, so that slot can be
   * back-filled later.
   */
  public final SparseIntArray offsets = new SparseIntArray();
  /**
   * -1 means no field has been written yet, so the first beginField has nothing to back-fill.
   */
  public int currentField = -1;

  public final int start;
  public final int end;
  public int position;
  /**
   * Id of the last field header read; -1 until one is read.
   */
  public int fieldId = -1;

  public ParcelFields(Parcel parcel) {
    this(
        parcel,
        parcel.dataPosition(),
        parcel.dataSize(),
        "",
        new LookupTable(),
        new LookupTable(),
        new LookupTable());
  }

  public ParcelFields(
      Parcel parcel,
      int start,
      int end,
      String prefix,
      LookupTable indexTable,
      LookupTable baObjectTable,
      LookupTable aggregatorTable) {
    super(indexTable, baObjectTable, aggregatorTable);
    this.parcel = parcel;
    this.start = start;
    this.end = end;
    position = start;
    this.prefix = prefix;
  }

  @Override
  public final boolean seekField(int fieldId) {
    // Ids are compared as decimal strings, so 10 comes before 9. The scan stops as soon as the
    // current id is past the target in that order.
    while (position < end) {
      if (this.fieldId == fieldId) {
        return true;
      } else if (String.valueOf(this.fieldId).compareTo(String.valueOf(fieldId)) > 0) {
        return false;
      }

      parcel.setDataPosition(position);
      int length = parcel.readInt();
      this.fieldId = parcel.readInt();
      // The stored length counts from the start of the header, so adding it lands on the next
      // field's header.
      position += length;
    }
    return this.fieldId == fieldId;
  }

  @Override
  public final void beginField(int fieldId) {
    // Back-fill the length of the previous field before starting the next one.
    if (currentField >= 0) {
      int offsetPosition = offsets.get(currentField);
      int currentPosition = parcel.dataPosition();
      parcel.setDataPosition(offsetPosition);

      // Example: a length slot at offset 100 and a data position of 140 store 40, which covers the
      // two 4-byte header ints.
      int length = currentPosition - offsetPosition;
      parcel.writeInt(length);
      parcel.setDataPosition(currentPosition);
    }
    currentField = fieldId;
    offsets.put(fieldId, parcel.dataPosition());
    parcel.writeInt(0);
    parcel.writeInt(fieldId);
  }

  @Override
  public final ParcelFields subParcel() {
    // The child starts at the parcel's current data position. It ends at this reader's position,
    // or at this reader's end if nothing has been read yet.
    return new ParcelFields(
        parcel,
        parcel.dataPosition(),
        position == start ? end : position,
        StringFormatUtils.concat(new StringBuilder(), prefix, "  "),
        indexTable,
        baObjectTable,
        aggregatorTable);
  }

}
