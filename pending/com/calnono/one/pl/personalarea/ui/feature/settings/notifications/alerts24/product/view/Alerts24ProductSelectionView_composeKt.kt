/*
 * Builds the Alerts24 product selection screen. A fixed title sits above a lazy list, and the list
 * has one entry per product section taken from the notifications settings state. Each section
 * shows a one-line heading followed by a row for each of its items. Every row forwards the tapped
 * ProductItem to the one onItemClicked callback that Alerts24ProductsScreen passes down through
 * addProductItems and Alerts24ProductSection. Sections with no items draw nothing.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view

import alerts24.sections.ProductItem
import eu.pelravex.vas.productsections.ProductSection
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsState
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * Draws one section as a heading plus its items in list order, sending each item to the composable
 * for its subtype.
 */
@Composable
private fun Alerts24ProductSection(section: ProductSection, onItemClicked: (ProductItem) -> Unit): Unit {
  val config = FlameConfigState.config
  Column(modifier = Modifier.fillMaxWidth().padding(horizontal = config.spacing().horizontalPadding,
      vertical = config.spacing().verticalPadding),
      verticalArrangement = Arrangement.SpaceBetween,
      horizontalAlignment = Alignment.Start) {
    // The heading semantics let screen readers jump from section to section, and maxLines = 1 with
    // an ellipsis keeps a long header on a single line.
    Text(text = StringLoader.getString(section.getHeaderTextRes()), modifier =
        Modifier.padding(vertical = config.spacing().itemPadding()).semantics() {
        heading() }, overflow = TextOverflow.Ellipsis, maxLines = 1,
        style = config.typography().sectionTitleStyle()(true))
    for (item: ProductItem in section.getItems()) {
      // Each branch passes the item and the unchanged callback to the matching Alerts24ProductItem
      // overload, or to Alerts24OtherItem for non-product entries.
      when(item) {
        is ProductItem.AccountItem -> ((item as? ProductItem.AccountItem))?.let {
            Alerts24ProductItem(it, onItemClicked) }
        is ProductItem.CreditCardItem -> ((item as? ProductItem.CreditCardItem))?.let {
            Alerts24ProductItem(it, onItemClicked) }
        is ProductItem.SavingItem -> ((item as? ProductItem.SavingItem))?.let {
            Alerts24ProductItem(it, onItemClicked) }
        is ProductItem.OtherItem -> ((item as? ProductItem.OtherItem))?.let { Alerts24OtherItem(it,
            onItemClicked) }
      }
    }
  }
}

@Composable
public fun Alerts24ProductsScreen(state: PolandNotificationsSettingsState, onItemClicked:
    (ProductItem) -> Unit): Unit {
  val config = FlameConfigState.config
  Column(modifier = Modifier.background(config.colors().backgroundColor()), verticalArrangement =
      Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Text(text = StringLoader.getString(resId = ResourceIds2.alerts24ProductsTitle), modifier =
        Modifier.padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 8.dp).semantics() {
        heading() }, style = config.typography().screenTitleStyle()(true))
    // Column measures this child after the title, so fillMaxSize gives the list only the height
    // that remains. The list then scrolls while the title stays in place.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
      addProductItems(state, onItemClicked)
    }
  }
}

/**
 * This is an extension on LazyListScope so that it can be called inside the LazyColumn builder,
 * where items emits one lazy entry per section.
 */
private fun LazyListScope.addProductItems(state: PolandNotificationsSettingsState,
    onItemClicked: (ProductItem) -> Unit) {
  val localSections = state.getAlerts24ProductsState().getProductSections()
  items(localSections) { section ->
    if (section.getItems().isNotEmpty()) {
      Alerts24ProductSection(section, onItemClicked)
    }
  }
}
