/*
 * Memoizes the JVM class name for each KClass in a static ConcurrentHashMap, so that, for example,
 * the KClass for String maps to java.lang.String.
 */
package app.core4;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

public final class ClassNameCache {
    private static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final String getClassName(KClass<?> kotlinClass) {
        ConcurrentHashMap cache = ClassNameCache.cache;
        String name = (String) cache.get(kotlinClass);
        // A miss is computed and put without locking, so racing threads may both compute it, but
        // they store the same name.
        if (name == null) {
            name = JvmClassMappingKt.getJavaClass(kotlinClass).getName();
            cache.put(kotlinClass, name);
        }
        return name;
    }
}
