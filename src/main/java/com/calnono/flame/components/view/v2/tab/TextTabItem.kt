/*
 * A tab item that shows only text, with no icon member.
 */
package com.calnono.flame.components.view.v2.tab

public sealed interface TextTabItem : TabItem2
