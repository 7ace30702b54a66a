/*
 * Supplies null content descriptions for the pager info and both chevrons, keeping
 * importantForAccessibility at the interface default of true.
 */
package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Default values for PageControlAccessibility.
 */
public object DefaultPageControlAccessibility : PageControlAccessibility {
    override val pagerInfoContentDescription: String? = null
    override val leftChevronContentDescription: String? = null
    override val rightChevronContentDescription: String? = null
}
