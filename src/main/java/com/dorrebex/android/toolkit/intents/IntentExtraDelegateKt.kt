/*
 * Provides version-aware readers for Parcelable and Serializable extras, and factories for
 * property delegates that read and write typed Intent extras by key. The reified overloads capture
 * the class and forward to the KClass versions, which the delegates call through
 * IntentExtraDelegate. Each delegate writes with putExtra under the same key it reads.
 */
@file:JvmName("IntentExtraDelegateKt")

package com.dorrebex.android.toolkit.intents

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.content.IntentCompat
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KClass

inline fun <reified T : Parcelable> Intent.getParcelableExtraCompat(key: String): T? =
    getParcelableExtraCompat(key, T::class)

fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, type: KClass<T>): T? =
    IntentCompat.getParcelableExtra(this, key, type.java)

inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? =
    getSerializableExtraCompat(key, T::class)

/**
 * The typed overload is used only when the API level is above TIRAMISU, so API 33 and every lower
 * level take the deprecated untyped call.
 */
fun <T : Serializable> Intent.getSerializableExtraCompat(key: String, type: KClass<T>): T? = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
    getSerializableExtra(key, type.java)
} else {
    @Suppress("DEPRECATION") getSerializableExtra(key)
} as? T

inline fun <reified T : Parcelable> intentParcelableExtra(key: String): ReadWriteProperty<Intent, T?> =
    intentParcelableExtra(key, T::class)

fun <T : Parcelable> intentParcelableExtra(key: String, type: KClass<T>): ReadWriteProperty<Intent, T?> =
    IntentExtraDelegate<T?>({
        getParcelableExtraCompat(key, type)
    }, {
        putExtra(key, it)
    })

inline fun <reified T : Serializable> intentSerializableExtra(key: String): ReadWriteProperty<Intent, T?> =
    intentSerializableExtra(key, T::class)

fun <T : Serializable> intentSerializableExtra(key: String, type: KClass<T>): ReadWriteProperty<Intent, T?> =
    IntentExtraDelegate<T?>({
        getSerializableExtraCompat(key, type)
    }, {
        putExtra(key, it)
    })

/**
 * A missing key reads as defaultValue, which is false unless given.
 */
fun intentBooleanExtra(key: String, defaultValue: Boolean = false): ReadWriteProperty<Intent, Boolean> =
    IntentExtraDelegate({
        getBooleanExtra(key, defaultValue)
    }, {
        putExtra(key, it)
    })

/**
 * Reads null when the key is absent.
 */
fun intentStringExtra(key: String): ReadWriteProperty<Intent, String?> =
    IntentExtraDelegate({
        getStringExtra(key)
    }, {
        putExtra(key, it)
    })
