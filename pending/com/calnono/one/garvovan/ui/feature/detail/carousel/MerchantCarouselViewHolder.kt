/*
 * Binds one MerchantCarouselItem to a merchant carousel card: name, avatar, dates, amounts,
 * notices, periodicity, subscription details and payment cards. The entry point is bind, which
 * sets the divider spacing, starts loading the avatar, fills each section through bindItem,
 * attaches view identifiers and finally writes the carousel position for accessibility. Texts come
 * from LocalizedStrings resources. Dates are formatted either through TimeManager with a named
 * format or through the PeriodicityProvider. Amounts are mostly shown as absolute values. Taps are
 * forwarded to nullable callbacks given to the constructor, so a null callback makes its tap do
 * nothing.
 */
package com.calnono.one.garvovan.ui.feature.detail.carousel

import accessibility.toAnnotatedString
import app.amount.format.AmountFormatter
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.billing.PaymentMethod
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.garvovan.domain.model.MerchantType
import com.calnono.one.garvovan.ui.databinding.ItemMerchantCarouselBinding
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.strings.StringReplacement
import common.formatAmountText
import app.common.view.isFontScalingEnabled
import app.common.view.isPositive
import com.zennotor.util.extensions.requestAccessibilityFocus
import app.common.view.setAccessibilityImportantNoDescendants
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.datetime.formatDateText
import app.shortcut.StyleApplier
import dimens.dp
import resources6.DrawableIds
import app.images.CardImageProvider
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import help.periodicity.HelpPeriodicityNavigator
import help.periodicity.PeriodicityProvider
import bills.mapping.periodicityToLabelRes
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.bills.tags.GarvoVanMerchantDetailItem as MerchantDetailItem
import app.theme2.AppColorPalette

/**
 * Holds no item state of its own: every bind writes straight into the binding's views. The
 * nullable click callbacks are invoked with the bound item. isBlockUnblockEnabled only decides
 * whether a paused item gets the paused notice.
 */
