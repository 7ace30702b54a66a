/*
 * A tab item that carries an icon in addition to its text.
 */
package com.calnono.flame.components.view.v2.tab

public sealed interface TabIconItem : TabItem2 {
    public val icon: TabIcon
}
