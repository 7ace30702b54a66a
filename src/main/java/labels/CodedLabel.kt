/*
 * Describes an item that exposes a code string and a name.
 */
package labels

interface CodedLabel {
    fun getCode(): String
    fun getName(): String
}
