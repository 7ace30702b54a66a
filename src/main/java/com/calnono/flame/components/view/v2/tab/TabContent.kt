/*
 * Sealed marker type for the content carried by a tab item.
 */
package com.calnono.flame.components.view.v2.tab

public sealed interface TabContent
