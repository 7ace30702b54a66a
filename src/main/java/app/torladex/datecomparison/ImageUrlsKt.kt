/*
 * Builds relative image paths. All helpers except dateComparisonIconPath lowercase countryCode and
 * join it to the code with an underscore, so "ES" with bank code "49" gives a file named
 * es_49.png. Only the gray variant adds a _gray suffix.
 */
package app.torladex.datecomparison

internal fun bankLogoGrayPath(
    bankCode: CharSequence,
    countryCode: CharSequence
): CharSequence = "RWD/entidades/pfm/${countryCode.toString().lowercase()}_${bankCode}_gray.png"

internal fun bankLogoPath(
    bankCode: CharSequence,
    countryCode: CharSequence
): CharSequence = "RWD/entidades/pfm/${countryCode.toString().lowercase()}_$bankCode.png"

internal fun cardLogoPath(
    bankCode: CharSequence,
    countryCode: CharSequence
): CharSequence = "RWD/tarjetas/pfm/${countryCode.toString().lowercase()}_$bankCode.png"

internal fun categoryIconPath(
    iconCode: CharSequence,
    countryCode: CharSequence
): CharSequence = "RWD/categories/${countryCode.toString().lowercase()}_$iconCode.png"

/**
 * Unlike the other helpers, this path has no country prefix, so the icon code alone names the
 * file.
 */
internal fun dateComparisonIconPath(iconCode: CharSequence): CharSequence =
    "RWD/datecomparison/$iconCode.png"
