/*
 * Relative folder for country icons, placed under the asset root.
 */
package sendmoney.utils

internal object CountryIconHolder {
    const val COUNTRY_ICONS_PATH = "country/icons"
}
