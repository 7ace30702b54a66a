/*
 * Builds the My Business detail screen for bills, subscriptions and regular retailers in Jetpack
 * Compose. MyBusinessGarvoVanDetailComponent lays out a LazyColumn of headers, captions, titles
 * and three merchant lists. Each list is drawn by showMerchantList, which shows one of three
 * things: an alert when the list is null, an empty-state view with an animation when it is empty,
 * or rows of GarvoVanItemComponent split by dashed lines. Taps leave the screen through the
 * goToDetail and goToListDetail callbacks, which the lists tag with the merchant type. When
 * alertDescription is "scrollToLanviLix", the screen measures itself and the retailer section,
 * pads the end of the list, and scrolls so that the retailer section starts at the top.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import avatar.Avatar
import avatar.AvatarSize
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AdaptiveFlowRow
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.Content
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.model.MyBusinessMerchantType
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.image.ImageResolver
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.util.android.TimestampHolder
import designsystem.R as DesignSystemR
import extensions.buildIconPath
import extensions.formatAmount
import app.common.view.isAccessibilityEnabled
import app.common.view.formatDate
import formatting.getPeriodicityResId
import icons.R as IconsR
import app.ui.wrapper.Resource
import app.globalposition.model.GarvoVanPair
import app.globalposition.model.MyBusinessItem
import app.globalposition.model.LanviLixData
import palette.AppColors
import strings.R
import typography.AppTypography
import uicompose.addAccessibilityId
import uicompose.asFlameTextContent
import uicompose.semanticsContainer
import accessibility.toAnnotatedString

/**
 * Caption shown under each section header. Its accessibility id is "mybusinessActualyMonth"
 * followed by monthKey, so two calls with the same key give two views with the same id. The same
 * caption string is passed as the accessibility description.
 */
@Composable
fun LastDays(monthKey: String) {
    Text(
        modifier = Modifier
            .padding(top = 10.dp)
            .addAccessibilityId(
                accessibilityId = "mybusinessActualyMonth" + monthKey,
                description = stringResource(id = R.string.my_business_last_days_caption)
            ),
        text = stringResource(id = R.string.my_business_last_days_caption),
        color = AppColors.textPrimary,
        style = AppTypography.caption()
    )
}

/**
 * Shows a warning alert that has only a title. content never reaches the visible text: it is
 * passed as the alert's automation id, and a null content becomes an empty id.
 */
@Composable
fun MyBusinessGarvoVanDetailAlertComponent(
    title: String,
    content: String? = null
) {
    // The vertical gap comes from the current FlameConfigState dimensions, not a fixed dp value.
    Column(
        modifier = Modifier
            .padding(vertical = FlameConfigState.getConfig().dimensions.verticalSpacing)
    ) {
        FlameAlert(
            content = Content.Builder().apply {
                setTitle(title.asFlameTextContent())
            }.build(),
            style = AlertDecoration.Warning,
            automationId = content.orEmpty()
        )
    }
}

/**
 * Full detail screen. counter titles the bills header, headerTitle titles the bills list,
 * labelTitle titles the subscriptions list, and suscription titles the retailer header.
 * launchedEffect is the second header's info-icon action. alertTitle only feeds tag, and
 * alertDescription only decides whether the retailer scroll happens.
 */
