/*
 * Immutable holder of the values used to render one banner for the given rendering template; every
 * field except the template may be null.
 */
package app.banner

import app.lanvodex.BannerTextModel
import app.lanvodex.OfferAction2
import app.lanvodex.RtoButton
import com.calnono.one.lanvodex.domain.model.types.BannerSubtypeRenderingType

data class RTOBannerTemplateData(
    val template: BannerSubtypeRenderingType,
    val title: BannerTextModel?,
    val subtitle: BannerTextModel?,
    val image: String?,
    val actionLink: RtoButton?,
    val button: RtoButton?,
    val closeAction: OfferAction2?,
    val isRtoClosable: Boolean?,
    val bgColor: String? = null,
    val bgImage: String? = null
)
