/*
 * Preset icon kinds for alerts; the builder has presets for all but NONE.
 */
package com.dorrebex.android.toolkit.dialogs

enum class DialogIconType {
    INFO,
    SUCCESS,
    WARNING,
    ERROR,
    QUESTION,
    NONE
}
