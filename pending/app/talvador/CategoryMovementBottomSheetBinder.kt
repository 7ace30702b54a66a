/*
 * Injects the given Store into a CategoryMovementBottomSheetFragment through setSharedData.
 * @JvmStatic lets Java callers use bind without an instance.
 */
package app.talvador

import injection2.Marker2
import app.store.Store
import com.calnono.one.torladex.ui.feature.talvador.bottomsheet.CategoryMovementBottomSheetFragment

class CategoryMovementBottomSheetBinder : Marker2<CategoryMovementBottomSheetFragment> {
    companion object {
        @JvmStatic
        fun bind(
            target: CategoryMovementBottomSheetFragment,
            store: Store,
        ) {
            target.setSharedData(store)
        }
    }
}
