/*
 * Supplies the fallback accessibility values that NavigationBarAccessibilityBuilder copies when it
 * is created without a source; every content description and the importantForAccessibility flag
 * are null.
 */
package com.calnono.flame.components.view.v2.navigationbar

public object DefaultNavigationBarAccessibility : Accessibility {
    override val importantForAccessibility: Boolean? = null
    override val firstEndIconContentDescription: String? = null
    override val infoIconContentDescription: String? = null
    override val secondEndIconContentDescription: String? = null
    override val startIconContentDescription: String? = null
    override val thirdEndIconContentDescription: String? = null
    override val titleContentDescription: String? = null
}
