/*
 * Writes and reads fields in a Parcel as records made of a length int, a field-id int and the
 * payload. startField writes the header with a zero length, and closeField later seeks back to
 * fill it in. seekToField walks the records from nextRead until it meets the requested id, leaving
 * the parcel positioned on that field's payload. createSubStream opens a nested stream bounded by
 * the end of the current record, sharing this stream's method and class maps.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelStream extends ParcelBase {
    public final Parcel parcel;
    public final int startPosition, endPosition;
    public final String prefix;
    
    /**
     * Maps each field id to the position of its length slot; writing the same id twice keeps only
     * the later position.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    public int currentField = -1;
    
    public int nextRead = 0, currentTag = -1;
    
    public ParcelStream(Parcel parcel) {
        this(
            parcel,
            parcel.dataPosition(), parcel.dataSize(),
            "",
            new ArrayMap<String, Method>(),
            new ArrayMap<String, Method>(),
            new ArrayMap<String, Class>()
        );
    }
    
    public ParcelStream(Parcel parcel, int startPosition, int endPosition,
                 String prefix,
                 ArrayMap<String, Method> writeMethods,
                 ArrayMap<String, Method> readMethods,
                 ArrayMap<String, Class> classes) {
        super(writeMethods, readMethods, classes);
                 
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.nextRead = startPosition;
        this.prefix = prefix;
    }
    
    @Override
    public void closeField() {
        if (this.currentField >= 0) {
            int offset = offsets.get(currentField),
            cursor = parcel.dataPosition();
            // Write field length
            parcel.setDataPosition(offset);
            // The length covers the 8 header bytes plus the payload: a header at 100 followed by
            // one int ends at 112, storing 12, which is what seekToField adds to nextRead.
            parcel.writeInt(cursor - offset);
            parcel.setDataPosition(cursor);
        }
    }    
    
    @Override
    public void startField(int field) {
        closeField();
        this.currentField = field;
        this.offsets.put(field, parcel.dataPosition());
        // The last field keeps this zero length until closeField is called after it.
        parcel.writeInt(0);//length
        parcel.writeInt(field);
    }
    
    @Override
    public boolean seekToField(int field) {
        
        // Ids compare as decimal strings, not numbers: with currentTag 3 and field 12, "3" sorts
        // after "12", so the search gives up. The starting tag -1 sorts before any non-negative
        // id.
        while (this.nextRead < this.endPosition && this.currentTag != field) {
        
            // Stop once the current tag sorts after the requested one
            if (
                String.valueOf(this.currentTag)
                .compareTo(String.valueOf(field)) > 0
            ) {
                return false;
            }
            
            parcel.setDataPosition(this.nextRead);
            int length = parcel.readInt();
            this.currentTag = parcel.readInt();
            this.nextRead += length;
        }
        
        return this.currentTag == field;
    }
    
    @Override
    public ParcelBase createSubStream() {
        return new ParcelStream(
            parcel,
            parcel.dataPosition(),
            this.nextRead == this.startPosition ?
                this.endPosition
                : this.nextRead,
            prefix + "  ",
            this.writeMethods, this.readMethods, this.classes
        );
    }
}
