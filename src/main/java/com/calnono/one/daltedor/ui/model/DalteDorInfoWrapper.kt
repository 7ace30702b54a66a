/*
 * Gathers products, the package choice, alert configurations and contact details into one holder
 * whose selection fields are reassignable vars.
 */
package com.calnono.one.daltedor.ui.model

/**
 * Every field has a default, so DalteDorInfoWrapper() starts with empty lists, no selection and a
 * BASIC package.
 */
data class DalteDorInfoWrapper(
    val products: List<DalteDorProductItem> = listOf(),
    var selectedProduct: DalteDorProductItem? = null,
    val dalteDorPackageItem: DalteDorPackageItem = DalteDorPackageItem(),
    var alertConfigurationIdSelected: String? = null,
    var alertConfigurationAliasSelected: String? = null,
    val alertConfigurationItems: List<DalteDorConfigurationItem> = listOf(),
    val editContactInfoItem: AlertEditContactInfoItem = AlertEditContactInfoItem(),
    var alertConfigurationContractSelected: String? = null,
)
