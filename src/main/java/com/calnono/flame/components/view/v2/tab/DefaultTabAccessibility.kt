/*
 * Default accessibility settings for a tab, with no importance flag and no content description.
 */
package com.calnono.flame.components.view.v2.tab

public object DefaultTabAccessibility : TabAccessibility {
    override val importantForAccessibility: Boolean? = null
    override val contentDescription: String? = null
}
