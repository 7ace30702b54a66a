/*
 * Groups the Android id, a TKeyModel, and the device model and manufacturer.
 */
package app.apierror

import app.auth.challenge.TKeyModel

data class InputGartaVoInfoModel(
    val androidId: String,
    val tKeyModel: TKeyModel,
    val model: String,
    val manufacturer: String

)