internal class MerchantCarouselViewHolder(
    private val stringLoader: LocalizedStrings,
    private val optionDecorator: StyleApplier<NavigationOption>,
    private val garvoVanDecorator: PeriodicityProvider,
    private val timeManager: TimeManager,
    private val imageManager: ImageManager,
    private val isBlockUnblockEnabled: Boolean,
    private val productLogoProvider: CardImageProvider,
    private val onClickNextPaymentHelp: ((MerchantCarouselItem) -> Unit)?,
    private val onClickPeriodicity: ((MerchantCarouselItem) -> Unit)?,
    private val onClickPaymentMethodsAction: ((MerchantCarouselItem) -> Unit)?,
    private val onClickSubscriptionType: ((MerchantCarouselItem) -> Unit)?,
    val binding: ItemMerchantCarouselBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * size is the total number of carousel items and is used only in the accessibility position
     * text. The binding work runs before initAccessibilityFlow, so the accessibility step sees the
     * views after they are filled.
     */
    fun bind(item: MerchantCarouselItem, size: Int) {
        binding.apply {
            updateSpacing(item.spacing)
            interpretValue(item)

            bindItem(item)
            bindTags()

        }
        initAccessibilityFlow(size, item.isSelected, item.needRequestFocus)

    }

    /**
     * spacing drives both the divider's opacity and its elevation. For example, 0.5 gives
     * elevation 2 and half alpha, while 0 gives elevation 0 and a fully transparent divider.
     */
    private fun ItemMerchantCarouselBinding.updateSpacing(spacing: Float) {
        val elevationSpacing = if (spacing != 0f) BOTTOM_DIVIDER_ELEVATION else 0f
        bottomDivider.apply {
            elevation = elevationSpacing
            alpha = spacing
        }
    }

    /**
     * Sets the status layout's description from the carouselPosition string. layoutPosition is
     * zero-based, so the third card of five is announced with the number 3.
     */
    private fun initAccessibilityFlow(
        numberOfSpaces: Int,
        isItemSelected: Boolean,
        needRequestFocus: Boolean
    ) {
        binding.statusLayout.run {
            contentDescription = stringLoader.formatString(
                ResourceIds.carouselPosition,
                StringReplacement.forNumber().withNumber(numberOfSpaces),
                StringReplacement.forNumber().withNumber(layoutPosition + 1),
                StringReplacement.forNumber().withNumber(numberOfSpaces)
            )
            // The selected flag is passed straight to this helper.
            setAccessibilityImportantNoDescendants(isItemSelected)
            // Accessibility focus is requested only when the item is selected and the item also
            // asks for focus; otherwise focus stays where it is.
            if (isItemSelected && needRequestFocus) requestAccessibilityFocus()
        }

    }

    /**
     * Active and inactive cards use different containers. Active shows the content and trailing
     * layouts and hides the root content layout; inactive does the reverse.
     */
    private fun ItemMerchantCarouselBinding.setActiveState(isActive: Boolean) {
        if (isActive) {
            contentLayout.show()
            trailingLayout.show()
            rootContentLayout.setGone()
        } else {
            rootContentLayout.show()
            contentLayout.setGone()
            trailingLayout.setGone()
        }
    }

    /**
     * The avatar gets the merchant name at once, so it has text even when there is no logo URL or
     * the drawable comes back null.
     */
    private fun ItemMerchantCarouselBinding.interpretValue(item: MerchantCarouselItem) {
        avatarView.text = item.name
        item.logoUrl?.let {
            // The drawable is loaded in a new coroutine on Dispatchers.IO, so bind returns before
            // the image arrives.
            CoroutineScope(Dispatchers.IO).launch {
                flow {
                    emit(imageManager.loadDrawable(it))
                }.collect { drawable ->
                    drawable?.let {
                        avatarView.image = it
                        avatarView.setBorder(
                            BorderStroke(
                                width = 4.dp,
                                color = AppColorPalette.color06
                            )
                        )
                        avatarView.setSecondBorder(
                            BorderStroke(
                                width = 1.dp,
                                color = AppColorPalette.color21
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills every section in turn. setActiveState runs last, so the visibility of the whole card
     * is settled after all texts are written.
     */
    private fun ItemMerchantCarouselBinding.bindItem(item: MerchantCarouselItem) {
        bindName(item.name)
        bindDueDate(item.lastPaymentDate)
        bindTag(item.merchantType)
        bindSecondaryText(item.lastPaymentDate)
        // The current month amount is shown as an absolute value, so the sign is never displayed.
        bindCurrentMonthAmount(item.currentMonthAmount.absoluteAmount())
        bindLastYearAmount(item.currentYearAmount)
        bindNotification(item)
        bindPrimaryInfo(item)
        bindPeriodicity(item)
        // The trailing lambda is the tap action for the chevron, which setEllipsizeListener shows
        // when the subscription type text is cut off.
        bindSubscription(
            isActive = item.isActive,
            subscriptionType = item.subscriptionType,
            subscriptionSinceDate = item.subscriptionSinceDate
        ) {
            notifySubscriptionType(item)
        }

        bindPaymentMethods(item.paymentMethods, onclick = {
            notifyPaymentMethods(item)
        })
        setActiveState(item.isActive)
    }

    /**
     * The text and the description are both built from the same last payment date, so screen
     * readers hear exactly what is shown.
     */
    private fun ItemMerchantCarouselBinding.bindSecondaryText(lastPaymentDate: Date?) {
        secondaryText.run {
            text = lastPaymentText(lastPaymentDate)
            contentDescription = lastPaymentText(lastPaymentDate)
        }
    }

    /**
     * The badge description joins the current texts of dueDateText and amountText with a space.
     */
    private fun ItemMerchantCarouselBinding.bindDueDate(lastPaymentDate: Date?) {
        badgeLayout.apply {
            contentDescription = dueDateText.text.toString() + " " + amountText.text.toString()
        }
        // The date is written in the DD7MM7YYYY format with its first character uppercased, inside
        // the dueDateValue string.
        amountText.text = formatDueDate(lastPaymentDate)
    }

    private fun ItemMerchantCarouselBinding.bindName(name: String) {
        nameText.apply {
            text = name
            contentDescription = name
        }
    }

    /**
     * The help icon's tap goes through notifyNextPaymentHelp, which ignores it when no callback
     * was given.
     */
    private fun ItemMerchantCarouselBinding.bindPrimaryInfo(item: MerchantCarouselItem) {
        iconImage.setDefaultThrottledClickListener {
            notifyNextPaymentHelp(item)
        }
        // With no next payment date, the noNextPayment string is shown instead.
        primaryText.text = item.nextPaymentDate?.let {
            formatNextPaymentDate(
                it
            )
        } ?: stringLoader.getString(ResourceIds.noNextPayment)
        // Runs after primaryText is set, so the layout description joins the label and the date
        // text that were just written.
        merchantLayout.contentDescription = detailText.text.toString() + " " + primaryText.text.toString()
    }

    /**
     * Only one notice is shown, chosen in priority order. For example, an item that renews in 3
     * days and is also paused shows the renewal notice. If no case matches, the view is hidden.
     */
    private fun ItemMerchantCarouselBinding.bindNotification(item: MerchantCarouselItem) {
        when {
            item.renewInDays != null -> {
                notificationView.run {
                    text = renewInDaysText(renewInDaysCount = item.renewInDays)
                    show()
                }
            }
            // The paused notice depends on the constructor flag; with the flag off, a paused item
            // falls through to the payment difference case.
            isBlockUnblockEnabled && item.isPaused -> {
                notificationView.run {
                    text = stringLoader.getString(ResourceIds.pausedNotice).toAnnotatedString()
                    show()
                }
            }
            // Both the amount and the date are needed, because the difference text names the month
            // of the last payment.
            item.lastPaymentDifferenceAmount != null && item.lastPaymentDate != null -> {
                notificationView.run {
                    text = lastPaymentDifferenceText(
                        item.lastPaymentDifferenceAmount,
                        item.lastPaymentDate
                    )
                    show()
                }
            }
            else -> notificationView.setGone()
        }
    }

    /**
     * The tag always uses the DEFAULT type with font scaling on; only its uppercased label depends
     * on the merchant type.
     */
    private fun ItemMerchantCarouselBinding.bindTag(merchantType: MerchantType) {
        tagView.run {
            text = merchantTypeLabel(merchantType).toAnnotatedString()
            type = TagType.DEFAULT
            fontScaling = true
        }
    }

    /**
     * A null list leaves every payment view untouched. A list of exactly one entry shows a single
     * card image and its last digits. Two or more entries show the first two card images, the
     * divider and a tappable more icon that runs onclick.
     */
    private fun ItemMerchantCarouselBinding.bindPaymentMethods(
        paymentList: List<PaymentMethod>?,
        onclick: () -> Unit
    ) {
        paymentList?.apply {
            when (size) {
                1 -> {
                    // Only the single-card case names the card in the action layout's description;
                    // with several cards a generic several-methods string is used instead.
                    loadCardImage(arrowImage, first().imgCode)
                    arrowImage.show()
                    checkImage.setGone()
                    divider.setGone()
                    alertImage.setGone()
                    statusText.run {
                        text = cardNumberSuffix(first())
                        show()
                    }
                    actionLayout.contentDescription =
                        extraText.text.toString() + " " + maskedNumberLabel(first())
                }
                else -> {
                    loadCardImage(arrowImage, first().imgCode)
                    loadCardImage(checkImage, get(1).imgCode)
                    arrowImage.show()
                    checkImage.show()
                    divider.show()
                    alertImage.run {
                        show()
                        setDefaultThrottledClickListener {
                            onclick()
                        }
                    }
                    actionLayout.contentDescription =
                        extraText.text.toString() + " " + stringLoader.getString(ResourceIds.severalPaymentMethods)
                }
            }
            // Applied after the branch above. For example, five methods show two card images and a
            // "more" text with 3, because the first two are already pictured.
            if (paymentList.size > 2) {
                statusText.run {
                    text = stringLoader.formatString(
                        ResourceIds.morePaymentMethods,
                        StringReplacement.forNumber().withNumber(paymentList.size - 2)
                    )
                    show()
                }

            }
        }

    }

    /**
     * Each view gets its identifier from a fresh MerchantDetailItem. Views set through testTag or
     * suffixIdTag get the value as typed or as its toString; the others use View.tag.
     */
    private fun ItemMerchantCarouselBinding.bindTags() {
        nameText.tag = MerchantDetailItem().name
        tagView.testTag = MerchantDetailItem().type.toString()
        secondaryText.tag = MerchantDetailItem().lastPaymentLabel
        captionText.tag = MerchantDetailItem().totalAmountMonth
        footerText.tag = MerchantDetailItem().spendingYearLabel
        alertView.suffixIdTag = MerchantDetailItem().alertView
        amountText.tag = MerchantDetailItem().lastPaymentItemLabel
        notificationView.testTag = MerchantDetailItem().notificationView.toString()
        detailText.tag = MerchantDetailItem().nextPaymentLabel
        iconImage.tag = MerchantDetailItem().nextPaymentIcon
        primaryText.tag = MerchantDetailItem().nextPaymentDate

        periodicityLabelText.tag = MerchantDetailItem().periodicityLabel
        headerText.tag = MerchantDetailItem().periodicitySubscribe
        extraText.tag = MerchantDetailItem().paymentMethodLabel
        arrowImage.tag = MerchantDetailItem().cardImage0
        checkImage.tag = MerchantDetailItem().cardImage1
        statusText.tag = MerchantDetailItem().moreNumberLabel
        alertImage.tag = MerchantDetailItem().clickMoreImage
        badgeText.tag = MerchantDetailItem().subscribeTypeLabel
        hintText.tag = MerchantDetailItem().subscribeType
        chevronImage.tag = MerchantDetailItem().clickMoreSubscriptionImage
        counterText.tag = MerchantDetailItem().subscribedSinceLabel
        avatarView.testTag = MerchantDetailItem().avatarView.toString()
    }

    /**
     * The visible text and the spoken description are formatted separately; the description comes
     * from AmountFormatter's accessibility format.
     */
    private fun ItemMerchantCarouselBinding.bindCurrentMonthAmount(amount: AmountModel) {
        captionText.run {
            text = amount.formatAmountText()
            contentDescription = AmountFormatter.formatForAccessibility(amount)
        }
    }

    /**
     * Returns the dueDateValue string with the date inserted. The date is written in the
     * DD7MM7YYYY format and its first character is uppercased.
     */
    private fun formatDueDate(date: Date?): CharSequence? {
        return stringLoader.formatString(
            ResourceIds.dueDateValue,
            StringReplacement.forDate()
                .withText(
                    formatDateText(timeManager, date, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
                        .replaceFirstChar { it.uppercase() }
                )
        )
    }

    /**
     * Unlike formatDueDate, this formats the date through the PeriodicityProvider rather than
     * TimeManager.
     */
    private fun lastPaymentText(date: Date?): CharSequence? {
        return stringLoader.formatString(
            ResourceIds.lastPaymentValue,
            StringReplacement.forDate()
                .withText(
                    garvoVanDecorator.formatDate(date)
                )
        )
    }

    /**
     * Exactly 1 uses the single-day string. Any other number, including 0, uses the multi-day
     * string with that number, for example 5. Null gives null.
     */
    private fun renewInDaysText(renewInDaysCount: Int?): AnnotatedString? {
        return when (renewInDaysCount) {
            1 -> {
                stringLoader.formatString(
                    ResourceIds.renewsInOneDay,
                    StringReplacement.forNumber().withNumber(renewInDaysCount)
                )?.toAnnotatedString()
            }
            null -> null
            else -> stringLoader.formatString(
                ResourceIds.renewsInDays,
                StringReplacement.forNumber().withNumber(renewInDaysCount)
            )?.toAnnotatedString()
        }

    }

    /**
     * The sign of the difference only picks the higher or lower string; the amount shown is
     * absolute. For example, -12.50 in March picks lastPaymentLower, with 12.50 and the month name
     * with its first letter capitalised.
     */
    private fun lastPaymentDifferenceText(
        differenceAmount: AmountModel?,
        lastPaymentDate: Date?
    ): AnnotatedString? {
        return if (differenceAmount != null && lastPaymentDate != null) {
            stringLoader.formatString(
                if (differenceAmount.value.isPositive()) {
                    ResourceIds.lastPaymentHigher
                } else {
                    ResourceIds.lastPaymentLower
                },
                StringReplacement.forValue()
                    .withText(
                        differenceAmount.absoluteAmount().formatAmountText()
                    ),
                StringReplacement.forValue()
                    .withText(
                        formatDateText(
                            timeManager,
                            lastPaymentDate,
                            TimeManager.TimeFormat.MMMM,
                            stringLoader
                        ).replaceFirstChar { it.uppercase() }
                    )
            ).toAnnotatedString()
        } else null
    }

    /**
     * The year comes from the current date at bind time, not from the amount. The amount is
     * inserted as an absolute value, and a null amount passes null as the text.
     */
    private fun formatYearAmount(amount: AmountModel?): CharSequence? {
        return stringLoader.formatString(
            ResourceIds.yearSpending,
            StringReplacement.forDate()
                .withText(
                    formatDateText(
                        timeManager,
                        Date(),
                        TimeManager.TimeFormat.YYYY,
                        stringLoader
                    )
                ),
            StringReplacement.forValue()
                .withText(amount?.absoluteAmount()?.formatAmountText())
        )
    }

    /**
     * The when covers both MerchantType values with no else branch. The loaded label is uppercased
     * before it is returned.
     */
    private fun merchantTypeLabel(merchantType: MerchantType): CharSequence {
        return when (merchantType) {
            MerchantType.BILLS -> ResourceIds.billsType
            MerchantType.SUBSCRIPTION -> ResourceIds.subscriptionType
        }.let {
            stringLoader.getString(it).toString().uppercase()
        }
    }

    private fun formatNextPaymentDate(nextPaymentDate: Date): CharSequence {
        return garvoVanDecorator.formatDate(nextPaymentDate)
    }

    /**
     * The cut-off is two years before now. A start date three years ago gives the fixed
     * over-two-years string, while one from last month gives the formatted date. A null date
     * returns null.
     */
    private fun subscriptionSinceText(subscriptionSince: Date?): CharSequence? {
        val twoYearsMore = Calendar.getInstance().apply { add(Calendar.YEAR, -2) }
        return subscriptionSince?.let {
            when {
                it.before(twoYearsMore.time) -> stringLoader.getString(ResourceIds.subscribedOverTwoYears)
                else -> {
                    stringLoader.formatString(
                        ResourceIds.subscribedSince,
                        StringReplacement.forDate()
                            .withText(
                                garvoVanDecorator.formatDate(subscriptionSince)
                            )
                    )
                }
            }
        }
    }

    /**
     * The subscription type section is shown only for a non-null, non-empty type. The since-date
     * line is written only when the item is active and has a start date.
     */
    private fun ItemMerchantCarouselBinding.bindSubscription(
        isActive: Boolean,
        subscriptionType: String?,
        subscriptionSinceDate: Date?,
        onclick: () -> Unit,
    ) {
        subscriptionType?.takeIf { it.isNotEmpty() }?.run {
            badgeText.show()
            hintText.run {
                text = subscriptionType
                show()
            }
            // With font scaling on, the type label and its actions take the full width, one above the other
            if (root.context.isFontScalingEnabled) {
                badgeText.run {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        i = trailingLayout.id
                        e = trailingLayout.id
                        t = trailingLayout.id
                        h = trailingLayout.id
                        v = trailingLayout.id
                        k = actionsContainer.id
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        G = 0f
                    }.also {
                        layoutParams = it
                    }
                }
                // actionsContainer is re-anchored the same way, next to badgeText.
                actionsContainer.run {
                    (layoutParams as ConstraintLayout.LayoutParams).apply {
                        j = badgeText.id
                        e = trailingLayout.id
                        t = trailingLayout.id
                        h = trailingLayout.id
                        v = trailingLayout.id
                        l = trailingLayout.id
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        G = 0f
                    }.also {
                        layoutParams = it
                    }
                }
                hintText.run {
                    // Left gravity aligns the wrapped type text with the full-width label above
                    // it.
                    gravity = Gravity.LEFT
                }
            }
            // A layout listener is added, because whether the text is cut off is known only after
            // layout.
            setEllipsizeListener(onclick)
            trailingLayout.apply {
                // The trailing layout reads the label and the type as one phrase.
                contentDescription = badgeText.text.toString() + " " + hintText.text.toString()
            }
        }
        if (isActive && subscriptionSinceDate != null) {
            counterText.run {
                text = subscriptionSinceText(subscriptionSinceDate)
                show()
            }
        }
    }

    /**
     * The help icon is applied only when optionDecorator is also a HelpPeriodicityNavigator. The
     * smart cast lets the call use the logo image directly.
     */
    private fun ItemMerchantCarouselBinding.bindPeriodicity(item: MerchantCarouselItem) {

        if (optionDecorator is HelpPeriodicityNavigator)
            optionDecorator.showHelpPeriodicityIcon(logoImage)
        // The periodicity icon is shown and made tappable only when a periodicity callback exists.
        onClickPeriodicity?.let { onClick ->
            logoImage.run {
                show()
                setDefaultThrottledClickListener {
                    onClick.invoke(item)
                }
            }
        }
        // With no periodicity the header stays as it was. Otherwise the header shows the label
        // resource mapped from the periodicity, and the info layout reads both texts together.
        item.periodicity?.let {
            headerText.run {
                show()
                text = stringLoader.getString(it.periodicityToLabelRes)
            }
            infoLayout.contentDescription =
                periodicityLabelText.text.toString() + " " + headerText.text.toString()
        }
    }

    /**
     * formatYearAmount is called twice, once for the visible text and once for the description,
     * with the same amount.
     */
    private fun ItemMerchantCarouselBinding.bindLastYearAmount(lastYearAmount: AmountModel?) {
        footerText.run {
            text = formatYearAmount(lastYearAmount)
            contentDescription = formatYearAmount(lastYearAmount)
        }
    }

    /**
     * The notify helpers pass the bound item to their callback and do nothing when it is null.
     */
    private fun notifyNextPaymentHelp(item: MerchantCarouselItem) {
        onClickNextPaymentHelp?.invoke(item)
    }

    private fun notifyPaymentMethods(item: MerchantCarouselItem) {
        onClickPaymentMethodsAction?.invoke(item)
    }

    private fun notifySubscriptionType(item: MerchantCarouselItem) {
        onClickSubscriptionType?.invoke(item)
    }

    /**
     * takeLast(4) keeps the last four characters, so 1234567890 gives 7890. A number shorter than
     * four is kept whole.
     */
    private fun maskedNumberLabel(paymentMethod: PaymentMethod): CharSequence {
        val suffix = paymentMethod.number?.takeLast(4)

        return stringLoader
            .formatString(
                ResourceIds.cardEnding,
                StringReplacement.forValue().withText(suffix)
            ).toString()
    }

    /**
     * Builds the visible short form, for example *7890 for a number ending in 7890.
     */
    private fun cardNumberSuffix(paymentMethod: PaymentMethod): CharSequence {
        return "*" + paymentMethod.number?.takeLast(4)
    }

    /**
     * A null image code returns early, leaving the view's current image. Otherwise the card image
     * URL is fetched at MINIATURE size and loaded as an absolute URL, with the card placeholder
     * and no cropping.
     */
    fun loadCardImage(imageView: AppCompatImageView, imgCode: String?) {
        imgCode ?: return
        val imageUrl = productLogoProvider.getCardImageUrl(imgCode, CardImageSizeModel.MINIATURE)
        imageManager.loadImage(
            imageUrl,
            ImageManager.ResType.URL_ABSOLUTE,
            imageView,
            DrawableIds.cardPlaceholder,
            true,
            0,
            ImageManager.CropType.NoCrop,
            {},
            {}
        )
    }

    // Shows the chevron only when the subscription type text is cut off
    private fun ItemMerchantCarouselBinding.setEllipsizeListener(onclick: () -> Unit) {
        // layout is null until the text has been laid out, and lineCount can be 0. In both cases
        // the chevron is left as it is.
        hintText.viewTreeObserver.addOnGlobalLayoutListener {
            val layout = hintText.layout
            if (layout != null) {
                val lines = layout.lineCount
                if (lines > 0) {
                    // Only the last line is checked, since an ellipsis on a multi-line text
                    // appears there. A count above zero means characters were cut, so the chevron
                    // appears and runs onclick when tapped.
                    if (layout.getEllipsisCount(lines - 1) > 0) {
                        chevronImage.show()
                        chevronImage.setDefaultThrottledClickListener { onclick() }
                    } else {
                        chevronImage.setGone()
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Elevation the bottom divider gets whenever spacing is non-zero.
         */
        const val BOTTOM_DIVIDER_ELEVATION = 2f
    }
}
