/*
 * Declares storage for a node and a node-value string pair; getNodeValue takes a fallback pair.
 */
package bridge

interface NodeValueStore {
    fun setNode(node: String)
    fun setNodeValue(nodeValue: Pair<String, String>)
    fun getNodeValue(nodeDefault: Pair<String, String>): Pair<String, String>
}
