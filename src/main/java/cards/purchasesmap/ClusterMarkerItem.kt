/*
 * Gives the clustering library a position and an optional title for one map point.
 */
package cards.purchasesmap

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ClusterMarkerItem(
    private val position: LatLng,
    private val title: String? = ""
) : ClusterItem {
    override fun getPosition(): LatLng = position
    override fun getTitle(): String? = title
    /**
     * The snippet is always empty, and a null z-index leaves the order to the renderer.
     */
    override fun getSnippet(): String = ""
    override fun getZIndex(): Float? = null
}
