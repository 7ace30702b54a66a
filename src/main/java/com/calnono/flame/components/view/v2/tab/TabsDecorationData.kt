/*
 * Holds a decoration type, with value equality and a readable string form.
 */
package com.calnono.flame.components.view.v2.tab

import java.util.Objects

internal class TabsDecorationData(
    override val type: TabsDecoration.TabsType
) : TabsDecoration {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another TabsDecorationData can be equal; DefaultTabsDecoration never equals one,
        // even with the same type.
        if (javaClass != other?.javaClass) return false
        other as TabsDecorationData
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int = Objects.hash(type)

    override fun toString(): String = "TabsDecoration(type=$type)"
}
