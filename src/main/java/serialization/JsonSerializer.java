/*
 * Serializes an object to JSON with a fresh flexjson serializer per call. It drops every class
 * property and registers this package's transformers for ByteArrayBuffer, primitive byte and void
 * types before serializing.
 */
package serialization;

import app.codec3.ByteArrayBuffer;
import flexjson.JSONSerializer;

public class JsonSerializer<T> {

    private Class type;

    public JsonSerializer(Class type) {
        this.type = type;
    }

    public String serialize(T storeData) {
        JSONSerializer serializer = new JSONSerializer();
        serializer.exclude("*.class");
        serializer.transform(new ByteArrayTransformer(), ByteArrayBuffer.class);
        serializer.transform(new ByteTransformer(), Byte.TYPE);
        serializer.transform(new NullTransformer(), Void.TYPE);
        return serializer.serialize(storeData);
    }
}
