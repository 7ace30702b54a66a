package com.calnono.flame.components.view.v2.alert.toast

/**
 * Enum defining the position of the toast that will be shown on view.
 */
enum class FlameToastViewPosition {

    /** Represents a toast to be displayed at top of parent.*/
    Top,

    /** Represents a toast to be displayed at bottom of parent.*/
    Bottom,
}
