package app.text4

/**
 * Supplies one text value at the moment it is asked for (for example the corporate token of the
 * session); never null.
 */
interface StringProvider {

    fun get(): String
}
