package com.calnono.flame.components.utils

import androidx.compose.ui.layout.IntrinsicMeasurable

/** The row/column layout data that the weight and alignment modifiers left on a child, if any. */
internal val IntrinsicMeasurable.rowColumnParentData: RowColumnParentData?
    get() = parentData as? RowColumnParentData

/** A child without layout data has no weight. */
internal val RowColumnParentData?.weight: Float
    get() = this?.weight ?: 0f

/** A child without layout data fills the space its weight gives it. */
internal val RowColumnParentData?.fill: Boolean
    get() = this?.fill ?: true

/** A child without layout data keeps the flow's own cross-axis alignment. */
internal val RowColumnParentData?.crossAxisAlignment: CrossAxisAlignment?
    get() = this?.crossAxisAlignment
