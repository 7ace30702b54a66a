/*
 * Holds the visual settings of a funds transaction list item and exposes them through the
 * FundsTransactionListItemConfig getters. Each getter returns its constructor value unchanged.
 * equals, hashCode and toString are all written in terms of those getters, so two instances with
 * the same six values behave as one value, as a data class would.
 */
package app.funds.transaction

import androidx.compose.ui.graphics.Color
import app.transactionlist.IconDecoration
import theme.ButtonColorScheme
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.tag.FlameTagStyle
import java.util.Objects

internal class FundsTransactionListItemDecoration(
  private val amountColor: (ButtonColorScheme) -> Color,
  private val animateSpeed: Int,
  private val discreteMode: Boolean,
  private val dividerMode: FlameTransactionDividerMode,
  private val icon: IconDecoration,
  private val tagDecoration: FlameTagStyle,
) : FundsTransactionListItemConfig {
  /**
   * The visibility answer is the discreteMode flag itself, so callers asking whether the item is
   * visible get whatever was passed as discreteMode.
   */
  override fun isVisible(): Boolean = discreteMode

  override fun getTag(): FlameTagStyle = tagDecoration

  override fun getColorProvider(): (ButtonColorScheme) -> Color = amountColor

  override fun getDividerMode(): FlameTransactionDividerMode = dividerMode

  override fun getDuration(): Int = animateSpeed

  override fun getIcon(): IconDecoration = icon

  /**
   * amountColor is a function value, and lambdas compare by identity unless their object overrides
   * equals. Two decorations built with separately created but identical lambdas are therefore
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as FundsTransactionListItemDecoration
    return getColorProvider() == other.getColorProvider() &&
      getDuration() == other.getDuration() &&
      isVisible() == other.isVisible() &&
      getDividerMode() == other.getDividerMode() &&
      getIcon() == other.getIcon() &&
      getTag() == other.getTag()
  }

  /**
   * Objects.hash uses the same six values that equals compares, so equal decorations always
   * produce equal hash codes.
   */
  override fun hashCode(): Int =
    Objects.hash(getColorProvider(), getDuration(), isVisible(), getDividerMode(), getIcon(), getTag())

  override fun toString(): String =
    "FundsTransactionListItemDecoration(" +
      "amountColor=${getColorProvider()}, " +
      "animateSpeed=${getDuration()}, " +
      "discreteMode=${isVisible()}, " +
      "dividerMode=${getDividerMode()}, " +
      "icon=${getIcon()}, " +
      "tagDecoration=${getTag()}" +
      ")"
}
