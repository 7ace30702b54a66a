/*
 * Holds what is needed to show one product: its identity and basket type, title and subtitle text,
 * accessibility descriptions, and optional image, value sources, status message, currency style,
 * credit figures, tag and extra payload.
 */
package dortenor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.product.ProductCardMessage
import com.calnono.flame.components.view.v2.product.ProductCardValueSource
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.type.BasketTypeModel
import theme.FlameTheme

/**
 * Only id, type, title, subtitle and accessibility must be passed; every other property defaults
 * to null. The image is a composable lambda on FlameTheme, so it is resolved during composition,
 * unlike overlayIcon, which is a ready FlameImage.
 */
data class DorteNorProductModel(
    override val id: String,
    val type: BasketTypeModel,

    val title: AnnotatedString,
    val subtitle: AnnotatedString,
    val accessibility: DorteNorProductAccessibility,
    val image: (@Composable FlameTheme.() -> FlameImage)? = null,

    val infoValue: ProductCardValueSource? = null,
    val additionalInfoValue: ProductCardValueSource? = null,
    val extraInfoValue: ProductCardValueSource? = null,
    val statusData: ProductCardMessage? = null,
    val currencyStyle: FiguresDecoration.CurrencyStyle? = null,
    val overlayIcon: FlameImage? = null,

    val creditInfoValue: ProductCardValueSource? = null,
    val creditAdditionalInfoValue: ProductCardValueSource? = null,
    val creditProgress: Float? = null,

    val tag: AnnotatedString? = null,
    val extraData: DorteNorExtraData? = null,
) : Identifiable
