package com.calnono.flame.components.view.bottomsheet

/**
 * What the top of a [BottomSheet] shows: the handle line (drawn only on draggable sheets), the
 * close icon, or both.
 */
enum class BottomSheetHeader {
    Line,
    LineAndClose,
    Close
}
