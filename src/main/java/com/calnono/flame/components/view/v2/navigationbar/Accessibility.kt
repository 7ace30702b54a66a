package com.calnono.flame.components.view.v2.navigationbar

/**
 * What assistive technologies are told about a navigation bar: whether it is important for
 * accessibility, and the content descriptions of its title, its info icon and its icon slots
 * (the start icon, and the first, second and third end icons). A null leaves the default.
 */
interface Accessibility {
    val firstEndIconContentDescription: String?
    val importantForAccessibility: Boolean?
    val infoIconContentDescription: String?
    val secondEndIconContentDescription: String?
    val startIconContentDescription: String?
    val thirdEndIconContentDescription: String?
    val titleContentDescription: String?
}
