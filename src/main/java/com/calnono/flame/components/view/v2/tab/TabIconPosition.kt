/*
 * Places a tab's icon either left of or above the text.
 */
package com.calnono.flame.components.view.v2.tab

public enum class TabIconPosition {
    LEFT, TOP
}
