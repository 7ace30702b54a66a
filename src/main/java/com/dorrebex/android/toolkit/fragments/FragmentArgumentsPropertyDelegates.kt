/*
 * Builds property delegates that expose a Fragment's arguments as typed properties, with one
 * factory per kind of value. Each factory returns an anonymous subclass of
 * FragmentNullableArgumentDelegate or BaseFragmentArgumentDelegate and supplies two hooks:
 * getValue reads by name from a Bundle that may be null, and Bundle.setValue writes under a key.
 * The base classes decide which bundle and name reach those hooks. The primitive factories fall
 * back to a non-null default, while the object and list factories may yield null. Reified inline
 * overloads forward T::class to the KClass overloads.
 */
package com.dorrebex.android.toolkit.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.dorrebex.android.toolkit.getParcelableArrayListCompat
import com.dorrebex.android.toolkit.getSerializableArrayListCompat
import com.dorrebex.android.toolkit.getSerializableCompat
import com.dorrebex.android.toolkit.collections.toArrayList
import com.dorrebex.android.toolkit.nonNull as nonNullProperty
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import parcel.serialization.getParcelable

/**
 * Kotlin-only shorthand that turns the reified type into its KClass, so `by parcelableArg<Item>()`
 * equals `by parcelableArg(Item::class)`.
 */
@JvmName("parcelableArg")
inline fun <reified T : Parcelable> Fragment.parcelableArg(): ReadWriteProperty<Fragment, T> =
    parcelableArg(T::class)

/**
 * The KClass is captured by the delegate and handed to getParcelable with the name on every read.
 */
@JvmName("parcelableArg")
fun <T : Parcelable> Fragment.parcelableArg(type: KClass<T>): ReadWriteProperty<Fragment, T> =
    object : FragmentNullableArgumentDelegate<T>() {
        override fun getValue(bundle: Bundle?, name: String): T? =
            bundle?.getParcelable(name, type)

        override fun Bundle.setValue(key: String, value: T?) {
            putParcelable(key, value)
        }
    }

@JvmName("parcelableListArg")
inline fun <reified T : Parcelable> Fragment.parcelableListArg(): ReadWriteProperty<Fragment, ArrayList<T>> =
    parcelableListArg(T::class)

@JvmName("parcelableListArg")
fun <T : Parcelable> Fragment.parcelableListArg(type: KClass<T>): ReadWriteProperty<Fragment, ArrayList<T>> =
    object : FragmentNullableArgumentDelegate<ArrayList<T>>() {
        override fun getValue(bundle: Bundle?, name: String): ArrayList<T>? =
            bundle?.getParcelableArrayListCompat(name, type)

        override fun Bundle.setValue(key: String, value: ArrayList<T>?) {
            putParcelableArrayList(key, value)
        }
    }

@JvmName("serializableArg")
inline fun <reified T : Serializable> Fragment.serializableArg(): ReadWriteProperty<Fragment, T> =
    serializableArg(T::class)

@JvmName("serializableArg")
fun <T : Serializable> Fragment.serializableArg(type: KClass<T>): ReadWriteProperty<Fragment, T> =
    object : FragmentNullableArgumentDelegate<T>() {
        override fun getValue(bundle: Bundle?, name: String): T? =
            bundle?.getSerializableCompat(name, type)

        override fun Bundle.setValue(key: String, value: T?) {
            putSerializable(key, value)
        }
    }

/**
 * This factory takes no KClass, so only the name reaches getSerializableArrayListCompat and T
 * comes from the property's declared type.
 */
@JvmName("serializableListArg")
fun <T : Serializable> Fragment.serializableListArg(): ReadWriteProperty<Fragment, ArrayList<T>> =
    object : FragmentNullableArgumentDelegate<ArrayList<T>>() {
        override fun getValue(bundle: Bundle?, name: String): ArrayList<T>? =
            bundle?.getSerializableArrayListCompat(name)

        override fun Bundle.setValue(key: String, value: ArrayList<T>?) {
            // ArrayList is Serializable, so the whole list is written with a single
            // putSerializable call.
            putSerializable(key, value)
        }
    }

/**
 * General factory behind enumListArg and stringListArg. Both lambdas run with the Bundle as
 * receiver, and getValue runs only when a bundle exists.
 */
fun <T> Fragment.argument(
    getValue: Bundle.(String) -> T?,
    putValue: Bundle.(String, T?) -> Unit,
): ReadWriteProperty<Fragment, T> =
    object : FragmentNullableArgumentDelegate<T>() {
        override fun getValue(bundle: Bundle?, name: String): T? =
            bundle?.getValue(name)

        override fun Bundle.setValue(key: String, value: T?) {
            putValue(key, value)
        }
    }

