/*
 * Returns the JVM class name for a Kotlin class, computing it once through
 * JvmClassMappingKt.getJavaClass and keeping it in a static map shared by all callers.
 */
package app.text8;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

public final class ClassNames {
    // Caches the JVM class name of each Kotlin class.
    private static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public static final String getClassName(KClass<?> kClass) {
        ConcurrentHashMap concurrentHashMap = cache;
        // Lookup and insert are separate steps, so two threads may both compute a name, but both
        // compute the same string; a null kClass makes ConcurrentHashMap.get throw
        // NullPointerException.
        String name = (String) concurrentHashMap.get(kClass);
        if (name == null) {
            name = JvmClassMappingKt.getJavaClass(kClass).getName();
            concurrentHashMap.put(kClass, name);
        }
        return name;
    }
}
