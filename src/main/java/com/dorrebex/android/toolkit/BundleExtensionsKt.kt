/*
 * Property delegates and typed getters that read and write Bundle entries under a fixed key. Each
 * delegate is a BundleProperty whose lambdas capture the key and call the matching put/get method.
 */
@file:JvmName("BundleExtensionsKt")

package com.dorrebex.android.toolkit

import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import parcel.serialization.getParcelable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass
import java.io.Serializable

/**
 * The reified forms pass T::class to the explicit overloads below.
 */
inline fun <reified T : Parcelable> parcelableArg(key: String): ReadWriteProperty<Bundle, T?> =
    parcelableArg(key, T::class)

inline fun <reified T : Serializable> serializableArg(key: String): ReadWriteProperty<Bundle, T?> =
    serializableArg(key, T::class)

fun <T : Parcelable> parcelableArg(key: String, type: KClass<T>): ReadWriteProperty<Bundle, T?> =
    BundleProperty<T?>(
        setter = { bundle, value -> bundle.putParcelable(key, value) },
        getter = { bundle -> bundle.getParcelable(key, type) }
    )

fun <T : Serializable> serializableArg(key: String, type: KClass<T>): ReadWriteProperty<Bundle, T?> =
    BundleProperty<T?>(
        setter = { bundle, value -> bundle.putSerializable(key, value) },
        getter = { bundle -> bundle.getSerializableCompat(key, type) }
    )

/**
 * A missing key reads as defaultValue, which is false unless given.
 */
fun booleanArg(key: String, defaultValue: Boolean = false): ReadWriteProperty<Bundle, Boolean> =
    BundleProperty(
        setter = { bundle: Bundle, value: Boolean -> bundle.putBoolean(key, value) },
        getter = { bundle: Bundle -> bundle.getBoolean(key, defaultValue) }
    )

fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String, type: KClass<T>): ArrayList<T>? =
    BundleCompat.getParcelableArrayList(this, key, type.java)

/**
 * The raw ArrayList class is cast to a generic KClass so the serializable lookup can return
 * ArrayList<T>.
 */
fun <T : Serializable> Bundle.getSerializableArrayListCompat(key: String): ArrayList<T>? =
    getSerializableCompat(key, ArrayList::class.castToGeneric())

/**
 * On API 34 and above, the typed getSerializable overload is used. Older versions fall back to the
 * untyped getter followed by a cast.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T : Serializable> Bundle.getSerializableCompat(key: String, type: KClass<T>) =
    if (SDK_INT > 33)
        getSerializable(key, type.java)
    else
        getSerializable(key) as? T

/**
 * A missing key reads as null.
 */
fun stringArg(key: String): ReadWriteProperty<Bundle, String?> =
    BundleProperty<String?>(
        setter = { bundle, value -> bundle.putString(key, value) },
        getter = { bundle -> bundle.getString(key) }
    )

/**
 * Every key is read with the untyped Bundle.get, so entries whose value is null keep a null value
 * in the map.
 */
fun Bundle.toMap() = keySet().associateWith { get(it) }