@Composable
internal fun MyBusinessGarvoVanDetailComponent(
    counter: CharSequence,
    onActionInvoked: () -> Unit,
    headerTitle: CharSequence,
    labelTitle: CharSequence,
    billsItem: GarvoVanPair,
    subscriptionItem: LanviLixData,
    goToDetail: (String, MyBusinessMerchantType) -> Unit,
    goToListDetail: (MyBusinessMerchantType) -> Unit,
    suscription: CharSequence,
    launchedEffect: () -> Unit,
    alertTitle: String? = null,
    alertDescription: String?,
) {
    // Suffix for the LastDays accessibility ids. With a null alertTitle, both captions get the id
    // "mybusinessActualyMonthGeneric".
    val tag = alertTitle ?: "Generic"
    val lazyListState = rememberLazyListState()
    // Height in pixels of the whole LazyColumn, written by onGloballyPositioned after each layout.
    // It is 0 until the first layout.
    var measuredHeight by remember { mutableStateOf(0) }
    // Height in pixels of the regular retailer section, which is the item at index 8. It is
    // written by that item's own onGloballyPositioned and is also 0 before layout.
    var lanviLixHeight by remember { mutableStateOf(0) }
    var scrolledToLanviLix = false
    // Here alertDescription acts as a mode switch, not as text to show. Any other value, including
    // null, skips the scroll.
    if (alertDescription == "scrollToLanviLix") {
        // Opens the list directly on the regular retailers section
        LaunchedEffect(true) {
            // Index 6 is the item keyed "scrollToLanviLix": header, LastDays, bills title,
            // bills list, subscriptions title and subscriptions list sit at 0 to 5. Adding or
            // removing any item above it moves the target, so this index and the one in the
            // trailing item must change together.
            lazyListState.scrollToItem(6)
        }
    }

    // The padding has no bottom edge, so the last item runs to the bottom of the list.
    LazyColumn(
        modifier = Modifier
            .background(AppColors.background)
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
            .onGloballyPositioned { coordinates ->
                measuredHeight = coordinates.size.height
            },
        state = lazyListState
    ) {
        item {
            // Bills header. Its info icon calls onActionInvoked. config is "", so both headers on
            // this screen get identical accessibility ids.
            GarvoVanDetailHeaderComponent(counter, "", onActionInvoked)
        }

        item {
            LastDays(tag)
        }

        item(key = "scrollToBills") {
            TitleGarvoVan(headerTitle, "scrollToBills")
        }

        item {
            // The lambda binds BILLS, so the caller receives the merchant id together with its
            // type. A null bills group shows the empty-section alert instead of rows.
            showMerchantList(
                merchantList = billsItem.bills?.items,
                merchantType = MyBusinessMerchantType.BILLS,
                config = "",
                goToDetail = { goToDetail(it, MyBusinessMerchantType.BILLS) },
                goToListDetail = goToListDetail
            )
        }

        item(key = "scrollToSuscriptions") {
            TitleGarvoVan(labelTitle, "scrollToSuscriptions")
        }

        item {
            showMerchantList(
                merchantList = billsItem.subscriptions?.items,
                merchantType = MyBusinessMerchantType.SUBSCRIPTION,
                config = "",
                goToDetail = { goToDetail(it, MyBusinessMerchantType.SUBSCRIPTION) },
                goToListDetail = goToListDetail
            )
        }

        item(key = "scrollToLanviLix") {
            // Header of the regular retailer section. Its info icon runs launchedEffect rather
            // than onActionInvoked.
            GarvoVanDetailHeaderComponent(suscription, "", launchedEffect)
        }

        item {
            LastDays(tag)
        }

        item {
            // This Column only measures the retailer section's height, which the trailing spacer
            // needs.
            Column(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    lanviLixHeight = coordinates.size.height
                }
            ) {
                showMerchantList(
                    merchantList = subscriptionItem.items,
                    merchantType = MyBusinessMerchantType.REGULAR_RETAILER,
                    config = "",
                    goToDetail = { goToDetail(it, MyBusinessMerchantType.REGULAR_RETAILER) },
                    goToListDetail = goToListDetail
                )
            }
        }

        // Only the exact value "scrollToLanviLix" adds this item. It must stay last so
        // that it pads below the retailer section without shifting index 6.
        if (alertDescription == "scrollToLanviLix") {
            // Extra space so the regular retailers section can reach the top of the list
            item {
                // Worked example: the list measures 2000 px and the retailer section 800 px, so
                // extraSpace is 1200 px. That value is turned into dp with the current density.
                // The section plus the spacer then fill the list's height, which lets index 6 sit
                // at the top. If the section is as tall as the list or taller, or nothing has been
                // measured yet (0 - 0), no spacer is added.
                val extraSpace = measuredHeight - lanviLixHeight
                if (extraSpace > 0) {
                    Spacer(modifier = Modifier.height(with(LocalDensity.current) { extraSpace.toDp() }))
                }
                // Keyed on extraSpace, so the effect starts again whenever the padding changes and
                // scrolls to index 6 once the spacer is in place. The scroll started near the top
                // of this function can run before either height is known.
                LaunchedEffect(extraSpace) {
                    if (!scrolledToLanviLix) {
                        scrolledToLanviLix = true
                        lazyListState.scrollToItem(6)
                    }
                }
            }
        }
    }
}

