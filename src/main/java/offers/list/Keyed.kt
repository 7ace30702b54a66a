/*
 * A contract for objects that expose a String key through getKey.
 */
package offers.list

interface Keyed {
    fun getKey(): String
}
