/*
 * Implements NodeValueStore over HweSessionStorageDataSource, using the node name as the session
 * key.
 */
package app.jallarel

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import bridge.NodeValueStore

@AppScope
@ContributesBinding(scope = AppScope::class)
class SessionStorageRepositoryImpl internal constructor(
    private val hweSessionStorageDataSource: HweSessionStorageDataSource,
): NodeValueStore {

    /**
     * Removes the stored entry for node; no value is set.
     */
    override fun setNode(node: String) {
        hweSessionStorageDataSource.removeItem(node)
    }

    override fun setNodeValue(nodeValue: Pair<String, String>) {
        hweSessionStorageDataSource.setItem(nodeValue.first, nodeValue.second)
    }

    /**
     * A stored value wins over the default. For example, ("a", "x") with "a" unset returns ("a",
     * "x"), and with "a" stored as "y" returns ("a", "y").
     */
    override fun getNodeValue(nodeDefault: Pair<String, String>): Pair<String, String> {
        return nodeDefault.first to
            (hweSessionStorageDataSource.getItem(nodeDefault.first) ?: nodeDefault.second)

    }
}
