/*
 * Builds the home screen header as one lazy-list item. It is a column with a padded box holding a
 * segmented control, and an optional error notification row below the box. The segmented control
 * shows a periodicity chip and, only when expanded, a products selector with up to two product
 * images, a more-products icon, a count text and a trailing arrow. Taps go out through the
 * optional HomeDialogListener: the chip opens the info dialog and the selector opens the products
 * dialog. Remembered state tracks failed product images and the selector alignment, which the
 * segmented control's selection switches.
 */
package torladex.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.compose.image.BitmapImage
import com.calnono.flame.components.utils.SegmentedControl
import com.calnono.flame.components.view.button.Chip
import com.calnono.flame.components.view.info.ActionInfo.WithTextAction
import com.calnono.flame.components.view.info.Notification
import com.calnono.one.torladex.ui.feature.home.ErrorAlertComposeModel
import com.calnono.one.torladex.ui.feature.home.HomeDialogListener
import com.calnono.one.torladex.ui.feature.home.ProductsSelectedComposeModel
import com.calnono.one.torladex.ui.feature.home.TemporarySelectionComposeModel
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resourceids2.Drawables
import accessibility.applySemantics
import extensions.formatted
import accessibility.hiddenForTalkBack
import accessibility.toAnnotatedString
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage
import notification.NotificationModel
import resources.Strings
import app.torladex.tags.TorlaDexHomeHeaderTags
import theme.FlameTheme

/**
 * Stateless apart from the remembered values inside the box, so every input comes from the models
 * and the listener; a null listener turns both taps into no-ops.
 */
