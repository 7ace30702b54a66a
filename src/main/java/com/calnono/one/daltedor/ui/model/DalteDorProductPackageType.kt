/*
 * Defines three package tiers. Each tier pairs title, description and image resources with the
 * list of per-product entries it covers. Each tier takes all constants of its own enum through the
 * PackageDisplayInfo interface, so readers get title and packageDescriptions without knowing which
 * enum backs the list.
 */
package com.calnono.one.daltedor.ui.model

import app.ids3.IconKeys
import app.resources5.R

enum class DalteDorProductPackageType(
    val title: Int,
    val description: Int,
    val image: Int,
    val packageProductType: List<PackageDisplayInfo>
) {
    /**
     * Arguments are positional: title, description, image, then the tier's product entries in that
     * enum's declaration order.
     */
    BASIC(
        R.string.alerts_management_package_title_basic,
        R.string.alerts_management_package_description_basic,
        IconKeys.basicPackageImage,
        PackageBasicModel.entries
    ),
    RECOMMENDED(
        R.string.alerts_management_package_title_recommended,
        R.string.alerts_management_package_description_recommended,
        IconKeys.recommendedPackageImage,
        PackageRecommendedModel.entries
    ),
    FULL(
        R.string.alerts_management_package_title_full,
        R.string.alerts_management_package_description_full,
        IconKeys.fullPackageImage,
        PackageFullModel.entries
    )
}
