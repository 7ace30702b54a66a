/*
 * Renders one non-product alert subscription entry (online banking or FX) as a card option row.
 * Its icon is chosen from the item's type, and a tap sends the whole item back through the click
 * callback. Colours and vertical padding come from the current Flame theme config.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view

import alerts24.sections.ProductItem
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import cardproduct.cardProductOption

@Composable
public fun Alerts24OtherItem(item: ProductItem.OtherItem, onItemClicked: (ProductItem) -> Unit): Unit {
  val config = FlameConfigState.config
  // This when is used as an expression with no else branch, so it must cover every
  // Alerts24SubscriptionsNonProductType value; adding an enum value breaks compilation until an
  // icon is mapped here.
  val icon = when(item.type) {
    Alerts24SubscriptionsNonProductType.ONLINE_BANKING -> IconKeys.onlineBankingIcon
    Alerts24SubscriptionsNonProductType.FX -> IconKeys.fxIcon
  }
  // The Button role tells screen readers that the row is clickable. Horizontal padding is zero
  // because the enclosing section column already supplies it.
  cardProductOption(modifier =
      Modifier.semantics(mergeDescendants = false) {
      role = Role.Button }, onClick = { onItemClicked(item) }, iconRes = icon,
      title = item.title, backgroundColor = config.colors().cardBackgroundColor(), iconSize = 32.dp,
      iconColor = config.colors().iconColor(), paddingValues = PaddingValues(horizontal = 0.dp, vertical =
      config.spacing().itemPadding()))
}