/**
 * Section title followed by a divider. alertTitle receives the item key here, which gives ids such
 * as "analysis_label_receiptsscrollToBills". The text style and colour both come from
 * visualConfiguration.
 */
@Composable
fun TitleGarvoVan(
    title: CharSequence,
    alertTitle: String,
    visualConfiguration: VisualConfiguration = VisualConfiguration.Body_2_Medium_200_08
) {
    Text(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 4.dp)
            .addAccessibilityId(
                accessibilityId = "analysis_label_receipts" + alertTitle,
                description = title.toString()
            ),
        text = title.toAnnotatedString(),
        style = visualConfiguration.textStyle(),
        color = visualConfiguration.color
    )
    // A 1 dp line in the divider colour separates the title from the list that follows it.
    Divider(
        modifier = Modifier
            .height(1.dp),
        color = AppColors.divider
    )
}

/**
 * Renders one merchant section and returns Any. When the list is not null, `also` returns the list
 * itself; otherwise the result is whatever the alert composable returns. Callers on this screen
 * ignore the result. A null list gives an alert with an automation id such as "BILLS_empty", an
 * empty list gives the empty-state view, and any other list gives one row per item.
 */
@Composable
internal fun showMerchantList(
    merchantList: List<MyBusinessItem>?,
    merchantType: MyBusinessMerchantType,
    config: String,
    visualConfiguration: VisualConfiguration = VisualConfiguration.Body_2_Medium_200_08,
    goToDetail: ((String) -> Unit)?,
    goToListDetail: (MyBusinessMerchantType) -> Unit
): Any = merchantList?.also { list ->
    if (list.isEmpty()) {
        // Despite its name, onlyBills is true for SUBSCRIPTION and REGULAR_RETAILER and false for
        // BILLS. As a result, the "show more" link in the empty state appears only for those two
        // types.
        val onlyBills = merchantType != MyBusinessMerchantType.BILLS
        // The empty state's action calls goToListDetail with this section's type.
        BillsAndSubscriptionEmptyData(
            title = when (merchantType) {
                MyBusinessMerchantType.BILLS -> {
                    StringLoader.getString(R.string.my_business_bills_description)
                }

                MyBusinessMerchantType.SUBSCRIPTION -> {
                    StringLoader.getString(R.string.my_business_sub_description)
                }

                MyBusinessMerchantType.REGULAR_RETAILER -> {
                    StringLoader.getString(R.string.my_business_reg_retailers_description)
                }
            },
            config = config,
            visualConfiguration = visualConfiguration,
            onlyBills = onlyBills,
            onActionInvoked = { goToListDetail(merchantType) }
        )
    } else {
        // Rows appear in list order. index is used only to leave out the separator after the last
        // row.
        list.forEachIndexed { index, item ->
            val periodicityLabel = StringLoader.getString(getPeriodicityResId(item.periodicity))
            // A `when` expression with no else branch: each of the three types builds its own
            // subtitle.
            val merchantSubtitle: CharSequence = when (merchantType) {
                MyBusinessMerchantType.BILLS -> {
                    // Bills show only the formatted date. A null date gives an empty subtitle.
                    item.date?.let { date ->
                        formatDate(date)
                    } ?: ""
                }

                MyBusinessMerchantType.SUBSCRIPTION -> {
                    val paymentDate = item.date?.let { date ->
                        formatDate(date)
                    }
                    // With a date, the subtitle is "<formatted date>, <periodicity label>".
                    // Without one, it is the periodicity label alone.
                    if (paymentDate != null) "$paymentDate, $periodicityLabel" else periodicityLabel
                }

                MyBusinessMerchantType.REGULAR_RETAILER -> {
                    item.purchasesCount?.let { count ->
                        val purchases = count.toInt()
                        // A purchasesCount of 3 selects the plural subtitle with 3 filled in.
                        // Counts of 1 or 0 select the single form, and a null count gives "".
                        if (purchases > 1) {
                            StringLoader.getString(
                                R.string.my_business_regular_retailer_subtitle,
                                arrayOf(StringReplacement.number().withInt(purchases))
                            )
                        } else {
                            StringLoader.getString(
                                R.string.my_business_regular_retailer_subtitle_single,
                                arrayOf(StringReplacement.number().withInt(purchases))
                            )
                        }
                    } ?: ""
                }
            }
            // A null amount is replaced by a default AmountModel, so formatAmount always receives
            // a value.
            GarvoVanItemComponent(
                title = item.name,
                type = merchantType,
                subtitle = merchantSubtitle,
                amountValue = item.amount ?: AmountModel(),
                icon = item.iconUrl,
                isActive = item.isActive
            ) {
                // Passes the merchant's id. goToDetail may be null, in which case a tap does
                // nothing. BILLS rows never receive the click at all, because
                // GarvoVanItemComponent makes them unclickable.
                goToDetail?.invoke(item.id)
            }
            // With 3 items, separators follow indices 0 and 1, and none follows the last row.
            if (index < list.size - 1) {
                val lineColor = AppColors.separator
                // The canvas is 1 dp tall and strokeWidth equals size.height, so the line fills
                // it. The dash pattern is 10 px drawn and 5 px gap, starting at phase 0.
                Canvas(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                ) {
                    // Dashed separator between merchants
                    drawLine(
                        color = lineColor,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
                    )
                }
            }
        }
    }
} ?: MyBusinessGarvoVanDetailAlertComponent(
    title = StringLoader.getString(R.string.my_business_empty_section).text,
    content = "${merchantType.name}_empty"
)

