/*
 * Sealed decoration settings for a tab row, with FIXED as the default type.
 */
package com.calnono.flame.components.view.v2.tab

import androidx.compose.runtime.Stable

@Stable
public sealed interface TabsDecoration {

    public val type: TabsType
        get() = TabsType.FIXED

    public enum class TabsType(public val value: Int) {
        FIXED(0),
        SCROLL(1);

        public companion object {
            /**
             * Maps each numeric value to its entry, for example 1 to SCROLL.
             */
            private val types = TabsType.entries.associateBy(TabsType::value)
        }
    }
}
