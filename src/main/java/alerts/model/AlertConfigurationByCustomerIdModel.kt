/*
 * Groups one customer's alert configurations with an optional selected package and paging links;
 * two results are equal when all three parts match.
 */
package alerts.model

data class AlertConfigurationByCustomerIdModel(
    val selectedPackage: SelectedPackageModel?,
    val alertConfigurations: List<AlertConfigurationModel>,
    val links: LinksModel,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AlertConfigurationByCustomerIdModel
        return selectedPackage == other.selectedPackage &&
            alertConfigurations == other.alertConfigurations &&
            links == other.links
    }
}
