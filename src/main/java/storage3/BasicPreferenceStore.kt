package storage3

import java.lang.reflect.Type

/** A client defined preference store */
public interface BasicPreferenceStore {

    /** Get a string value with a given [key] and [defaultValue] */
    public fun getString(key: String, defaultValue: String): String

    /** Put a string value with a given [key] and [value] */
    public fun putString(key: String, value: String)

    /** Look up raw values for custom conversions */
    public operator fun get(key: String, type: Type, defaultValue: Any?): Any?

    /** Set raw values for custom conversions */
    public fun put(key: String, value: Any?)

    /** Remove a value with a given [key] */
    public fun remove(key: String): Boolean

    /** Remove all values from storage */
    public fun clear()
}
