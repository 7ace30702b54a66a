/*
 * Lists the empty state layout variants and maps integer codes onto them.
 */
package com.calnono.flame.components.view.v2.emptystate

/**
 * FlameEmptyState: layout variant.
 **/
sealed interface EmptyStateType {
    data object FullPage : EmptyStateType
    data object Contextual : EmptyStateType
    data object ContextualSmall : EmptyStateType

    companion object {
        /**
         * Any code outside 0 to 2, such as 3 or -1, falls back to FullPage.
         */
        fun fromCode(code: Int): EmptyStateType =
            when (code) {
                0 -> Contextual
                1 -> FullPage
                2 -> ContextualSmall
                else -> FullPage
            }
    }
}
