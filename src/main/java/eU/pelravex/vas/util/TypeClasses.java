package eu.pelravex.vas.util;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The raw class of a reflected type (declared nowhere; written from its one caller, which drops
 * the generic arguments and checks only the raw class): List<String> gives List.
 */
public final class TypeClasses {

    private TypeClasses() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> toClass(Type type) {
        return type == null ? null : (Class<T>) TypeToken.get(type).getRawType();
    }
}
