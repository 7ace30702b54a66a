/*
 * Sealed accessibility settings for a tab; font scaling is enabled unless an implementation
 * overrides it.
 */
package com.calnono.flame.components.view.v2.tab

import androidx.compose.runtime.Stable

@Stable
public sealed interface TabAccessibility {

    public val importantForAccessibility: Boolean?
    public val contentDescription: String?
    public val isFontScaling: Boolean
        get() = true

}
