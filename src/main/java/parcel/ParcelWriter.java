package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import store.ParcelStore;

/**
 * Each field begins with an 8-byte header: a size int, then the field number.
 */
public final class ParcelWriter extends ParcelWriterBase {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String indent;
    public final SparseIntArray offsets = new SparseIntArray();

    // Last field started by beginField, and last field header read by seekField
    public int currentField = -1;
    public int nextField = -1;

    public ParcelWriter(Parcel parcel) {
        this(
            parcel,
            parcel.dataPosition(),
            parcel.dataSize(),
            "",
            new ParcelStore(),
            new ParcelStore(),
            new ParcelStore()
        );
    }

    public ParcelWriter(
        Parcel p,
        int startPosition,
        int endPosition,
        String indent,
        ParcelStore firstStore,
        ParcelStore secondStore,
        ParcelStore thirdStore
    ) {
        super(firstStore, secondStore, thirdStore);
        this.parcel = p;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    /**
     * Child over the same parcel and stores, starting at the parcel's current position. It ends at
     * endPosition if nothing was consumed yet, else at position.
     */
    @Override
    public final ParcelWriter nested() {
        ParcelWriter r = new ParcelWriter(
            parcel, parcel.dataPosition(),
            this.position == this.startPosition ? this.endPosition : this.position,
            indent + "  ",
            this.firstStore, this.secondStore, this.thirdStore
        );
        return r;
    }

    /**
     * Expects to be called sequentially for each field and seeks the field of interest
     * inside the parcelable. This method is used to read just some interesting fields, skipping
     * all other fields' bytes.
     *
     * Field numbers must be increasing between calls of this method.
     */
    @Override
    public final boolean seekField(int field) {
        while (position < endPosition) {
            if (nextField == field) {
                return true;
            } else if (nextField > field) {
                return false;
            }
            final int p = position;
            parcel.setDataPosition(p);
            // Size counts from the header start, so a header at 100 with size 40 puts the next
            // header at 140.
            final int size = parcel.readInt();
            nextField = parcel.readInt();
            position+=size;
        }
        return nextField == field;
    }

    @Override
    public final void beginField(int field) {
        // Patches the previous field's placeholder with its length, header included: a header at
        // 16 with data ending at 36 stores 20. A field's size is therefore only written once the
        // next field begins.
        if (currentField >= 0) {
            int size = offsets.get(currentField);
            final int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(size);
            parcel.writeInt(dataPosition - size);
            parcel.setDataPosition(dataPosition);
        }

        currentField = field;
        offsets.put(field, parcel.dataPosition());
        parcel.writeInt(0); // size place holder
        parcel.writeInt(field);
    }
}
