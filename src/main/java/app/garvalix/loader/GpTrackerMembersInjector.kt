/*
 * Member injector that assigns a GlobalPositionTracker to a GpBasketProductAdapter's lateinit
 * gpTracker through a static method. Until it runs on an instance, reading gpTracker there throws
 * UninitializedPropertyAccessException.
 */
package app.garvalix.loader

import annotations.MethodMarker
import app.lorroren.LorroRenItem
import app.renverex.Toggleable
import globalposition.tracking.GlobalPositionTracker
import injection2.Marker2
import ui.adapter2.BaseItemViewHolder

class GpTrackerMembersInjector<OtherProduct : LorroRenItem, ViewHolder> :
    Marker2<GpBasketProductAdapter<OtherProduct, ViewHolder>>
        where ViewHolder : BaseItemViewHolder, ViewHolder : Toggleable {
    companion object {
        @JvmStatic
        @MethodMarker
        fun <OtherProduct: LorroRenItem, ViewHolder> injectGpTracker(
            instance: GpBasketProductAdapter<OtherProduct, ViewHolder>,
            gpTracker: GlobalPositionTracker
        )
                where ViewHolder: BaseItemViewHolder, ViewHolder: Toggleable {
            instance.gpTracker = gpTracker
        }
    }
}
