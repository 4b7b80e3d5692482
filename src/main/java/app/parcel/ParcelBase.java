package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * The base of a field-tagged parcel stream: the method and class caches that a stream shares with
 * its sub-streams, and the field operations that a stream implements.
 */
public abstract class ParcelBase {
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Class> classes;

    public ParcelBase(ArrayMap<String, Method> writeMethods, ArrayMap<String, Method> readMethods,
                      ArrayMap<String, Class> classes) {
        this.writeMethods = writeMethods;
        this.readMethods = readMethods;
        this.classes = classes;
    }

    /**
     * Ends the field being written.
     */
    public abstract void closeField();

    /**
     * Starts writing the field tagged field.
     */
    public abstract void startField(int field);

    /**
     * Moves to the payload of the field tagged field; false when there is none.
     */
    public abstract boolean seekToField(int field);

    /**
     * A stream over the records from the current position.
     */
    public abstract ParcelBase createSubStream();
}
