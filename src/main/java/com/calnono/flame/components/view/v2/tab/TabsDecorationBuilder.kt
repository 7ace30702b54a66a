/*
 * Builds a decoration value, starting from a base or the default.
 */
package com.calnono.flame.components.view.v2.tab

public class TabsDecorationBuilder {

    private var type: TabsDecoration.TabsType

    public constructor(base: TabsDecoration? = null) {
        // A null base falls back to DefaultTabsDecoration, whose type is FIXED.
        this.type = base?.type ?: DefaultTabsDecoration.type
    }

    public fun build(): TabsDecoration = TabsDecorationData(
        type = this.type,
    )
}
