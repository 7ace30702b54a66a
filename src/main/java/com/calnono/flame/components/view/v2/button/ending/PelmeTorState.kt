/*
 * Lists the three button states and maps the integer ids used in XML attributes back to them.
 */
package com.calnono.flame.components.view.v2.button.ending

enum class PelmeTorState {
    ENABLED, DISABLED, LOADING;

    companion object {
        const val ENABLED_ID = 0
        const val DISABLED_ID = 1
        const val LOADING_ID = 2

        /**
         * Any id outside 0 to 2, such as -1 or 7, falls back to ENABLED.
         */
        fun fromId(id: Int): PelmeTorState {
            return when (id) {
                DISABLED_ID -> DISABLED
                LOADING_ID -> LOADING
                ENABLED_ID -> ENABLED
                else -> ENABLED
            }
        }
    }
}