/**
 * Maps each merchant type to its caption. The `when` has no else branch, so a new
 * MyBusinessMerchantType value needs a branch here before the code compiles.
 */
@Composable
fun getMerchantTypeTitle(merchantType: MyBusinessMerchantType): CharSequence = StringLoader.getString(
    when (merchantType) {
        MyBusinessMerchantType.BILLS -> R.string.my_business_bills_caption
        MyBusinessMerchantType.SUBSCRIPTION -> R.string.my_business_sub_caption1
        MyBusinessMerchantType.REGULAR_RETAILER -> R.string.analysis_regular_retailers
    }
)

/**
 * Empty state: a looping animation with a centred message laid over it, plus an optional "show
 * more" link. config is appended to every automation id.
 */
@Composable
fun BillsAndSubscriptionEmptyData(
    title: CharSequence,
    config: String,
    visualConfiguration: VisualConfiguration,
    onlyBills: Boolean,
    onActionInvoked: () -> Unit
) {

    // The delegated value is null until the raw animation resource has been parsed.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(DesignSystemR.raw.empty_data_animation)
    )

    Column {
        // Box centres both children, so the message sits over the middle of the 180 dp animation.
        // The Box's size and padding come from visualConfiguration.modifier.
        Box(
            modifier = visualConfiguration.modifier,
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .padding(vertical = 16.dp)
                    .addAccessibilityId(
                        accessibilityId = "MB_03_02_My business Bills&Retailers_Empty_1" + config
                    ),
                iterations = LottieConstants.IterateForever
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 48.dp)
                    .addAccessibilityId(
                        accessibilityId = "pgMyBusiness_label_emptyOnlyBills" + config
                    ),
                text = title.toAnnotatedString(),
                style = AppTypography.emptyMessage(),
                textAlign = TextAlign.Center,
            )
        }

        // When shown, the link is aligned to the end with 50 dp of bottom padding. From
        // showMerchantList, tapping it calls goToListDetail with the section's type.
        if (onlyBills) {
            FlameActionLink(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(bottom = 50.dp),
                automationId = "pgMyBusiness_bills_and_subscriptions_empty_data$config",
                interaction = ActionLinkInteractionBuilder().setAction(onActionInvoked).build(),
                data = ActionLinkDataBuilder()
                    .setLabelAutomation(stringResource(id = R.string.my_business_show_more_link).asFlameTextContent())
                    .setIcon(
                        ActionLinkIconBuilder().setResource(Resource.Drawable(DesignSystemR.drawable.ic_chevron_right))
                            .setPosition(IconPosition.RIGHT).build()
                    )
                    .build(),
                accessibilityData = ActionLinkAccessibilityBuilder().setAutomationEnabled(true)
                    .setAccessibilityEnabled(stringResource(id = R.string.my_business_show_more_link)).build()
            )
        }
    }
}

