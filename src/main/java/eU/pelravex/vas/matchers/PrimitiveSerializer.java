/*
 * Converts between simple values and strings by picking a PrimitiveType from the value's class or
 * the requested class. Values and classes with no matching type give null instead of an error.
 */
package eu.pelravex.vas.matchers;

import eu.pelravex.vas.util.TypeClasses;

import java.lang.reflect.Type;

public class PrimitiveSerializer implements StringConverter {
    /**
     * The class holds no fields, so this one shared instance can serve every caller.
     */
    public static final PrimitiveSerializer INSTANCE = new PrimitiveSerializer();

    @Override
    public String serialize(Object value) {
        if (value == null) {
            return null;
        }
        // The type is chosen from the runtime class, so passing a GregorianCalendar selects DT.
        PrimitiveType type = PrimitiveType.fromClass(value.getClass());
        return type != null ? type.format2(value) : null;
    }

    @Override
    public <T> T read(String json, Class<T> clazz) {
        PrimitiveType dataType = PrimitiveType.fromClass(clazz);
        // Empty or null text gives null. A value that does not parse, such as "abc" for Integer,
        // makes convert throw, and that exception reaches the caller.
        return dataType != null ? dataType.parse2(json) : null;
    }

    @Override
    public <T> T readType(String json, Type type) {
        return read(json, TypeClasses.toClass(type));
    }
}
