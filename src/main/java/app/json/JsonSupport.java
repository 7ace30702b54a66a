/*
 * Holds the application's single, lazily built Gson and hands out converters and a file
 * deserializer that all share it. The Gson is created on the first get of the provider, so objects
 * constructed earlier hold only the provider, not the instance. buildGson wires together the
 * exclusion rule, the adapter creators, the hook factories and the value adapters.
 */
package app.json;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.LazyValue;
import eu.pelravex.vas.matchers.Deserializer;
import eu.pelravex.vas.matchers.JsonUtils;
import eu.pelravex.vas.matchers.PrimitiveType;
import eu.pelravex.vas.matchers.StringConverter;

import maps.LatLngAdapter;
import javax.inject.Provider;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Calendar;

public final class JsonSupport {

    /**
     * Static fields initialise in textual order, and the converters below take this provider, so
     * it must be assigned first.
     */
    private static final Provider<Gson> gsonProvider = new LazyValue<Gson>(() -> buildGson());

    private static final UnknownTypeJsonConverter unknownTypeConverter = new UnknownTypeJsonConverter(gsonProvider);

    private static final StringConverter converter = new JsonObjectConverter(gsonProvider);

    /**
     * Creating the deserializer calls getGson, so the first getFileCache also forces the Gson
     * build.
     */
    private static final Provider<Deserializer<File>> fileCacheProvider = new LazyValue<Deserializer<File>>(() -> createFileCacheProvider());

    public static Gson getGson() {
        return gsonProvider.get();
    }

    /**
     * Use this method to serialize/deserialize object of indefinite type.
     */
    public static StringConverter getUnknownTypeConverter() {
        return unknownTypeConverter;
    }

    /**
     * Use this method to serialize/de-serialize objects of predefined type.
     */
    public static StringConverter getConverter() {
        return converter;
    }

    public static Deserializer<File> getFileCache() {
        return fileCacheProvider.get();
    }

    public static <T> T fromJson(String jsonString, Class<T> objectType) {
        // Parsing goes through the tagged converter, so the text is read as TypedValueAdapter's
        // wrapped format.
        return JsonUtils.fromJson(getUnknownTypeConverter(), objectType, jsonString);
    }

    public static String toJson(Object obj) {
        // Serialization uses the untagged converter, which returns null if Gson fails.
        return getConverter().serialize(obj);
    }

    private static Gson buildGson() {
        ExclusionStrategy exclusionStrategy = createExclusionStrategy();
        // The InstanceCreators supply an instance bound to the shared provider whenever Gson must
        // construct one of the adapter classes, since none has a no-argument constructor. Each
        // hook factory asks Gson for the adapter behind itself, so a class implementing both
        // interfaces gets both hooks. Calendar and any subclass are written as one primitive value
        // through the null-safe ValueTypeAdapter instead of field by field.
        return new GsonBuilder()
                .addSerializationExclusionStrategy(exclusionStrategy)
                .addDeserializationExclusionStrategy(exclusionStrategy)
                .registerTypeAdapter(TypedValueAdapter.class, (InstanceCreator<TypedValueAdapter>) (type) -> createTypedValueAdapter(type))
                .registerTypeAdapter(ListAdapter2.class, (InstanceCreator<ListAdapter2>) (type) -> createListAdapter(type))
                .registerTypeAdapter(MapAdapter.class, (InstanceCreator<MapAdapter>) (type) -> createMapAdapter(type))
                .registerTypeAdapterFactory(new PostDeserializableFactory())
                .registerTypeAdapterFactory(new PreSerializableFactory())
                .registerTypeAdapterFactory(InterfaceTypeAdapterFactory.of(Calendar.class, ConstantValue.of(new ValueTypeAdapter<Calendar>(PrimitiveType.DT).nullSafe())))
                .registerTypeAdapter(LatLng.class, new LatLngAdapter())
                .create();
    }

    private static ExclusionStrategy createExclusionStrategy() {
        return new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Only fields carrying JsonExclude are dropped, and no class is skipped as a
                // whole.
                return f.getAnnotation(JsonExclude.class) != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };
    }

    private static ListAdapter2 createListAdapter(Type type) {
        return new ListAdapter2(JsonSupport.gsonProvider);
    }

    private static MapAdapter createMapAdapter(Type type) {
        return new MapAdapter(JsonSupport.gsonProvider);
    }

    private static TypedValueAdapter createTypedValueAdapter(Type type) {
        return new TypedValueAdapter(JsonSupport.gsonProvider);
    }


    private static Deserializer createFileCacheProvider() {
        return new FileDeserializer(JsonSupport.getGson());
    }

}
