/*
 * Wraps a nullable string; toString turns a null value into "null".
 */
package app.core4

data class TokenString(private val value: String?) : ValueHolder {
    override fun getValue(): String? = value

    override fun toString(): String = value.toString()
}
