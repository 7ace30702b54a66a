/*
 * Renders the home-screen block of bills and subscriptions as Compose UI.
 * billsSubsHomeBillsSubsListItem puts the whole block into one lazy-list item, and
 * BillsSubsHomeBillsSubsList draws a header, a link and a merchant list for each category; the
 * bills part appears only when billsUnreadRequestsState is true. showMerchantList turns each list
 * into an alert (null), an empty state (empty) or paged HomeMerchantItem rows with dashed dividers
 * between them. Each row joins an avatar from AddIcon, name and amount text, and notifications
 * from AddNotifications. User actions go back through the optional GarvoVanHomeView listener, so
 * with a null listener every callback does nothing.
 */
package app.syvonix.home

import accessibility.hiddenForTalkBack
import accessibility.plainToAnnotatedString
import accessibility.tag
import accessibility.toAnnotatedString
import ui.compose.alert.AlertItem
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.avatar.ProfileAvatar
import app.avatar.ProfileAvatarSize
import com.calnono.flame.components.utils.SegmentedControlHelper
import com.calnono.flame.components.view.button.ActionLinkContent
import com.calnono.flame.components.view.button.ActionLinkType
import com.calnono.flame.components.view.info.ActionInfo
import com.calnono.flame.components.view.info.Notification
import com.calnono.one.garvovan.domain.model.MerchantType
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.garvovan.ui.feature.component.MerchantHeader
import com.calnono.one.garvovan.ui.feature.component.MerchantLink
import com.calnono.one.garvovan.ui.feature.home.GarvoVanHomeView
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.isFontScalingEnabledComposable
import common.toComposeAmountText
import app.activity.result.DrawableIds
import emptystate.OneEmptyState
import icons.IconIds
import app.ui.wrapper.FlameImage
import notification.NotificationData
import app.resources5.ResourceIds2
import app.bills.tags.GarvoVanHomeMerchant
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle

/**
 * Draws bills first and subscriptions second. Both lists get the same setAllMerchantsShown
 * callback. When both lists report in one composition pass, the subscriptions report arrives
 * later.
 */
@Composable
public fun BillsSubsHomeBillsSubsList(
    bills: List<HomeMerchantItemData>?,
    subscriptions: List<HomeMerchantItemData>?,
    listener: GarvoVanHomeView?,
    billsUnreadRequestsState: Boolean,
    maxBillsToShow: Int,
    maxSubscriptionsToShow: Int
) {
    // When the flag is false, the whole bills part is skipped, header and link included. The
    // subscriptions part below is always drawn.
    if (billsUnreadRequestsState) {
        val type = MerchantType.BILLS
        // The composable title lookup is turned into a String with toString, so any styling spans
        // in the loaded text are dropped before MerchantHeader gets it.
        MerchantHeader(
            modifier = Modifier,
            title = getMerchantTypeTitle(type).toString(),
            icon = null,
            contentDescription = "Bills"
        )
        // A tap on this link calls only the listener's hideLoadingState; it opens no screen by
        // itself.
        MoreMerchantsListLink(
            title = StringLoader.getString(ResourceIds2.billsLastSixMonthsLink),
            testTag = "billsLastSixMonths",
            onClick = {
                listener?.hideLoadingState()
            }
        )
        // onShowMore is not the paging link, which showMerchantList handles itself. It is fired by
        // the action on each row's last-payment notification. Selection sends the merchant id with
        // BILLS fixed as the type.
        showMerchantList(
            merchants = bills,
            type = type,
            onMerchantSelected = { listener?.onMerchantSelected(it, MerchantType.BILLS) },
            onShowMore = { listener?.showLoadingState() },
            maxItems = maxBillsToShow,
            onAllShownChanged = { listener?.setAllMerchantsShown(it) }
        )
    }
    val subscriptionType = MerchantType.SUBSCRIPTION
    // The 16dp top padding separates this header from the bills list above it. It also applies
    // when the bills part is hidden.
    MerchantHeader(
        modifier = Modifier.padding(top = 16.dp),
        title = getMerchantTypeTitle(subscriptionType).toString(),
        icon = null,
        contentDescription = "subscriptions"
    )
    // A tap on this link calls the listener's showErrorState.
    MoreMerchantsListLink(
        title = StringLoader.getString(ResourceIds2.subscriptionsLastYearLink),
        testTag = "subscriptionsLastYear",
        onClick = { listener?.showErrorState()
                  }
    )
    // Wired the same way as the bills list, but with SUBSCRIPTION. The type name also builds the
    // test tags, such as "SUBSCRIPTION_empty" or "SUBSCRIPTION_view_more".
    showMerchantList(
        merchants = subscriptions,
        type = subscriptionType,
        onMerchantSelected = { listener?.onMerchantSelected(it, MerchantType.SUBSCRIPTION) },
        onShowMore = { listener?.showLoadingState()

        },
        maxItems = maxSubscriptionsToShow,
        onAllShownChanged = { listener?.setAllMerchantsShown(it) }
    )
}