/**
 * Section header: a title and a 24 dp info icon side by side, with a layout that changes when
 * accessibility is enabled.
 */
@Composable
fun GarvoVanDetailHeaderComponent(
    headerTitle: CharSequence,
    config: String,
    onActionInvoked: () -> Unit
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight with fill = false lets a long title shrink to leave room for the icon without
            // forcing it to full width. With accessibility on, the height becomes
            // IntrinsicSize.Min.
            Text(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .then(
                        if (isAccessibilityEnabled()) {
                            Modifier
                                .height(IntrinsicSize.Min)
                        } else {
                            Modifier
                        }
                    )
                    .then(
                        if (!isAccessibilityEnabled()) {
                            Modifier
                                .weight(1f, fill = false)
                        } else {
                            Modifier
                        }
                    )
                    .weight(1f, fill = false)
                    .addAccessibilityId(
                        accessibilityId = "myBusiness_label_AllDrareNex" + config,
                        description = headerTitle.toString()
                    ),
                text = headerTitle.toAnnotatedString(),
                style = AppTypography.sectionTitle(),
                color = AppColors.textPrimary
            )
            // The only text given for this icon is the description passed to addAccessibilityId;
            // contentDescription is null.
            Image(
                modifier = Modifier
                    .addAccessibilityId(
                        accessibilityId = "BD160-help_in_a_circle" + config,
                        description = stringResource(id = R.string.an_info)
                    )
                    .size(24.dp)
                    .then(
                        if (isAccessibilityEnabled()) {
                            Modifier
                                .align(Alignment.Top)
                        } else {
                            Modifier
                        }
                    )
                    .then(
                        if (!isAccessibilityEnabled()) {
                            Modifier
                                .align(Alignment.CenterVertically)
                        } else {
                            Modifier
                        }
                    )
                    .clickable(role = Role.Button) {
                        // Ignores clicks repeated within 450 ms
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Both headers on this screen use the same TimestampHolder, so a tap on
                        // one also blocks the other for 450 ms. Example: with 10,000 stored, a tap
                        // at 10,300 gives a difference of 300 and is ignored. A tap at 10,500
                        // gives 500, so it is stored and the action runs.
                        if ((elapsedRealtime - TimestampHolder.getTimestamp()) > 450L) {
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            onActionInvoked()
                        }
                    },
                painter = painterResource(id = IconsR.drawable.ic_help_in_a_circle),
                contentDescription = null,
            )
        }
    }
}