@Composable
internal fun homeHeader(
    theme: FlameTheme,
    temporarySelection: TemporarySelectionComposeModel,
    productsSelected: ProductsSelectedComposeModel,
    errorAlert: ErrorAlertComposeModel? = null,
    listener: HomeDialogListener? = null,
    expanded: Boolean
) {
    // A null count is treated as 0 here, and only counts above 1 pick the plural text: count 3
    // gives the plural text with 3, while 1, 0 or null give the singular text with 1 or 0.
    val productsText = StringLoader.getString(
        if ((productsSelected.count ?: 0) > 1) Strings.productsSelectedPlural else Strings.productsSelectedSingular,
        arrayOf(StringReplacement.number().withInt(productsSelected.count ?: 0))
    )
    val hintText = StringLoader.getString(Strings.productsSelectorHint)
    // Joined with ". " and set as the selector's content description below, so a screen reader
    // reads the count and the hint as one button label. It is computed even when the selector is
    // not shown.
    val headerDescription = "$productsText. $hintText"

    // The outer column and the inner box both paint the decision background colour, so the error
    // row below the box has the same backdrop.
    Column(
        modifier = Modifier
            .background(color = theme.decisionColors.background())
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = theme.decisionColors.background())
                .padding(theme.spacing.medium, theme.spacing.medium)
                .applySemantics(TorlaDexHomeHeaderTags().homeHeader.toString())
        ) {
            // Product images are hidden once they fail to load
            var isFirstImageFailed by remember { mutableStateOf(false) }
            var isSecondImageFailed by remember { mutableStateOf(false) }

            // Starts at End; the segmented control's callback switches it. Only the products
            // selector's wrapContentWidth and horizontalAlignment read it.
            var alignment by remember { mutableStateOf(Alignment.End) }

            // onSelected receives a Boolean: true moves the selector content to Start and false
            // moves it back to End.
            SegmentedControl(
                onSelected = {
                    alignment = if (it) Alignment.Start else Alignment.End
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = theme.decisionColors.surface()),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A missing periodicity label becomes an empty annotated string, so the chip still
                // renders and its content description is empty.
                val periodicityText = temporarySelection.periodicityLabel?.let {
                    StringLoader.getString(it)
                } ?: "".toAnnotatedString()

                // The wrapping column owns the click and the button semantics, while the Chip
                // inside is marked hiddenForTalkBack, so the column's description stands in for
                // the chip.
                Column(
                    modifier = Modifier
                        .wrapContentWidth()
                        .background(color = theme.decisionColors.surface())
                        .clickable {
                            // Safe call: with no listener the click does nothing, but the column
                            // stays clickable.
                            listener?.onShowInfoDialog()
                        }
                        .rowItem()
                        .focusable()
                        .applySemantics(TorlaDexHomeHeaderTags().periodicityChip.toString())
                        .semantics {
                            contentDescription = periodicityText.toString()
                            role = Role.Button
                        },
                    horizontalAlignment = Alignment.Start
                ) {
                    // The chip draws the periodicity text with its icon placed after the text.
                    Chip(
                        icon = FlameImage.Resource(Drawables.chipIcon),
                        modifier = Modifier
                            .wrapContentWidth()
                            .hiddenForTalkBack(),
                        text = periodicityText,
                        iconAtEnd = true,
                        accessibilityId = TorlaDexHomeHeaderTags().chip.toString()
                    )
                }

                // When expanded is false the selector is not composed at all, but the remembered
                // failure flags and alignment survive in the box.
                if (expanded) {
                    Column(
                        modifier = Modifier
                            .wrapContentWidth(alignment)
                            .background(color = theme.decisionColors.surface())
                            .clickable {
                                listener?.onShowProductsDialog()
                            }
                            .focusable()
                            .rowItem()
                            .applySemantics(TorlaDexHomeHeaderTags().productsSelector.toString())
                            .semantics {
                                role = Role.Button
                                contentDescription = headerDescription
                            },
                        horizontalAlignment = alignment
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // An image shows only when its URL is non-null and no earlier load
                            // failed. onError sets the flag, the next recomposition drops the
                            // loader, and the image is not retried while the flag stays
                            // remembered. sizeIn keeps the height at exactly 24dp and lets the
                            // width range from 0 to 32dp.
                            productsSelected.firstImageUrl?.let { url ->
                                if (!isFirstImageFailed) {
                                    ImageLoader.LoadImage(
                                        modifier = Modifier
                                            .sizeIn(0.dp, 24.dp, 32.dp, 24.dp)
                                            .align(Alignment.CenterVertically)
                                            .padding(end = theme.spacing.small)
                                            .applySemantics(TorlaDexHomeHeaderTags().firstProductImage.toString())
                                            .hiddenForTalkBack(),
                                        url = url,
                                        contentScale = ContentScale.Fit,
                                        resType = ImageManager.ResType.URL_RELATIVE,
                                        onError = { isFirstImageFailed = true }
                                    )
                                }
                            }

                            // Same rules as the first image, using its own failure flag, so one
                            // failed image does not hide the other.
                            productsSelected.secondImageUrl?.let { url ->
                                if (!isSecondImageFailed) {
                                    ImageLoader.LoadImage(
                                        modifier = Modifier
                                            .sizeIn(0.dp, 24.dp, 32.dp, 24.dp)
                                            .align(Alignment.CenterVertically)
                                            .padding(end = theme.spacing.small)
                                            .applySemantics(TorlaDexHomeHeaderTags().secondProductImage.toString())
                                            .hiddenForTalkBack(),
                                        url = url,
                                        contentScale = ContentScale.Fit,
                                        resType = ImageManager.ResType.URL_RELATIVE,
                                        onError = { isSecondImageFailed = true }
                                    )
                                }
                            }

                            // A fixed 16dp icon is shown when hasMoreProducts is true; it does not
                            // depend on whether either image loaded.
                            if (productsSelected.hasMoreProducts) {
                                BitmapImage(
                                    Modifier
                                        .size(16.dp)
                                        .padding(end = theme.spacing.small)
                                        .applySemantics(TorlaDexHomeHeaderTags().moreProductsIcon.toString())
                                        .hiddenForTalkBack(),
                                    null,
                                    Drawables.moreProductsIcon,
                                    null
                                )
                            }

                            // Unlike productsText above, a null count shows no text at all rather
                            // than 0. The plural rule is the same: 2 or more gives the plural
                            // text, 1 or less the singular.
                            productsSelected.count?.let { count ->
                                Text(
                                    text = StringLoader.getString(
                                        if (count > 1) Strings.productsSelectedPlural else Strings.productsSelectedSingular,
                                        arrayOf(StringReplacement.number().withInt(count))
                                    ).formatted(),
                                    style = theme.typography.captionStyle(true),
                                    modifier = Modifier
                                        .padding(end = theme.spacing.extraSmall)
                                        .weight(1f, false)
                                        .applySemantics(TorlaDexHomeHeaderTags().productsCount.toString())
                                        .hiddenForTalkBack(),
                                    maxLines = 1
                                )
                            }

                            // weight(1f, false) on the count text lets it shrink to one line
                            // before this arrow is squeezed, and the arrow keeps at least 24dp in
                            // each direction.
                            val painter: Painter = painterResource(DrawableIds.productsTrailingIcon)
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier
                                    .applySemantics(TorlaDexHomeHeaderTags().productsArrow.toString())
                                    .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
                                    .hiddenForTalkBack()
                            )
                        }
                    }
                }
            }
        }

        // The row exists only when an error model is given. It is marked hiddenForTalkBack and not
        // focusable, so it adds nothing to the header's focus order.
        errorAlert?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = theme.spacing.medium,
                        end = theme.spacing.medium,
                        top = theme.spacing.medium
                    )
                    .hiddenForTalkBack()
                    .focusable(false)
            ) {
                // The accessibility id is the "notification_" prefix joined with the notification
                // tag's string form.
                val notification = NotificationModel(
                    showIcon = true,
                    text = StringLoader.getString(it.errorText).formatted(),
                    accessibilityId = "notification_" + TorlaDexHomeHeaderTags().notification
                )
                // Null when the model has no link text resource; it is then passed to the action
                // as null rather than replaced with an empty string.
                val linkText = it.linkText?.let { textRes -> StringLoader.getString(textRes).formatted() }

                // The action's click calls onLinkClick only if the model supplies one; otherwise a
                // tap does nothing.
                Notification(
                    notification,
                    WithTextAction(
                        text = linkText,
                        onClick = { it.onLinkClick?.invoke() }
                    )
                )
            }
        }
    }
}

/**
 * Adds the header to a lazy list as a single item with no key or content type. Every argument is
 * passed through unchanged, including the nullable errorAlert and listener, which have no defaults
 * here.
 */
fun LazyListScope.torlaDexHomeHeaderItem(
    theme: FlameTheme,
    temporarySelection: TemporarySelectionComposeModel,
    productsSelected: ProductsSelectedComposeModel,
    errorAlert: ErrorAlertComposeModel?,
    listener: HomeDialogListener?,
    expanded : Boolean

) {
    // Adding this item inside the list's scope means it scrolls with the rest of the list rather
    // than staying fixed above it.
    item {
        homeHeader(
            theme = theme,
            temporarySelection = temporarySelection,
            productsSelected = productsSelected,
            errorAlert = errorAlert,
            listener = listener,
            expanded = expanded
        )
    }
}
