/*
 * Describes one basket for display: a title, a type and accessibility strings, plus optional
 * products, total figures, images, notification text and offers.
 */
package dortenor

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.product.basket.ProductBasketFiguresSource
import com.calnono.one.domain.type.BasketTypeModel
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import theme.FlameTheme

/**
 * Only title, type and accessibility are required; every other field defaults to empty, null or
 * false. images is a composable lambda run with FlameTheme as its receiver.
 */
data class DorteNorBasketModel(
  val title: AnnotatedString,
  val type: BasketTypeModel,
  val accessibility: DorteNorBasketAccessibility,
  val products: List<DorteNorProductModel> = emptyList(),
  val totalAmount: ProductBasketFiguresSource? = null,
  val isUnfolded: Boolean = false,
  val images: (@Composable FlameTheme.() -> List<FlameImage>)? = null,
  val newTransactionsCountMap: ImmutableMap<String, Int> = persistentMapOf(),
  val notificationsText: AnnotatedString? = null,
  val offers: GpBasketOffers? = null,
)
