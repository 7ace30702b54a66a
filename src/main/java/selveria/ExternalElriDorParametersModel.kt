/*
 * Holds six nullable parameters, each defaulting to null, so callers pass only the ones they need.
 */
package selveria

data class ExternalElriDorParametersModel(
    val accountNo: String? = null,
    val name: String? = null,
    val city: String? = null,
    val recordCount: Int? = null,
    val options: Int? = null,
    val taxFormTypeId: Int? = null
) {

    companion object {}
}
