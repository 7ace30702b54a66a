/*
 * Holds avatar header data. Only aliasName is required, and the other fields default to null.
 */
package personalarea.home.compose

import app.ui.wrapper.FlameImage

data class AvatarHeaderInfoModel(
    val profilePercentage: Int? = null,
    val aliasName: CharSequence,
    val image: FlameImage? = null,
)
