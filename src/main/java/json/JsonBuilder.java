package json;

import flexjson.JSONSerializer;
import flexjson.transformer.Transformer;

/**
 * Builds the JSON text of the contactless SDK's request and response bodies: flexjson's
 * JSONSerializer under the names the SDK's json classes call (its siblings that use flexjson
 * directly call exclude, transform and serialize in the same order).
 */
public class JsonBuilder {
    private final JSONSerializer serializer = new JSONSerializer();

    /** Leaves out the properties matching the path expression (e.g. "*.class"). */
    public void addExclusion(String field) {
        serializer.exclude(field);
    }

    /** Writes values of the given types through the transformer. */
    public void registerAdapter(Transformer transformer, Class<?>... types) {
        serializer.transform(transformer, types);
    }

    public String toJson(Object target) {
        return serializer.serialize(target);
    }
}
