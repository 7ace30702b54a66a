/*
 * Rebuilds an object graph from a DataInputStream in which each object is preceded by a reference
 * id. readObject is the entry point: a cached id returns the earlier object. A new id is followed
 * by a class id that selects either a DataReadable class, which reads its own fields back through
 * this reader, or a built-in value type handled by readTypedValue. readArray and the scalar
 * readers read raw values with no id. The two class maps from the caller must match the ids the
 * writer used.
 */
package app.crypto3;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

public class ObjectReader {
    /**
     * Maps a class id to a Class read through DataReadable. Each such class needs a no-argument
     * constructor and must implement DataReadable, or the cast in readObject fails.
     */
    private Map classesById;
    /**
     * Despite its name, this map also holds Class objects, covering collections, boxed scalars,
     * big numbers and String.
     */
    private Map classNamesById;
    private DataInputStream input;
    /**
     * Maps each reference id to the object already read for it in this stream, so a repeated id
     * yields the same instance.
     */
    private Map refCache = new HashMap();

    public char readChar() throws IOException {
        return this.input.readChar();
    }

    /**
     * type comes from classNamesById and is null for an unknown id. In that case the first
     * isAssignableFrom throws NullPointerException, which readObject wraps.
     */
    private Object readTypedValue(int refId, Class type) throws IOException, IllegalAccessException, InstantiationException {
        int count;
        Object value;
        // Collections are cached before their elements are read, so an element that refers back to
        // the collection gets this same instance. The type must be concrete and have a no-argument
        // constructor.
        if (Map.class.isAssignableFrom(type)) {
            Map map = (Map)type.newInstance();
            this.refCache.put(refId, map);
            // An int count comes first, then count entries; each map entry is a key object
            // followed by a value object.
            count = this.input.readInt();

            for(int i = 0; i < count; ++i) {
                map.put(this.readObject(), this.readObject());
            }

            return map;
        } else {
            if (List.class.isAssignableFrom(type)) {
                List list = (List)type.newInstance();
                this.refCache.put(refId, list);
                count = this.input.readInt();

                for(int i = 0; i < count; ++i) {
                    list.add(this.readObject());
                }

                return list;
            } else if (Set.class.isAssignableFrom(type)) {
                Set set = (Set)type.newInstance();
                this.refCache.put(refId, set);
                count = this.input.readInt();

                for(int i = 0; i < count; ++i) {
                    set.add(this.readObject());
                }

                return set;
            } else {
                if (type == Boolean.class) {
                    value = this.readBoolean();
                } else if (type == Byte.class) {
                    value = this.readByte();
                } else if (type == Character.class) {
                    value = this.readChar();
                } else if (type == Short.class) {
                    value = this.readShort();
                } else if (type == Integer.class) {
                    value = this.readInt();
                } else if (type == Long.class) {
                    value = this.readLong();
                } else if (type == Float.class) {
                    value = this.readFloat();
                } else if (type == Double.class) {
                    value = this.readDouble();
                } else if (type == BigDecimal.class) {
                    value = new BigDecimal(this.input.readUTF());
                } else if (type == BigInteger.class) {
                    value = new BigInteger(this.input.readUTF());
                } else {
                    // Any type not matched above is rejected, so each new value type needs its own
                    // branch.
                    if (type != String.class) {
                        StringBuilder message = new StringBuilder();
                        message.append("Unsupported class:");
                        message.append(type);
                        throw new IllegalArgumentException(message.toString());
                    }

                    value = this.input.readUTF();
                }

                // Scalars are cached after reading, since they cannot refer back to themselves.
                this.refCache.put(refId, value);
                return value;
            }
        }
    }

    public ObjectReader(InputStream stream, Map classesById, Map classNamesById) {
        this.input = new DataInputStream(stream);
        this.classesById = classesById;
        this.classNamesById = classNamesById;
    }

    public Object readArray(Class arrayType) throws IOException {
        Class componentType = arrayType.getComponentType();
        int length = this.input.readInt();
        // A length of -1 encodes a null array. Arrays are not put in refCache, so each occurrence
        // is read as a separate array.
        if (length == -1) {
            return null;
        } else {
            Object array = Array.newInstance(componentType, length);

            for(int i = 0; i < length; ++i) {
                // Nested arrays recurse with their own length prefix; an int[][] with 2 rows reads
                // 2, then each row's length and its ints.
                if (componentType.isArray()) {
                    Array.set(array, i, this.readArray(componentType));
                } else if (componentType == Boolean.TYPE) {
                    Array.setBoolean(array, i, this.readBoolean());
                } else if (componentType == Byte.TYPE) {
                    Array.setByte(array, i, this.readByte());
                } else if (componentType == Character.TYPE) {
                    Array.setChar(array, i, this.readChar());
                } else if (componentType == Short.TYPE) {
                    Array.setShort(array, i, this.readShort());
                } else if (componentType == Integer.TYPE) {
                    Array.setInt(array, i, this.readInt());
                } else if (componentType == Long.TYPE) {
                    Array.setLong(array, i, this.readLong());
                } else if (componentType == Float.TYPE) {
                    Array.setFloat(array, i, this.readFloat());
                } else if (componentType == Double.TYPE) {
                    Array.setDouble(array, i, this.readDouble());
                } else {
                    // Object components go through readObject, so each carries its own reference
                    // id.
                    Array.set(array, i, this.readObject());
                }
            }

            return array;
        }
    }

    public boolean readBoolean() throws IOException {
        return this.input.readBoolean();
    }

    public long readLong() throws IOException {
        return this.input.readLong();
    }

    public int readInt() throws IOException {
        return this.input.readInt();
    }

    public double readDouble() throws IOException {
        return this.input.readDouble();
    }

    public byte readByte() throws IOException {
        return this.input.readByte();
    }

    /**
     * SneakyThrows lets the wrapping IOException escape even though the method declares no checked
     * exception.
     */
    @SneakyThrows
    public Object readObject() {
        try {
            int ref_id = this.input.readInt();
            Object objD = this.refCache.get(ref_id);
            // Id 0 is never cached, so it returns null without reading further.
            if (ref_id != 0 && objD == null) {
                int class_id = this.input.readInt();
                Class clazz = (Class)this.classesById.get(class_id);
                if (clazz != null) {
                    objD = clazz.newInstance();
                    // The object is cached before readFrom, so cycles back to it resolve to this
                    // instance instead of recursing.
                    this.refCache.put(ref_id, objD);
                    DataReadable dataS = (DataReadable)objD;
                    dataS.readFrom(this);
                } else {
                    clazz = (Class)this.classNamesById.get(class_id);
                    objD = this.readTypedValue(ref_id, clazz);
                }
            }

            return objD;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public float readFloat() throws IOException {
        return this.input.readFloat();
    }

    public short readShort() throws IOException {
        return this.input.readShort();
    }
}
