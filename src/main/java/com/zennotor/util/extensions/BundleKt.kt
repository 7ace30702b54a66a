/*
 * Builds an Android Bundle from key/value pairs by testing each value's runtime type and calling
 * the matching typed put method. The order of the branches decides the outcome when a value fits
 * several types: a Bundle is also Parcelable, a String is also a CharSequence, and object arrays
 * are also Serializable, so the narrower case is tested first. A value that no branch accepts
 * stops the build with an IllegalArgumentException naming its class and key.
 */
package com.zennotor.util.extensions

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    // Pairs are put in order, so a key given twice keeps the later value.
    val bundle = Bundle(pairs.size)

    for ((key, value) in pairs) {
        when (value) {
            // A null value still creates the key, which then holds null.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // The element type comes from the array's runtime class, not its contents:
                // arrayOf<Any>("a") has Object elements, matches none of the four branches below
                // and throws.
                val componentType = value::class.java.componentType
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // Tested before CharSequence so that a String array is stored as a string
                    // array.
                    String::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST") // Checked by reflection.
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other array of Serializable elements is stored whole as one Serializable
                    // value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putSerializable(key, value)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$key\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> when {
                value is Binder -> bundle.putBinder(key, value)
                value is Size -> bundle.putSize(key, value)
                value is SizeF -> bundle.putSizeF(key, value)
                else -> {
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                }
            }
        }
    }

    return bundle
}
