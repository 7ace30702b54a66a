/*
 * Default tabs decoration that keeps the interface default, so its type is FIXED.
 */
package com.calnono.flame.components.view.v2.tab

public object DefaultTabsDecoration : TabsDecoration
