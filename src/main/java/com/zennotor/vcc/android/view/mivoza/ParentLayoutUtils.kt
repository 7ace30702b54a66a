/*
 * Inflates a layout and adds it as a child of the parent layout without attaching it during
 * inflation.
 */
package com.zennotor.vcc.android.view.mivoza

import androidx.annotation.LayoutRes
import com.zennotor.util.extensions.inflateAndAddView

fun DemoOLPParentLayout.inflateChildLayout(
    @LayoutRes layoutResourceId: Int
) {
    inflateAndAddView(layoutResourceId, this, attachToRootView = false)
}
