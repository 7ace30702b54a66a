/*
 * Builds property delegates that keep typed values as strings in the Storage of a StorageProvider.
 * Each factory chooses a string conversion and gives it to StoragePropertyDelegate, which looks up
 * storage on every access. Richer types are written as JSON with the json instance on
 * AmountAndRecipientAction. The inStorage functions bind a delegate to a fixed provider so any
 * class can use it.
 */
package com.dorrebex.android.toolkit.storage

import android.util.Base64
import com.dorrebex.android.toolkit.base64StringNoWrap
import com.dorrebex.android.toolkit.decodeFromBase64
import com.dorrebex.android.toolkit.map
import java.math.BigDecimal
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.serializer
import serialization.AmountAndRecipientAction

/**
 * The default serializer writes toString and keeps null as null, so setting null saves null, just
 * as remove does.
 */
class StoragePropertyDelegate<T>(
        key: String,
        deserializer: (String?) -> T,
        serializer: (T) -> String? = { it?.toString() }
) : BaseStoragePropertyDelegate<StorageProvider, T>(
        key,
        deserializer,
        serializer,
        { storage }
)

/**
 * Ignores thisRef and always forwards to storageProvider, so the owning object only supplies the
 * property metadata.
 */
infix fun <T> ReadWriteProperty<in StorageProvider, T>.inStorage(storageProvider: StorageProvider): ReadWriteProperty<Any, T> {
    val outer = this
    return object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return outer.getValue(storageProvider, property)
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            return outer.setValue(storageProvider, property, value)
        }
    }
}

/**
 * The wrapper's storage getter calls the function again on every access, so the Storage is never
 * cached.
 */
infix fun <T> ReadWriteProperty<in StorageProvider, T>.inStorage(storageProvider: () -> Storage): ReadWriteProperty<Any, T> {
    return inStorage(object : StorageProvider {
        override val storage: Storage
            get() = storageProvider()
    })
}

/**
 * The given conversions only see non-null values: a null entry reads as null, and writing null
 * saves null without calling serializer.
 */
fun <T> stored(
    key: String,
    deserializer: (String) -> T?,
    serializer: (T) -> String?
): ReadWriteProperty<StorageProvider, T?>
        where T : Any? {
    return StoragePropertyDelegate(
        key,
        { encoded -> encoded?.let(deserializer) },
        { decoded -> decoded?.let(serializer) }
    )
}

fun <T> stored(key: String, serializer: KSerializer<T>)
        : ReadWriteProperty<StorageProvider, T?>
        where T : Any? {
    // Malformed JSON is not caught here, so decodeFromString throws out of the property read.
    return StoragePropertyDelegate(
        key,
        { encoded ->
            encoded?.let { AmountAndRecipientAction.json.decodeFromString(serializer, it) }
        },
        { decoded ->
            decoded?.let { AmountAndRecipientAction.json.encodeToString(serializer, it) }
        }
    )
}

/** Falls back to [default] when nothing is stored or the stored value decodes to null. */
fun <T> stored(key: String, serializer: KSerializer<T>, default: T)
        : ReadWriteProperty<StorageProvider, T>
        where T : Any {
    // Because T is non-null, every write is encoded, so storing a value equal to default still
    // writes its JSON and does not remove the entry.
    return StoragePropertyDelegate(
        key,
        { encoded ->
            encoded?.let { AmountAndRecipientAction.json.decodeFromString(serializer, it) } ?: default
        },
        { decoded ->
            decoded?.let { AmountAndRecipientAction.json.encodeToString(serializer, it) }
        }
    )
}

fun <T> storedList(key: String, elementSerializer: KSerializer<T>)
        : ReadWriteProperty<StorageProvider, List<T>>
        where T : Any? {
    // A missing entry reads as an empty list, and writing an empty list stores the JSON text [].
    return stored(key, ListSerializer(elementSerializer), emptyList())
}

