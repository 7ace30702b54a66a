/*
 * Reads a typed object out of a generic source, given either a Class or a reflective Type.
 */
package eu.pelravex.vas.matchers;

import java.lang.reflect.Type;

public interface Deserializer<Source> {

    <T> T read(Source source, Class<T> clazz) throws Exception;

    <T> T readType(Source source, Type type) throws Exception;

}
