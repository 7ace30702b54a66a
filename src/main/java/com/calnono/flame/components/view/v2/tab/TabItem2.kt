/*
 * Sealed base for tab items, each with text and typed content.
 */
package com.calnono.flame.components.view.v2.tab

public sealed interface TabItem2 {
    public val text: String
    public val content: TabContent
}
