/*
 * Copies fields marked with ParcelField between an object and a parcel by reflection, passing each
 * field through its annotated converter. readFields and writeFields walk the same annotation list
 * from AnnotationCache, and a parcel is read sequentially. Reading therefore works only when that
 * list comes back in the same order and for the same class as when writing. Any reflection or
 * converter error is rethrown wrapped in a RuntimeException.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;

import app.annotation.AnnotationCache;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ParcelFieldUtils {

    /**
     * One shared instance per converter class, created on first use, so a converter is reused
     * across all fields and objects.
     */
    private static final Map<Class<? extends FieldConverter>, FieldConverter> converterCache = new HashMap<>();
    private static final DefaultFieldConverter defaultConverter = new DefaultFieldConverter();

    private static FieldConverter findConverter(AnnotationCache.FieldEntry<ParcelField> entry) throws IllegalAccessException, InstantiationException {
        ParcelField parcelField = entry.getAnnotation();
        Class<? extends FieldConverter> converterClass = parcelField.converter();
        // The default converter skips the cache and uses the single static instance.
        if (converterClass == DefaultFieldConverter.class) {
            return defaultConverter;
        } else {
            FieldConverter converter = converterCache.get(converterClass);
            if (converter == null) {
                converter = converterClass.newInstance();
                converterCache.put(converterClass, converter);
            }
            return converter;
        }
    }

    public static <T> void readFields(Parcel in, T target, Class<? super T> objectClass) {
        try {
            for (AnnotationCache.FieldEntry<ParcelField> entry : AnnotationCache.getFieldAnnotations(objectClass, ParcelField.class)) {
                FieldConverter converter = findConverter(entry);
                Field field = entry.getField();
                // Allows private fields to be read and set.
                field.setAccessible(true);
                field.set(target, converter.read(in, field));
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static <T> void writeFields(Parcel out, T source, Class<? super T> objectClass) {
        try {
            for (AnnotationCache.FieldEntry<ParcelField> entry : AnnotationCache.getFieldAnnotations(objectClass, ParcelField.class)) {
                FieldConverter converter = findConverter(entry);
                Field field = entry.getField();
                field.setAccessible(true);
                converter.write(out, field, field.get(source));
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
