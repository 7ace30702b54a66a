package app.config

import app.common.kotlin.ApiMarker as c_2
/**
 * Looks up configuration nodes by name.
 */
@c_2
interface NodeLookup {
    /**
     * Returns true when at least one node with this name exists.
     */
    @c_2
    fun hasNode(nodeName: String): Boolean

    /**
     * Returns the nodes with this name as instances of clazz.
     */
    @Suppress("IDENTIFIER_LENGTH")
    @c_2
    fun <T : Any> getNodes(nodeName: String, clazz: Class<T>): List<T>
}