/**
 * Draws one tappable merchant row. Which layout it uses depends on whether font scaling is on.
 * Notifications sit under the row in both layouts and are inside the same clickable column.
 */
@Composable
public fun HomeMerchantItem(
    onClick: Function0<Unit>?,
    item: HomeMerchantItemData,
    onShowMore: Function0<Unit>?,
    testTag: String? = null
) {
    val isFontScaling = isFontScalingEnabledComposable()
    // A null testTag falls back to "generic", so the name tag becomes nameTag + "generic".
    val tag = testTag?: "generic"
    // Start padding of the amount, set once the row content wraps
    var dpSize by remember { mutableStateOf(0.dp) }

    // clickable comes before padding, so the 16dp padding is part of the touch area.
    Column(
        modifier = Modifier
            .clickable(role = Role.Button) {
                onClick?.invoke()
            }
            .padding(16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // With font scaling on, the name block and the amount are handed to SegmentedControlHelper
        // as its content. The helper's onCheckedChange callback is the only thing that changes the
        // amount's start padding.
        if (isFontScaling) {
            SegmentedControlHelper(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(align = Alignment.CenterVertically),
                content = {
                    Column(
                        modifier = Modifier.padding(end = 16.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Row(
                            modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AddIcon(item, tag)
                            Column(
                                modifier = Modifier.wrapContentSize(align = Alignment.CenterEnd, unbounded = false)
                            ) {
                                Text(
                                    text = item.name.toAnnotatedString(),
                                    modifier = Modifier.tag(GarvoVanHomeMerchant().nameTag + tag, null),
                                    color = AppColorPalette.textPrimary(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = OneTextStyle.nameStyle(true)
                                )
                            }
                        }
                    }
                    Text(
                        text = item.amount.toComposeAmountText().toAnnotatedString(),
                        modifier = Modifier
                            .tag(GarvoVanHomeMerchant().amountTag + tag, null)
                            .padding(start = dpSize),
                        style = OneTextStyle.amountStyle(true)
                    )
                },
                onCheckedChange = { isOpened ->
                    if (isOpened) {
                        // When the callback reports true, the amount gets a 46dp indent. A later
                        // false does not reset dpSize, so the indent stays while this row is in
                        // the composition.
                        dpSize = 46.dp
                    }
                },
                verticalAlignment = Arrangement.SpaceBetween
            )
            AddNotifications(item, tag, onShowMore)
        } else {
            // Without font scaling, the name takes weight 1f. It fills the leftover width and is
            // cut with an ellipsis after two lines, while the amount keeps its own width, 4dp to
            // the right.
            Row(
                modifier = Modifier.wrapContentHeight(align = Alignment.CenterVertically),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AddIcon(item, tag)
                Column {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.name.toAnnotatedString(),
                            modifier = Modifier
                                .tag(GarvoVanHomeMerchant().nameTag + tag, null)
                                .weight(1f),
                            color = AppColorPalette.textPrimary(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = OneTextStyle.nameStyle()
                        )
                        Text(
                            text = item.amount.toComposeAmountText().toAnnotatedString(),
                            modifier = Modifier
                                .tag(GarvoVanHomeMerchant().amountTag + tag, null)
                                .align(Alignment.CenterVertically)
                                .padding(start = 4.dp),
                            style = OneTextStyle.amountStyle()
                        )
                    }
                }
            }
            AddNotifications(item, tag, onShowMore)
        }
    }
}

/**
 * Adds the whole block as a single lazy item, so the rows are composed together rather than as
 * separate lazy items. The paging state in showMerchantList lives inside this one item.
 */
public fun LazyListScope.billsSubsHomeBillsSubsListItem(
    bills: List<HomeMerchantItemData>?,
    subscriptions: List<HomeMerchantItemData>?,
    listener: GarvoVanHomeView?,
    billsUnreadRequestsState: Boolean,
    maxBillsToShow: Int,
    maxSubscriptionsToShow: Int
) {
    item {
        BillsSubsHomeBillsSubsList(
            bills = bills,
            subscriptions = subscriptions,
            listener = listener,
            billsUnreadRequestsState = billsUnreadRequestsState,
            maxBillsToShow = maxBillsToShow,
            maxSubscriptionsToShow = maxSubscriptionsToShow
        )
    }
}

/**
 * Draws a start-aligned action link with a trailing image. A null onClick is wrapped, so the link
 * still shows and simply does nothing when tapped.
 */
@Composable
public fun MoreMerchantsListLink(title: CharSequence, testTag: String? = null, onClick: Function0<Unit>? = null) {
    Row(
        modifier = Modifier.padding(start = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionLinkContent(
            actionLinkType = ActionLinkType.RightImageAltType(
                imageResource = FlameImage.Resource(DrawableIds.moreMerchantsLinkIcon),
                isAccessibilityVisible = true
            ),
            text = title.toAnnotatedString(),
            onClick = { onClick?.invoke() },
            tag = testTag
        )
    }
}

/**
 * The when has no else. If MerchantType gains a value, this stops compiling until a title resource
 * is mapped for it.
 */
@Composable
public fun getMerchantTypeTitle(type: MerchantType): CharSequence {
    val resId = when (type) {
        MerchantType.BILLS -> ResourceIds2.billsTitle
        MerchantType.SUBSCRIPTION -> ResourceIds2.subscriptionsTitle
    }
    return StringLoader.getString(resId)
}

/**
 * Only these five periodicities get a label, for example ANNUAL maps to periodicityAnnual. Null
 * and every other value give null, and AddNotifications then leaves out the periodicity row.
 */
private fun getPeriodicityTitleRes(periodicity: PeriodicityTypeModel?): Int? {
    return when (periodicity) {
        PeriodicityTypeModel.BIMONTHLY -> ResourceIds2.periodicityBimonthly
        PeriodicityTypeModel.QUARTERLY -> ResourceIds2.periodicityQuarterly
        PeriodicityTypeModel.BIANNUAL -> ResourceIds2.periodicityBiannual
        PeriodicityTypeModel.TRIANNUAL -> ResourceIds2.periodicityTriannual
        PeriodicityTypeModel.ANNUAL -> ResourceIds2.periodicityAnnual
        else -> null
    }
}

/**
 * Draws one category's list and owns its paging state. Three cases are kept apart: null means the
 * data is unavailable and shows an alert, empty shows an empty state, and a non-empty list shows
 * rows.
 */
@Composable
private fun showMerchantList(
    merchants: List<HomeMerchantItemData>?,
    type: MerchantType,
    onMerchantSelected: Function1<String, Unit>?,
    onShowMore: Function0<Unit>?,
    maxItems: Int,
    onAllShownChanged: Function1<Boolean, Unit>?
) {
    // Both early returns come before the remember calls. The paging state is therefore only
    // created once a non-empty list arrives, and it starts fresh from that point.
    when {
        merchants == null -> {
            AlertItem(
                message = StringLoader.getString(ResourceIds2.merchantsUnavailable),
                messageTestTag = "${type.name}_empty"
            )
            return
        }
        merchants.isEmpty() -> {
            OneEmptyState(
                testTag = type.name,
                modifier = Modifier.height(168.dp)
            )
            return
        }
    }

    // visibleCount starts at maxItems and is remembered once, so later changes to maxItems do not
    // reset it. Example with maxItems 3 and 8 merchants: 3 rows show; view more gives 6, then 9;
    // take caps the rows at 8, allShown becomes true, and view less goes back to 3.
    var visibleCount by remember { mutableIntStateOf(maxItems) }
    // Used only as requestFocus for whichever link is drawn. View less sets it true and view more
    // sets it false.
    var expanded by remember { mutableStateOf(false) }

    // take does not fail when visibleCount is larger than the list; it returns the whole list.
    // Every row in one list gets the same avatar test tag, for example "homeMerchantAvatar_BILLS".
    merchants.take(visibleCount).forEach { merchant ->
        HomeMerchantItem(
            onClick = { onMerchantSelected?.invoke(merchant.id) },
            item = merchant,
            onShowMore = { onShowMore?.invoke() },
            testTag = "homeMerchantAvatar_${type.name}"
        )
        // The color is read during composition and captured by the draw lambda. The divider is
        // dashed, 10 on and 5 off, and its stroke is as thick as the 1dp canvas. It is drawn after
        // every row, the last one included.
        val dividerColor = AppColorPalette.border()
        Canvas(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .height(1.dp),
            onDraw = {
                drawLine(
                    color = dividerColor,
                    start = Offset.Zero,
                    end = Offset(x = size.width, y = 0f),
                    strokeWidth = size.height,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), phase = 0f)
                )
            }
        )
    }

    val allShown = visibleCount >= merchants.size
    // Lists no longer than maxItems get no paging link and never call onAllShownChanged. When the
    // list is longer, the state is reported on every composition of this branch, not only when it
    // changes.
    if (merchants.size > maxItems) {
        onAllShownChanged?.invoke(allShown)
        if (allShown) {
            // View less always goes back to the first page of maxItems rows, however many pages
            // were open.
            MerchantLink(
                linkText = StringLoader.getString(ResourceIds2.viewLess),
                isOpen = true,
                onClick = {
                    expanded = true
                    visibleCount = maxItems
                },
                testTag = "${type.name}_view_less",
                requestFocus = expanded,
                bodyContentDescription = StringLoader.getString(ResourceIds2.viewLessDescription)
            )
        } else {
            // Each tap shows one more page of maxItems rows.
            MerchantLink(
                linkText = StringLoader.getString(ResourceIds2.viewMore),
                isOpen = false,
                onClick = {
                    expanded = false
                    visibleCount += maxItems
                },
                testTag = "${type.name}_view_more",
                requestFocus = expanded,
                bodyContentDescription = StringLoader.getString(ResourceIds2.viewMoreDescription)
            )
        }
    }
}

/**
 * Draws the merchant avatar to the left of the name. A logo is loaded only when logoUrl is not
 * null, and it is loaded as a relative URL.
 */
@Composable
private fun AddIcon(item: HomeMerchantItemData, testTag: String) {
    Column(
        modifier = Modifier
            .wrapContentSize(align = Alignment.CenterStart, unbounded = false)
            .padding(end = 12.dp),
        verticalArrangement = Arrangement.Center
    ) {
        val logo = item.logoUrl?.let {
            ImageLoader.loadImage(it, ImageManager.ResType.URL_RELATIVE)
        }
        // Highlighted border when the merchant has a logo
        val border = logo?.let { BorderStroke(3.dp, AppColorPalette.borderHighlight()) }
            ?: BorderStroke(1.dp, AppColorPalette.border())
        // The circular Surface with 4dp elevation gives the avatar a round shadow.
        Surface(
            shape = CircleShape,
            elevation = 4.dp
        ) {
            // Hidden from TalkBack. The merchant name is read from the name Text beside it.
            ProfileAvatar(
                modifier = Modifier.hiddenForTalkBack(),
                size = ProfileAvatarSize.Standard,
                border = border,
                image = logo,
                name = item.name,
                testTag = testTag
            )
        }
    }
}

/**
 * Adds up to two compact notifications under a row: a periodicity note when the periodicity has a
 * label, and a last-payment note when the merchant is active and has a date.
 */
@Composable
private fun AddNotifications(item: HomeMerchantItemData, testTag: String, onShowMore: Function0<Unit>?) {
    getPeriodicityTitleRes(item.periodicity)?.let { res ->
        val text = StringLoader.getString(res)
        // This row has 8dp above and below it. The last-payment row has padding only on top, so
        // two notes are spaced evenly.
        Row(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .fillMaxWidth()
        ) {
            Notification(
                data = NotificationData(
                    compact = true,
                    text = text,
                    testTag = GarvoVanHomeMerchant().periodicityTag + testTag
                ),
                actionInfo = ActionInfo.Icon(painterResource(IconIds.periodicity), null)
            )
        }
    }
    // Both conditions are needed: an inactive merchant never shows its last payment, even when a
    // date is set.
    if (item.isActive) {
        item.lastPaymentDate?.let { date ->
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
            ) {
                // The action reuses the viewMore label. It calls onShowMore, which
                // BillsSubsHomeBillsSubsList connects to the listener's showLoadingState.
                val actionText = StringLoader.getString(ResourceIds2.viewMore)
                Notification(
                    data = NotificationData(
                        compact = true,
                        text = date.plainToAnnotatedString(),
                        testTag = GarvoVanHomeMerchant().lastPaymentTag + testTag
                    ),
                    actionInfo = ActionInfo.Action(
                        text = actionText,
                        onClick = { onShowMore?.invoke() }
                    )
                )
            }
        }
    }
}