fun <F, S> storedPair(key: String, kSerializer: KSerializer<F>, vSerializer: KSerializer<S>)
        : ReadWriteProperty<StorageProvider, Pair<F, S>?>
        where F : Any?, S : Any? {
    // PairSerializer encodes both halves as one JSON value under a single key, and a missing entry
    // reads as null.
    return stored(key, PairSerializer(kSerializer, vSerializer))
}

/** Stored names that do not match any constant of [E] are read as null. */
inline fun <reified E : Enum<E>> storedEnum(key: String)
        : ReadWriteProperty<StorageProvider, E?> {
    // The constant's name is what gets stored. enumValueOf matches names case-sensitively, so a
    // name written in another case reads as null.
    return storedString(key).
        map<StorageProvider, String?, E?>(
            { it?.let { s -> runCatching { enumValueOf<E>(s) }.getOrNull() } },
            { it?.name }
        )
}

/** Stored names that do not match any constant of [E] are skipped. */
inline fun <reified E : Enum<E>> storedEnumList(key: String)
        : ReadWriteProperty<StorageProvider, List<E>> {
    return storedStringList(key).
        map<StorageProvider, List<String>, List<E>>(
            { it.mapNotNull { s -> runCatching { enumValueOf<E>(s) }.getOrNull() } },
            { it.map { e -> e.name } }
        )
}

/**
 * toBoolean gives true only for "true" in any letter case, so a stored "yes" or "1" reads as
 * false, and a missing entry reads as default.
 */
fun storedBoolean(key: String, default: Boolean = false)
        : ReadWriteProperty<StorageProvider, Boolean> {
    return StoragePropertyDelegate(key, { it?.toBoolean() ?: default }, { it.toString() })
}

fun <T> storedBoolean(
    key: String, default: Boolean = false,
    storage: (T) -> Storage
): ReadWriteProperty<T, Boolean> {
    // Uses the same conversions as above, but takes storage from an owner of type T instead of a
    // StorageProvider.
    return BaseStoragePropertyDelegate(key, { it?.toBoolean() ?: default }, { it.toString() }, storage)
}

fun storedLong(key: String)
        : ReadWriteProperty<StorageProvider, Long?> {
    // Text that is not a whole number in Long range, such as 12x or 9223372036854775808, reads as
    // null.
    return StoragePropertyDelegate(key, { it?.toLongOrNull() })
}

fun storedLong(key: String, default: Long)
        : ReadWriteProperty<StorageProvider, Long> {
    return StoragePropertyDelegate(key, { it?.toLongOrNull() ?: default }, { it.toString() })
}

fun storedInt(key: String)
        : ReadWriteProperty<StorageProvider, Int?> {
    // Out-of-range text such as 2147483648 does not parse as an Int and reads as null.
    return StoragePropertyDelegate(key, { it?.toIntOrNull() })
}

fun storedString(key: String)
        : ReadWriteProperty<StorageProvider, String?> {
    return StoragePropertyDelegate(key, { it }, { it })
}

fun <T> storedString(
    key: String,
    storage: (T) -> Storage
): ReadWriteProperty<T, String?> {
    return BaseStoragePropertyDelegate(key, { it }, { it }, storage)
}

fun storedStringList(key: String)
        : ReadWriteProperty<StorageProvider, List<String>> {
    return storedList(key, String.serializer())
}

fun storedByteArray(key: String)
        : ReadWriteProperty<StorageProvider, ByteArray?> {
    // Bytes are kept as single-line Base64 text.
    return StoragePropertyDelegate(
        key,
        { it?.decodeFromBase64(Base64.NO_WRAP) },
        { it?.base64StringNoWrap() }
    )
}

fun storedDecimal(key: String)
        : ReadWriteProperty<StorageProvider, BigDecimal?> {
    // toString keeps the scale, so 1.50 reads back as 1.50 and not 1.5; text that does not parse
    // reads as null.
    return StoragePropertyDelegate(
        key,
        { it?.toBigDecimalOrNull() }
    )
}
