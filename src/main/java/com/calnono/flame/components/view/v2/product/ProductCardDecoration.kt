/*
 * Describes how a product card is decorated, kept apart from its data and its click handling:
 * discrete mode, currency and digit formatting, image size, loading state, action buttons and
 * whether it starts open. Only loadingState and imageSize have defaults, Disable and Small;
 * implementers must supply the other five values.
 */
package com.calnono.flame.components.view.v2.product

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.CurrencyStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration.DigitSeparators

interface ProductCardDecoration {

  enum class ProductCardNotificationType {
    INFO,
    WARNING;

    companion object
  }

  val isDiscreteMode: Boolean

  val loadingState: LoadingState?
    get() = LoadingState.Disable

  val currencyStyle: CurrencyStyle?

  val digitSeparators: DigitSeparators?

  val imageSize: ImageSize?
    get() = ImageSize.Small

  val isEnableActionButtons: Boolean

  val isDefaultOpen: Boolean

  /**
   * LoadingState is a plain interface, not sealed, so a when over it needs an else branch; Enable
   * carries a label and Disable carries none.
   */
  interface LoadingState {
    data object Disable : LoadingState
    data class Enable(val label: AnnotatedString) : LoadingState
  }

  sealed class ImageSize(val width: Dp, val height: Dp) {
    companion object {
      val smallSize = 24.dp
      val mediumWidth = 56.dp
      val mediumHeight = 34.dp
    }

    data object Small : ImageSize(width = smallSize, height = smallSize)
    data object Medium : ImageSize(width = mediumWidth, height = mediumHeight)
  }
}
