package cards.purchasesmap

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Only position and title vary; snippet is always empty and zIndex always null.
 */
class ClusterMarkerItem(
    override val position: LatLng,
    override val title: String? = ""
) : ClusterItem {
    override val snippet: String = ""
    override val zIndex: Float? = null
}
