/*
 * Wraps the given name unchanged in a new StringValue on every call.
 */
package app.value

object NamedValueFactory {

    fun create(name: String): StringValue {
        return StringValue(name)
    }
}
