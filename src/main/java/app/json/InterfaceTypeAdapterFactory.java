package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import app.collect.Factory;

/**
 * Type adapter factory that handles every type assignable to the given base type (typically an interface),
 * so the individual classes do not have to be registered one by one.
 *
 * @param <Base> base type which is used in field declaration
 */
public abstract class InterfaceTypeAdapterFactory<Base> implements TypeAdapterFactory {

    private Class<Base> baseType;

    protected InterfaceTypeAdapterFactory(Class<Base> base) {
        baseType = base;
    }

    /**
     * Use this method to create inline instances of this class.
     *
     * @param base
     *            base type, which is used in subclass' field declarations
     * @param subtypeFactory
     *            factory for creating subtype adapter
     */
    public static <B> TypeAdapterFactory of(Class<B> base, final Factory<? extends TypeAdapter<B>, ? super Gson> subtypeFactory) {
        return new InterfaceTypeAdapterFactory<B>(base) {
            @SuppressWarnings("unchecked")
            @Override
            protected <T> TypeAdapter<T> createSubtypeAdapter(Gson gson, TypeToken<T> type) {
                // The adapter is built for the base type and cast to T. It must handle every
                // subtype it is asked for.
                return (TypeAdapter<T>) subtypeFactory.create(gson);
            }
        };
    }

    @Override
    public <Sub> TypeAdapter<Sub> create(Gson gson, TypeToken<Sub> type) {
        // Matches the base type and every subclass or implementor. Returning null lets Gson try
        // its other factories.
        if (baseType.isAssignableFrom(type.getRawType())) {
            return createSubtypeAdapter(gson, type);
        }
        return null;
    }

    /**
     * Called only for types assignable to the base type.
     */
    protected abstract <T> TypeAdapter<T> createSubtypeAdapter(Gson gson, TypeToken<T> type);

}
