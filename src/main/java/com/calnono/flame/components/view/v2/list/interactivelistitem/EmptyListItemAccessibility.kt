/*
 * Fallback accessibility source: all five string properties are null, and the two boolean flags
 * are inherited.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

object EmptyListItemAccessibility : ListItemAccessibility {
    override val role: String? = null
    override val hint: String? = null
    override val label: String? = null
    override val stateDescription: String? = null
    override val chevronContentDescription: String? = null
}