/**
 * The default is used both when the bundle is null, through the elvis, and when the key is absent,
 * since Bundle.getBoolean returns the given default then. For example, booleanArg(true) with no
 * entry reads true.
 */
fun Fragment.booleanArg(
    defaultValue: Boolean = false,
): ReadWriteProperty<Fragment, Boolean> =
    object : BaseFragmentArgumentDelegate<Boolean>() {
        override fun getValue(bundle: Bundle?, name: String): Boolean =
            bundle?.getBoolean(name, defaultValue) ?: defaultValue

        override fun Bundle.setValue(key: String, value: Boolean) {
            putBoolean(key, value)
        }
    }

fun Fragment.doubleArg(
    defaultValue: Double = 0.0,
): ReadWriteProperty<Fragment, Double> =
    object : BaseFragmentArgumentDelegate<Double>() {
        override fun getValue(bundle: Bundle?, name: String): Double =
            bundle?.getDouble(name, defaultValue) ?: defaultValue

        override fun Bundle.setValue(key: String, value: Double) {
            putDouble(key, value)
        }
    }

/**
 * Constants are stored by name in a string list, so listOf(RED, BLUE) is written as ["RED",
 * "BLUE"]. Reading maps each name back in order.
 */
@JvmName("enumListArg")
inline fun <reified T : Enum<T>> Fragment.enumListArg(): ReadWriteProperty<Fragment, List<T>> =
    argument(
        getValue = { name ->
            // Names that match no constant are skipped.
            getStringArrayList(name)?.mapNotNull {
                // enumValueOf throws IllegalArgumentException for an unknown name, and runCatching
                // turns that into null for mapNotNull. So ["RED", "PINK"] reads as [RED] when PINK
                // is not a constant.
                runCatching { enumValueOf<T>(it) }.getOrNull()
            }
        },
        putValue = { name, value ->
            putStringArrayList(name, value?.map { it.name }?.toArrayList())
        },
    )

fun Fragment.floatArg(
    defaultValue: Float = 0f,
): ReadWriteProperty<Fragment, Float> =
    object : BaseFragmentArgumentDelegate<Float>() {
        override fun getValue(bundle: Bundle?, name: String): Float =
            bundle?.getFloat(name, defaultValue) ?: defaultValue

        override fun Bundle.setValue(key: String, value: Float) {
            putFloat(key, value)
        }
    }

fun Fragment.intArg(
    defaultValue: Int = 0,
): ReadWriteProperty<Fragment, Int> =
    object : BaseFragmentArgumentDelegate<Int>() {
        // For example, intArg(5) reads 5 while no entry exists, and reads 7 once 7 has been stored
        // under the name through putInt.
        override fun getValue(bundle: Bundle?, name: String): Int =
            bundle?.getInt(name, defaultValue) ?: defaultValue

        override fun Bundle.setValue(key: String, value: Int) {
            putInt(key, value)
        }
    }

fun Fragment.longArg(
    defaultValue: Long = 0L,
): ReadWriteProperty<Fragment, Long> =
    object : BaseFragmentArgumentDelegate<Long>() {
        override fun getValue(bundle: Bundle?, name: String): Long =
            bundle?.getLong(name, defaultValue) ?: defaultValue

        override fun Bundle.setValue(key: String, value: Long) {
            putLong(key, value)
        }
    }

/**
 * Widens the value type to T? so the imported nonNull extension can be applied, and the result is
 * exposed as non-null T.
 */
fun <T> Fragment.nonNull(
    delegate: ReadWriteProperty<in Fragment, T>,
): ReadWriteProperty<Fragment, T> = (delegate as ReadWriteProperty<in Fragment, T?>).nonNullProperty<Fragment, T>()

fun Fragment.stringArg(): ReadWriteProperty<Fragment, String> =
    object : FragmentNullableArgumentDelegate<String>() {
        override fun getValue(bundle: Bundle?, name: String): String? =
            bundle?.getString(name)

        override fun Bundle.setValue(key: String, value: String?) {
            putString(key, value)
        }
    }

/**
 * The list is stored and returned as is, through putStringArrayList and getStringArrayList.
 */
fun Fragment.stringListArg(): ReadWriteProperty<Fragment, ArrayList<String>> =
    argument(
        getValue = { name ->
            getStringArrayList(name)
        },
        putValue = { name, value ->
            putStringArrayList(name, value)
        },
    )
