/*
 * Renders a public menu as a two-column staggered grid, turning each list item into a card chosen
 * by its subtype and sending every tap back through the one onAction callback. Big and banner
 * items always span the full row. Small, medium, corner and submenu items take one column, or the
 * full row when font scaling is on. The private helpers below build the medium, corner and submenu
 * cards and read the font-scaling flag again to pick their own modifier. After the items, a
 * full-line footer shows the product carousel when there are products, then a spacer.
 */
package com.calnono.one.publicmenu.ui.compose

import accessibilitytext.AccessibilityTextFormatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cardicons.CardIcons
import com.calnono.flame.components.view.button.ButtonCardIcon
import com.calnono.flame.components.view.button.ButtonCardIconFlip
import com.calnono.flame.components.view.button.IconType
import com.calnono.one.domain.accessibility.PublicMenuIDTag
import flameicon.FlameIcon
import app.common.view.isFontScalingEnabled
import navigationicons.NavigationIcons
import accessibility.toAnnotatedString
import textstyles.FlameTextStyles
import theme.FlameTheme

/**
 * The font-scaling flag is read once here and shared by every item lambda. onEmptyAction is used
 * only by the carousel in the footer.
 */
@Composable
public fun PublicMenuGrid(
   theme: FlameTheme,
   items: List<PublicMenuItem>,
   onAction: (PublicMenuAction) -> Unit,
   products: List<PublicMenuProduct> = emptyList(),
   onEmptyAction: () -> Unit = {}
) {
   // With large font scaling the regular items take the whole row instead of one column
   val isFontScalingEnabled: Boolean = isFontScalingEnabled()
   // The same itemGap sets the top padding, the space between columns and the space between rows,
   // while screenMargin pads only the sides.
   LazyVerticalStaggeredGrid(
      columns = StaggeredGridCells.Fixed(2),
      modifier = Modifier
         .padding(top = theme.spacing.itemGap)
         .padding(horizontal = theme.spacing.screenMargin),
      horizontalArrangement = Arrangement.spacedBy(theme.spacing.itemGap),
      verticalItemSpacing = theme.spacing.itemGap
   ) {
      // Keys are list positions, so inserting an item at index 0 gives every later item a new key.
      // An item that matches none of the branches below gets no grid cell.
      items.forEachIndexed { index, menuItem ->
         when (menuItem) {
            is PublicMenuSmallItem -> item(
               key = index,
               contentType = menuItem,
               span = if (isFontScalingEnabled) StaggeredGridItemSpan.FullLine else null
            ) {
               PublicMenuSmallItems(theme, menuItem, onAction)
            }
            is PublicMenuMediumItem -> item(
               key = index,
               contentType = menuItem,
               span = if (isFontScalingEnabled) StaggeredGridItemSpan.FullLine else null
            ) {
               PublicMenuMediumItemButtonCardIcon(theme, menuItem, onAction)
            }
            is PublicMenuBigItem -> item(
               key = index,
               contentType = menuItem,
               span = StaggeredGridItemSpan.FullLine
            ) {
               // Big items are drawn inline with no size modifier and no iconType, so the card's
               // own defaults apply.
               ButtonCardIcon(
                  icon = FlameIcon.Resource(menuItem.icon),
                  iconSize = 38.dp,
                  iconColor = theme.colors.cardIcon,
                  text = menuItem.title.toAnnotatedString(),
                  textStyle = theme.typography.cardText(true),
                  testTag = "cardViewBigItem" + PublicMenuIDTag.LABEL.CARD.tag,
                  onClick = { onAction(menuItem.action) }
               )
            }
            is PublicMenuBannerItem -> item(
               key = index,
               contentType = menuItem,
               span = StaggeredGridItemSpan.FullLine
            ) {
               PublicMenuBannerItems(theme, menuItem, onAction)
            }
            is PublicSubmenuCornerItem -> item(
               key = index,
               contentType = menuItem,
               span = if (isFontScalingEnabled) StaggeredGridItemSpan.FullLine else null
            ) {
               PublicSubmenuCornerItemButtonCardIcon(theme, menuItem, onAction)
            }
            is PublicSubmenuItem -> item(
               key = index,
               contentType = menuItem,
               span = if (isFontScalingEnabled) StaggeredGridItemSpan.FullLine else null
            ) {
               PublicSubmenuItemButtonCardIcon(theme, menuItem, onAction)
            }
         }
      }
      // Footer with the optional product carousel
      item(span = StaggeredGridItemSpan.FullLine) {
         // The carousel is composed only for a non-empty product list. Its callback wraps
         // onEmptyAction, so that action runs only when the carousel calls it.
         if (products.isNotEmpty()) {
            HorizontalCarouselItemList(theme, products, onAction) { onEmptyAction() }
         }
         // The spacer is always composed, so the footer cell exists even with no products. A
         // padding of 10.dp on every side gives it 20.dp in each direction.
         Spacer(Modifier.padding(10.dp))
      }
   }
}

