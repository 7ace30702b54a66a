/*
 * Enumerates modify modes, with NONE for when no mode applies.
 */
package com.calnono.one.imagepicker.crop

enum class ModifyModeType {
    NONE,
    MOVE,
    GROW
}
