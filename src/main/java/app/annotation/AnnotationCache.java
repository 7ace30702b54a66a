/*
 * Memoizes reflective annotation lookups in static maps keyed first by class and then by
 * annotation type. getClassAnnotation caches a class-level annotation once it is found.
 * getFieldAnnotations goes through getOrCompute, which builds a FieldAnnotations collector through
 * an EntryFactory on the first request for a class and annotation pair and returns that same
 * collector afterwards. Each collector scans the class and its superclasses once, at construction.
 */
package app.annotation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationCache {

    /**
     * Adapts the FieldAnnotations constructor to the EntryFactory shape that getOrCompute calls on
     * a cache miss.
     */
    private static final EntryFactory<Class<? extends Annotation>, Class<?>, FieldAnnotations<?>> fieldEntryFactory = new EntryFactory<Class<? extends Annotation>, Class<?>, FieldAnnotations<?>>() {

        @Override
        @SuppressWarnings("unchecked")
        public FieldAnnotations<?> create(Class<? extends Annotation> from1, Class<?> from2) {
            // The raw constructor call is needed because the key is typed Class<? extends
            // Annotation> rather than Class<V>; getFieldAnnotations casts the result back.
            return new FieldAnnotations(from1, from2);
        }

    };

    private static final EntryFactory<Class<? extends Annotation>, Class<?>, MethodAnnotations<?>> methodEntryFactory = new EntryFactory<Class<? extends Annotation>, Class<?>, MethodAnnotations<?>>() {

        @Override
        @SuppressWarnings("unchecked")
        public MethodAnnotations<?> create(Class<? extends Annotation> from1, Class<?> from2) {
            return new MethodAnnotations(from1, from2);
        }

    };

    /**
     * Outer key is the inspected class, inner key the annotation type; only annotations actually
     * found are stored, so a missing annotation is looked up again through reflection on every
     * call.
     */
    private static final Map<Class<?>, Map<Class<? extends Annotation>, Annotation>> classAnnotations = new HashMap<Class<?>, Map<Class<? extends Annotation>, Annotation>>();

    /**
     * Holds one FieldAnnotations per class and annotation type, including collectors that found no
     * fields.
     */
    private static final Map<Class<?>, Map<Class<? extends Annotation>, FieldAnnotations<?>>> fieldCache = new HashMap<Class<?>, Map<Class<? extends Annotation>, FieldAnnotations<?>>>();

    private static final Map<Class<?>, Map<Class<? extends Annotation>, MethodAnnotations<?>>> methodCache = new HashMap<Class<?>, Map<Class<? extends Annotation>, MethodAnnotations<?>>>();

    /**
     * Two-level lookup: finds or creates the inner map for clazz, then returns the stored entry or
     * builds one with entryFactory and stores it. An entry is stored even when its collector is
     * empty, so a repeat request for a class with no matching members does not scan again.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Annotation, AM> AM getOrCompute(Class<?> clazz, Class<T> annotationClass,
            Map<Class<?>, Map<Class<? extends Annotation>, AM>> cache, EntryFactory<Class<? extends Annotation>, Class<?>, AM> entryFactory) {
        Map<Class<? extends Annotation>, AM> classCache = getOrCreateMap(cache, clazz);
        AM annotations = classCache.get(annotationClass);
        if (annotations == null) {
            annotations = entryFactory.create(annotationClass, clazz);
            classCache.put(annotationClass, annotations);
        }
        return annotations;
    }

    /**
     * Creates and inserts an empty inner map the first time a class is seen, so after any lookup
     * the class has a map, even if nothing is stored in it.
     */
    @SuppressWarnings("unchecked")
    private static <V> Map<Class<? extends Annotation>, V> getOrCreateMap(Map<Class<?>, Map<Class<? extends Annotation>, V>> aMap, Class<?> clazz) {
        Map<Class<? extends Annotation>, V> classCache = aMap.get(clazz);
        if (classCache == null) {
            classCache = new HashMap<Class<? extends Annotation>, V>();
            aMap.put(clazz, classCache);
        }
        return classCache;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Annotation> T getClassAnnotation(Class<?> clazz, Class<T> annotationClass) {
        Map<Class<? extends Annotation>, Annotation> classCache = getOrCreateMap(classAnnotations, clazz);
        // The unchecked cast holds because each value is put under the same annotation type it was
        // read with.
        T annotation = (T) classCache.get(annotationClass);
        // A null here means either not cached yet or not present on the class; both cases fall
        // through to reflection.
        if (annotation == null) {
            annotation = clazz.getAnnotation(annotationClass);
            if (annotation != null) {
                classCache.put(annotationClass, annotation);
            }
        }
        return annotation;
    }

    /**
     * The cast from FieldAnnotations<?> matches because the entry stored under annotationClass was
     * built with that same class.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Annotation> FieldAnnotations<T> getFieldAnnotations(Class<?> clazz, Class<T> annotationClass) {
        return (FieldAnnotations<T>) getOrCompute(clazz, annotationClass, fieldCache, fieldEntryFactory);
    }

    /**
     * Supplies two factories to AnnotationCollector: one wraps each matching field and its
     * annotation in a FieldEntry, the other lists a class's declared fields. Those include private
     * fields but not inherited ones; the collector's superclass walk adds the inherited ones.
     */
    public static class FieldAnnotations<V extends Annotation> extends AnnotationCollector<FieldEntry<V>, Field, V> {

        public FieldAnnotations(Class<V> annotationClass, Class<?> clazz) {
            super(annotationClass, clazz, new EntryFactory<Field, V, FieldEntry<V>>() {

                @Override
                public FieldEntry<V> create(Field from1, V from2) {
                    return new FieldEntry<V>(from1, from2);
                }
            }, new EntryFactory<Class<?>, Void, Field[]>() {

                @Override
                public Field[] create(Class<?> type, Void context) {
                    return type.getDeclaredFields();
                }
            });
        }
    }

    /**
     * Private constructor, so instances are made only by code inside AnnotationCache, here the
     * factory in MethodAnnotations.
     */
    public static final class MethodEntry<V extends Annotation> extends AnnotatedEntry<Method, V> {

        private MethodEntry(Method method, V annotation) {
            super(method, annotation);
        }

    }

    /**
     * Same scheme as FieldAnnotations but over getDeclaredMethods; the private constructor limits
     * creation to code inside AnnotationCache.
     */
    public static final class MethodAnnotations<V extends Annotation> extends AnnotationCollector<MethodEntry<V>, Method, V> {

        private MethodAnnotations(Class<V> annotationClass, Class<?> clazz) {
            super(annotationClass, clazz, new EntryFactory<Method, V, MethodEntry<V>>() {

                @Override
                public MethodEntry<V> create(Method from1, V from2) {
                    return new MethodEntry<V>(from1, from2);
                }
            }, new EntryFactory<Class<?>, Void, Method[]>() {

                @Override
                public Method[] create(Class<?> type, Void context) {
                    return type.getDeclaredMethods();
                }
            });
        }

    }

    public static final class FieldEntry<V extends Annotation> extends AnnotatedEntry<Field, V> {
        private FieldEntry(Field field, V annotation) {
            super(field, annotation);
        }

        /**
         * Returns the field this entry wraps, as recorded by FieldAnnotations during the scan.
         */
        public Field getField() {
            return element;
        }

    }

}
