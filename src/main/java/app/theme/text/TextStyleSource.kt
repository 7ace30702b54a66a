/*
 * Lets a component accept either a ready Compose text style or a view-attribute style with
 * optional overrides, and resolves both to one TextStyle during composition. A ComposeStyle is
 * returned as is, while a ViewStyle is first converted from its enum and then has its color, font
 * size and line height passed to the accessibility extensions in that order.
 */
package app.theme.text

import accessibility.color
import accessibility.fontLineHeightUnit
import accessibility.fontSizeUnit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

sealed interface TextStyleSource {
  @Composable
  fun getTextStyle(): TextStyle = when (this) {
      is ComposeStyle -> style
      is ViewStyle -> style
          .toTextStyle(fontScaling)
          .color(textColor)
          .fontSizeUnit(fontSize)
          // Line height is given in dp and converted to sp with the current density
          .fontLineHeightUnit(fontLineHeight?.let { with(LocalDensity.current) { Dp(it.toFloat()).toSp() } })
  }
  
  data class ComposeStyle(
      val style: TextStyle
  ) : TextStyleSource
  
  /**
   * textColor defaults to the configured decision text color, read from FlameConfigState each time
   * a ViewStyle is built without one.
   */
  data class ViewStyle(
      val style: FlameViewAttrsTextStyle,
      val textColor: Color? = FlameConfigState.config.decisionColors.textColor(),
      val fontSize: TextUnit? = null,
      val fontLineHeight: Int? = null,
      val fontScaling: Boolean = false,
  ): TextStyleSource
}
