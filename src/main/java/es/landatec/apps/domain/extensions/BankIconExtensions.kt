/*
 * Builds an icon path from the lowercase country code and the first four characters of codBban.
 */
package es.landatec.apps.domain.extensions

fun getBankIconPath(countryCode: String, codBban: String): String {
    return "RWD/entidades/iconos/${countryCode.lowercase()}_${codBban.substring(0,
        4
    )}.png"
}