/**
 * Merchant row: an avatar in an elevated circle, followed by the title, subtitle and amount in an
 * AdaptiveFlowRow that can wrap the amount.
 */
@Composable
fun GarvoVanItemComponent(
    title: CharSequence,
    type: MyBusinessMerchantType,
    subtitle: CharSequence,
    amountValue: AmountModel,
    icon: String?,
    isActive: Boolean,
    onClick: (() -> Unit)?
) {
    // Remembered separately for each row. It starts at 4.dp.
    var amountPadding by remember { mutableStateOf(4.dp) }
    val typeName = type.name.lowercase()
    // BILLS rows take no clicks, and their descendants' semantics are merged into one node. Other
    // types get a button-role click that runs onClick.
    val clickModifier = if (type != MyBusinessMerchantType.BILLS) {
        Modifier.clickable(role = Role.Button) { onClick?.invoke() }
    } else {
        Modifier.semantics(mergeDescendants = true) { }
    }
    Row(
        modifier = Modifier.then(clickModifier)
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            Surface(
                shape = CircleShape,
                elevation = 4.dp
            ) {
                // iconPath is null when icon is null. The image is then also null, and Avatar gets
                // only the title text.
                val iconPath = icon?.let { buildIconPath(it, isActive) }
                val image = iconPath?.let {
                    ImageResolver.rememberImage(it, ImageManager.ResType.URL_RELATIVE)
                }
                // A row with an image gets a 3 dp ring in the background colour; a row without one
                // gets a 1 dp ring in the border colour.
                val border = image?.let { BorderStroke(3.dp, AppColors.background) }
                    ?: BorderStroke(1.dp, AppColors.border)
                Column(
                    modifier = Modifier
                        .semanticsContainer()
                        .addAccessibilityId(
                            accessibilityId = "myBusinessLabelMerchantIcon_" + typeName
                        )
                ) {
                    Avatar(
                        size = AvatarSize.Medium,
                        border = border,
                        image = image,
                        text = title.toString(),
                        highlighted = false,
                        automationId = "myBusinessLabelMerchantIcon_" + typeName
                    )
                }
            }
        }
        // Reports whether the amount wrapped below the texts, so it gets aligned with them
        AdaptiveFlowRow(
            { wrapped ->
                if (wrapped) {
                    // 12.dp equals the start padding of the text column, which lines up a wrapped
                    // amount under the title. Nothing sets it back to 4.dp while the state is
                    // remembered.
                    amountPadding = 12.dp
                }
            },
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(vertical = 16.dp),
            Arrangement.SpaceBetween,
            Arrangement.Top
        ) {
            Column(
                modifier = Modifier.padding(start = 12.dp, end = 16.dp)
            ) {
                // The title is capped at two lines with an ellipsis; the subtitle below has no
                // line limit.
                Text(
                    text = title.toAnnotatedString(),
                    modifier = Modifier.addAccessibilityId(
                        accessibilityId = "myBusinessLabelMerchant_" + typeName,
                        description = null
                    ),
                    color = AppColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.itemTitle()
                )
                Text(
                    text = subtitle.toAnnotatedString(),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .addAccessibilityId(
                            accessibilityId = "myBusinessLabelDay_" + typeName,
                            description = null
                        ),
                    color = AppColors.textPrimary,
                    style = AppTypography.itemSubtitle()
                )
            }
            // The amount is the flow row's last child. When it fits on the same line, SpaceBetween
            // pushes it to the far end.
            Text(
                text = formatAmount(amountValue).toAnnotatedString(),
                modifier = Modifier
                    .addAccessibilityId(
                        accessibilityId = "myBusinessLabelAmount_" + typeName,
                        description = null
                    )
                    .padding(start = amountPadding),
                color = AppColors.textPrimary,
                style = AppTypography.amount()
            )
        }
    }
}
