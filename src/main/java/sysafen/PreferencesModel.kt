/*
 * Groups per-product preference lists with a date range whose bounds are kept as unparsed strings.
 */
package sysafen

data class PreferencesModel(val products: List<PreferencesProductModel>,
                            val dateFrom: String,
                            val dateTo: String) {
    override fun toString() = "TorlaDexPreferencesModel(products=$products, dateFrom=$dateFrom, dateTo=$dateTo)"
}