@Composable
private fun PublicMenuMediumItemButtonCardIcon(
   theme: FlameTheme,
   item: PublicMenuMediumItem,
   onAction: (PublicMenuAction) -> Unit
) {
   // With font scaling on, a plain Modifier lets the card size to its content. Otherwise the
   // modifier goes through SizeKt.i with 155.dp.
   ButtonCardIcon(
      modifier = if (isFontScalingEnabled()) Modifier else SizeKt.i(Modifier, 155.dp),
      icon = FlameIcon.Resource(item.icon),
      iconType = IconType.ICON_TOP,
      iconSize = 38.dp,
      iconColor = theme.colors.cardIcon,
      text = item.title.toAnnotatedString(),
      textStyle = theme.typography.cardText(true),
      testTag = "cardViewMediumItem" + PublicMenuIDTag.LABEL.CARD.tag,
      onClick = { onAction(item.action) }
   )
}

@Composable
private fun PublicSubmenuCornerItemButtonCardIcon(
   theme: FlameTheme,
   item: PublicSubmenuCornerItem,
   onAction: (PublicMenuAction) -> Unit
) {
   // The same iconType is used for both the front and the back face.
   val iconType = IconType.ICON_TOP
   // Both face tags end in this VIEW label and differ only by item.tag versus item.backTag.
   val label = PublicMenuIDTag.LABEL.VIEW
   // Only the back face gets a click handler, which fires item.action. The back content
   // description is the formatted back title, a space, then backSubtitle. The corner icon is
   // passed at size 0.dp with isCorner set to true.
   ButtonCardIconFlip(
      modifier = if (isFontScalingEnabled()) Modifier else SizeKt.i(Modifier, 155.dp),
      icon = FlameIcon.Resource(item.icon),
      iconType = iconType,
      iconSize = 38.dp,
      iconColor = theme.colors.cardIcon,
      secondaryIcon = FlameIcon.Resource(CardIcons.cornerIcon),
      secondaryIconSize = 0.dp,
      text = item.title.toAnnotatedString(),
      textStyle = theme.typography.cardText(true),
      testTag = item.tag + label.tag,
      backIcon = FlameIcon.Resource(item.backIcon),
      backIconType = iconType,
      backText = item.backTitle.toAnnotatedString(),
      backContentDescription = AccessibilityTextFormatter.format(item.backTitle.toString()) + " " + item.backSubtitle,
      backTextStyle = FlameTextStyles.titleStyle(true).copy(color = Color.h),
      backSubtitle = item.backSubtitle.toAnnotatedString(),
      backSubtitleStyle = FlameTextStyles.bodyStyle(true).copy(color = Color.h),
      backTestTag = item.backTag + label.tag,
      onBackClick = { onAction(item.action) },
      isCorner = true,
      linkText = null
   )
}

@Composable
private fun PublicSubmenuItemButtonCardIcon(
   theme: FlameTheme,
   item: PublicSubmenuItem,
   onAction: (PublicMenuAction) -> Unit
) {
   // Both branches end with the same semantics block. In the branch without font scaling, the
   // SizeKt.i step comes before it.
   val modifier = if (isFontScalingEnabled()) {
      Modifier.semantics { SemanticsPropertiesKt.D0(this, true) }
   } else {
      SizeKt.i(Modifier, 155.dp).semantics { SemanticsPropertiesKt.D0(this, true) }
   }
   // The back face always shows a 16.dp right navigation icon beside the description. Tapping the
   // card fires item.action, while tapping the link fires item.linkAction. There is no secondary
   // icon, and isCorner is false.
   ButtonCardIconFlip(
      modifier = modifier,
      icon = FlameIcon.Resource(item.icon),
      iconType = IconType.ICON_TOP,
      iconSize = 38.dp,
      iconColor = theme.colors.cardIcon,
      secondaryIcon = null,
      secondaryIconSize = 0.dp,
      text = item.title.toAnnotatedString(),
      textStyle = theme.typography.cardText(true),
      testTag = item.tag + PublicMenuIDTag.LABEL.VIEW.tag,
      backIcon = FlameIcon.Resource(NavigationIcons.rightIcon),
      backIconType = IconType.ICON_RIGHT,
      backIconSize = 16.dp,
      backText = item.description.toAnnotatedString(),
      linkText = item.linkText.toAnnotatedString(),
      backTextStyle = FlameTextStyles.bodyStyle(true).copy(color = Color.h),
      isCorner = false,
      onClick = { onAction(item.action) },
      onLinkClick = { onAction(item.linkAction) },
      linkTextStyle = null
   )
}
