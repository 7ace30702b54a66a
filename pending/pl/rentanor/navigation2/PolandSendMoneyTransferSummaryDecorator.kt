/*
 * Builds the summary lists shown for a Polish money transfer, one for SEPA and one for non-SEPA
 * transfers, each returned as a SummaryDataModel of list items, a header amount and a title
 * resource. Both entry points read the transfer from the shared store through infoWrapper and
 * return an empty model when nothing is stored. Items follow a fixed order: origin account,
 * amount, send date, send type, recipient, then an optional fee alert. Regular SEPA transfers use
 * a separate standing-order layout instead. Private getters derive IBAN text, send-date labels,
 * fees and totals from the same wrapper, which item content lambdas read again when drawn.
 */
package pl.rentanor.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import app.common.view.defaultDigitSeparators
import app.common.view.formatAmountText
import app.common.view.iconUrlForBank
import app.common.view.toFiguresModel
import app.common.view.typeFormatForCode
import app.datetime.formatCalendar
import app.datetime.formatDate
import app.datetime.isSameDay
import app.figures.AccessibilityBuilder
import com.calnono.one.sendmoneyone.ui.tag.Summary
import app.figures.SummaryDataBuilder
import app.figures.SummaryItem
import app.figures.SummaryItem.ImageItem
import app.figures.SummaryItem.InfoItem
import app.figures.SummaryItem.TextItem
import app.figures.SummaryItemDecorationBuilder
import app.format.IbanFormatter
import app.images.CardImageProvider
import injection.config.AppScope
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.stepper.Step
import app.stepper.StepImpl
import app.summary.fees.FeeItem
import app.summary.model.SendMoneyOptionalInfoItem
import app.summary.model.SendMoneyStep
import app.summary.model.SummaryDataModel
import accessibility.toAnnotatedString as asAnnotatedString
import app.text.toAnnotatedString
import send.date.SendDateInfo
import app.transfer.extra.CommissionStatus
import app.transfer.extra.MelmeRenInfo
import app.transfer.model.SpecialPricesInfo
import app.transfer.periodicity.PeriodicityDescriptionProvider
import app.transfer.summary.buildTitle
import app.transfer.summary.getIbanContentDescription
import sendmoney.transfer.mapper.getSendDateLabelRes
import sendmoney.transfer.mapper.getSpecialPriceText
import app.transfer.summary.getYesNoLabel
import app.util.isTrue
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.flame.components.view.v2.list.summarylist.SummaryListItem
import com.calnono.one.domain.common.extension.plus
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.ExchangeRateTypeModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneInfoWrapper
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import java.util.Calendar

/**
 * Bound through Anvil as the AppScope implementation of OperativeTransferInfoProvider. The store,
 * time manager and string loader are overrides required by the implemented interfaces. The class
 * keeps no other fields, and every read of infoWrapper goes back to the store, so results reflect
 * the store's contents at the time of each call.
 */
@AppScope
@ContributesBinding(boundType = OperativeTransferInfoProvider::class, scope = AppScope::class)
class PolandSendMoneyTransferSummaryDecorator(
	override val timeManager: TimeManager,
	private val productLogoProvider: CardImageProvider,
	private val accountDecorator: AccountTextFormatter,
	private val globalNavigator: NavigationCommands,
	private val ibanFormatter: IbanFormatter,
	override val stringLoader: LocalizedStrings,
	override val store: Store
) : OperativeTransferInfoProvider, StoreHolder, ExchangeRateInfoProvider, PeriodicityDescriptionProvider {

	// Read from the shared store on every access
	private val infoWrapper: TransferOneInfoWrapper? by TransferModelDelegate()

	/**
	 * Builds the origin account row from countryDetail. The label comes from labelResource, the
	 * holder is the description, the account display name is the amount description and the
	 * formatted IBAN is the additional info, plus the bank logo when one resolves. The focus
	 * requester is attached to the label through the accessibility builder.
	 */
	private fun getOriginAccountItem(
		labelResource: Int,
		labelFocusRequester: FocusRequester,
		removeCountryCode: Boolean = false
	): SummaryListItem? {
		// When the wrapper has no origin account there is no row; callers drop the null.
		val account = infoWrapper?.countryDetail ?: return null
		return SummaryItemBuilder().apply {
			// The content lambda runs later, during composition, and renders the account captured
			// above.
			setContent { modifier ->
				val builder = AccessibilityBuilder()
					.apply { setLabelFocusRequester(labelFocusRequester) }
				val iban = account.iban
				// The spoken description uses the unformatted IBAN (country code + check digits +
				// BBAN, with a missing BBAN treated as empty), while the visible text below is
				// formatted.
				builder.setLabelContentDescription(
					getIbanContentDescription(iban.countryCode + iban.checkDigits + (iban.codBban ?: ""), stringLoader)
				)
				Summary(
					data = SummaryDataBuilder()
						.apply {
							setLabel(stringLoader.getString(labelResource).toAnnotatedString())
							setDescription(account.holder?.asAnnotatedString())
							setAmountDescription(accountDecorator.getAccountDisplayName(account).asAnnotatedString())
							val accountIban = account.iban
							val str = accountIban.countryCode + accountIban.checkDigits + (accountIban.codBban ?: "")
							// The Poland country code is passed as prefix only when
							// removeCountryCode is true; otherwise prefix is null. The
							// standing-order layout passes true, and the other layouts use the
							// default false.
							val ibanText = ibanFormatter.formatIban(iban = str, prefix = IbanConstants.Countries.POLAND.code.takeIf { removeCountryCode })
							setAdditionalInfo(ibanText.asAnnotatedString())
							val list = mutableListOf<SummaryItem>()
							// The logo entry is added only when getBankLogoItem resolves both an
							// icon URL and a painter, so the item list may be empty.
							getBankLogoItem(account.iban)?.let {
								list += it
							}
							setItems(list)
						}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summary_origin"
				)
			}
		}.build()
	}

	/**
	 * Builds the recipient row from recipientIban: the display name as description, the IBAN as
	 * additional info, an optional info message and the bank logo. lineVisibility controls the
	 * connector line, and setCountryCode picks which IBAN text is shown.
	 */
	private fun getRecipientAccountItem(titleText: Int, lineVisibility: Boolean = false, setCountryCode: Boolean = false): SummaryListItem? {
		// Returns null when the wrapper has no recipient IBAN, so the row is left out.
		val iban = infoWrapper?.recipientIban ?: return null
		return SummaryItemBuilder().apply {
			setLineVisibility(lineVisibility)
			// This lambda runs during composition and reads infoWrapper and formattedIban again at
			// that point, not when build() was called.
			setContent { modifier ->
				val builder = AccessibilityBuilder().apply {
					// The spoken text comes from formattedIban, which can be the rawIban string
					// rather than the one built from recipientIban.
					setLabelContentDescription(getIbanContentDescription(formattedIban, stringLoader))
				}
				Summary(
					data = SummaryDataBuilder().apply {
						setLabel(stringLoader.getString(titleText).toAnnotatedString())
						setDescription(accountDecorator.formatText(infoWrapper?.displayName).asAnnotatedString())
						// With setCountryCode false, takeIf turns the formatted text into null and
						// formattedIban is shown instead. With true, the assembled IBAN is
						// formatted with the Poland code.
						val ibanText = ibanFormatter.formatIban(
							iban.countryCode + iban.checkDigits + (iban.codBban ?: ""),
							IbanConstants.Countries.POLAND.code
						).takeIf { setCountryCode }
						setAdditionalInfo((ibanText ?: formattedIban).asAnnotatedString())
						val items: MutableList<SummaryItem> = mutableListOf()
						// Comparing with true makes a null wrapper or a null flag skip the info
						// message.
						if (infoWrapper?.isEnabledFlag == true) {
							items.add(InfoItem(message = stringLoader.getString(ResourceIds2.recipientInfoMessage)))
						}
						// The logo goes last, after the optional info message.
						getBankLogoItem(iban)?.run(items::add)
						setItems(items)
					}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summary_destination"
				)
			}
		}.build()
	}

	/**
	 * Builds the dotted row showing the recipient address alias. It exists only when routeInfo is
	 * present and complete; otherwise the result is null.
	 */
	private fun getRecipientAdditionalAddressNoSepaItem(): SummaryListItem? {
		val additionalAddress = infoWrapper?.routeInfo
			?.takeIf { it.isComplete }
			?: return null

		return SummaryItemBuilder().apply {
			// Placed directly after the recipient row in getNoSepaTransferInfo, which shows that
			// row's line only when this row exists.
			setLineVisibility(false)
			setDotVisibility(true)
			setContent { modifier ->
				val builder = AccessibilityBuilder()
				Summary(
					data = SummaryDataBuilder().apply {
						setLabel(stringLoader.getString(ResourceIds2.recipientAddressLabel).toAnnotatedString())
						setDescription(AnnotatedString(additionalAddress.alias))
					}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summaryList_recipientsAddress"
				)
			}
		}.build()
	}

	/**
	 * Non-SEPA recipient row. It works like getRecipientAccountItem, but it always shows
	 * formattedIban and it adds bank identifier lines from getBankIdentifierItems.
	 */
	private fun getRecipientNoSepaItem(lineVisibility: Boolean): SummaryListItem? {
		val iban = infoWrapper?.recipientIban ?: return null
		return SummaryItemBuilder().apply {
			setLineVisibility(lineVisibility)
			setContent { modifier ->
				val builder = AccessibilityBuilder().apply {
					setLabelContentDescription(getIbanContentDescription(formattedIban, stringLoader))
				}

				Summary(
					data = SummaryDataBuilder().apply {
						setLabel(stringLoader.getString(ResourceIds2.recipientLabel).toAnnotatedString())
						setDescription(accountDecorator.formatText(infoWrapper?.displayName).asAnnotatedString())
						setAdditionalInfo(formattedIban.asAnnotatedString())
						val additionalItems = mutableListOf<SummaryItem>()
						// Bank identifier lines come first, then the optional info message, then
						// the logo.
						additionalItems += getBankIdentifierItems()
						if (infoWrapper?.isEnabledFlag == true) {
							additionalItems.add(InfoItem(message = stringLoader.getString(ResourceIds2.recipientInfoMessage)))
						}
						getBankLogoItem(iban)?.run(additionalItems::add)
						setItems(additionalItems)
					}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summary_destination"
				)
			}
		}.build()
	}

	/**
	 * Label resource for the savings payment-cost fee line. National transfers get their own text;
	 * every other type, including null, gets the generic one.
	 */
	private val paymentCostResId: Int
		get() = when (infoWrapper?.transferSepaType) {
			TransferSepaTypeModel.NATIONAL_TRANSFER -> ResourceIds2.nationalPaymentCost
			else -> ResourceIds2.paymentCost
		}

	private val sendDateItem: SendDateInfo
		get() = when (infoWrapper?.sendDateType ?: TransferSendDateType.NOW) {
			TransferSendDateType.NOW -> {
				SendDateInfo(subTitle = stringLoader.getString(ResourceIds2.sendDateNow))
			}

			// Scheduled transfers show sendStart formatted as DD7MM7YYYY, with only a subtitle.
			TransferSendDateType.SCHEDULED -> {
				SendDateInfo(
					subTitle = timeManager.formatCalendar(infoWrapper?.sendStart, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
				)
			}

			// Regular transfers delegate to getRegularSendDateItem with the periodicity, start
			// date, effective end and review flag, any of which may be null.
			TransferSendDateType.REGULAR -> {
				val periodicity = infoWrapper?.periodicity
				val nextDate = infoWrapper?.startDate
				val endDate = infoWrapper?.effectiveEnd
				getRegularSendDateItem(
					periodicity,
					nextDate,
					endDate,
					infoWrapper?.isReviewPending
				)
			}
		}

	private val creditCardNote: CharSequence?
		get() = if (infoWrapper?.countryDetail?.accountModelType as? PolandAccountModelType == PolandAccountModelType.CREDIT_CARD) {
			stringLoader.getString(ResourceIds2.creditCardNote)
		} else {
			null
		}

	/**
	 * Standing-order layout used by getSepaTransferInfo for REGULAR transfers: origin, recipient,
	 * amount, type, periodicity, start date and end date, in that order. The type, periodicity and
	 * date rows are always built; only the first three can be missing.
	 */
	private fun getStandingOrdersItems(labelFocusRequester: FocusRequester): List<SummaryListItem> {
		// Passing true here shows the origin IBAN formatted with the Poland code as prefix.
		val originAccountItem = getOriginAccountItem(ResourceIds2.standingOrderOriginLabel, labelFocusRequester, true)
		val recipientAccountItem =
			getRecipientAccountItem(titleText = ResourceIds2.standingOrderRecipientLabel, lineVisibility = true, setCountryCode = true)
		// Uses the plain transfer amount, without the commission that totalAmount adds.
		val recipientAmountItem = getAmountItem(label = stringLoader.getString(ResourceIds2.standingOrderAmountLabel), amountModel = infoWrapper?.amount)
		val recipientTypeItem = SummaryItemBuilder().apply {
			setContent { modifier ->
				val builder = AccessibilityBuilder()
				Summary(
					data = SummaryDataBuilder().apply {
						setLabel(stringLoader.getString(ResourceIds2.standingOrderTypeLabel).toAnnotatedString())
						setDescription(stringLoader.getString(ResourceIds2.standingOrderTypeValue).toAnnotatedString())
					}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summary_type"
				)
			}
		}.build()

		val periodicityItem = SummaryItemBuilder().apply {
			setContent { modifier ->
				val builder = AccessibilityBuilder()
				Summary(
					data = SummaryDataBuilder().apply {
						setLabel(stringLoader.getString(ResourceIds2.periodicityLabel).toAnnotatedString())
						// For REGULAR transfers, sendDateItem comes from getRegularSendDateItem,
						// so this row shows that item's subtitle.
						setDescription(sendDateItem.subTitle.toAnnotatedString())
					}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summary_periodicity"
				)
			}
		}.build()
		val dateStartItem = SummaryItemBuilder().apply {
			setContent { modifier ->
				val builder = AccessibilityBuilder()
				Summary(
					data = SummaryDataBuilder().apply {
						setLabel(stringLoader.getString(ResourceIds2.startDateLabel).toAnnotatedString())
						setDescription(timeManager.formatCalendar(infoWrapper?.startDate, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader).asAnnotatedString())
					}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summary_date_start"
				)
			}
		}.build()
		val dateEndItem = SummaryItemBuilder().apply {
			setLineVisibility(false)
			setContent { modifier ->
				val builder = AccessibilityBuilder()
				Summary(
					data = SummaryDataBuilder().apply {
						setLabel(stringLoader.getString(ResourceIds2.endDateLabel).toAnnotatedString())
						// When isReviewPending is true, the effective end date is shown.
						// Otherwise, including when there is no wrapper, the noEndDate text is
						// shown.
						setDescription(
							(infoWrapper
								?.takeIf { it.isReviewPending }
								?.run {
									timeManager.formatCalendar(infoWrapper?.effectiveEnd, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader).asAnnotatedString()
								} ?: stringLoader.getString(ResourceIds2.noEndDate)
								).toAnnotatedString()
						)
					}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					testTag = "summary_date_end"
				)
			}
		}.build()

		// listOfNotNull drops the origin, recipient or amount row when its data is missing.
		return listOfNotNull(
			originAccountItem,
			recipientAccountItem,
			recipientAmountItem,
			recipientTypeItem,
			periodicityItem,
			dateStartItem,
			dateEndItem
		)
	}

	/**
	 * Header amount for SEPA transfers: the transfer amount plus any special-price commission.
	 * Example: an amount of 100 and a SpecialPricesInfo commission of 5 give 105. Without
	 * SpecialPricesInfo extra data, the amount is returned alone.
	 */
	private val totalAmount: AmountModel?
		get() {
			val transfer = infoWrapper ?: return null

			val commission = (transfer.extraData as? SpecialPricesInfo)?.amount
			val transferAmount =
				if (transfer.isExchangeActive) transfer.parsedAmount ?: transfer.amount else transfer.amount

			return if (commission != null && transferAmount != null) {
				// If the addition throws, the commission is dropped and the transfer amount is
				// returned alone.
				try {
					transferAmount + commission
				} catch (e: Throwable) {
					transferAmount
				}
			} else {
				transferAmount
			}
		}

	/**
	 * Bank detail lines for the non-SEPA recipient row. They are built only when the identifier
	 * type is BIC_SWIFT_DATA_BANK; for any other type the list is empty.
	 */
	private fun getBankIdentifierItems(): List<SummaryItem> {
		val items = mutableListOf<SummaryItem>()
		if (infoWrapper?.bankIdentifierType == BankIdentifierModelType.BIC_SWIFT_DATA_BANK) {
			// The order is identifier, bank name, address, city, postal code, country; each null
			// value is skipped with no placeholder.
			infoWrapper?.bankIdentifier?.let { items.add(createInfoItem(it)) }
			infoWrapper?.bankData?.let { bankData ->
				bankData.bankName?.let { items.add(createInfoItem(it)) }
				bankData.address?.let { items.add(createInfoItem(it)) }
				bankData.city?.let { items.add(createInfoItem(it)) }
				bankData.postalCode?.let { items.add(createInfoItem(it)) }
				bankData.country?.let { items.add(createInfoItem(it)) }
			}
		}
		return items
	}

	/**
	 * IBAN text for the recipient rows; it is empty when no wrapper is stored.
	 */
	private val formattedIban: String
		get() {
			val transfer = infoWrapper ?: return ""

			// With a non-empty destinationCountry, the rawIban string is used as is. When
			// destinationCountry is empty, or rawIban is null, the IBAN assembled from
			// recipientIban is formatted instead, or an empty string is formatted when there is no
			// recipient IBAN.
			return transfer.rawIban.takeUnless { transfer.destinationCountry.isEmpty() }
				?: ibanFormatter.formatIban(
					transfer.recipientIban?.let { it.countryCode + it.checkDigits + (it.codBban ?: "") }.orEmpty()
				)
		}

	/**
	 * Fee alert content. It is null when getFeeItems returns nothing, which hides the alert in
	 * both layouts that use it. The title is set only for savings accounts, and the description
	 * only when there are at least two fees. Example: a savings account with exempt commission
	 * yields one payment-cost fee, so the title is set and the description is null.
	 */
	private val feeAndChargesInfo: SendMoneyOptionalInfoItem?
		get() {
			val savings = infoWrapper?.countryDetail?.accountModelType == PolandAccountModelType.SAVINGS
			val title = stringLoader.getString(ResourceIds2.savingsFeesTitle).takeIf { savings }
			val fees = getFeeItems()
			val description = stringLoader.getString(ResourceIds2.feesDescription).takeIf { fees.size > 1 }
			return SendMoneyOptionalInfoItem(
				title = title,
				description = description,
				extraInfo = fees,
				navigation = PolandWebViewNavigation.FEE_AND_CHARGES
			).takeIf { fees.isNotEmpty() }
		}

	// Shows the "now" label when the scheduled date falls on today
	private val sendDateValue: CharSequence
		get() {
			// Unlike sendDateItem, a missing send date type does not map to NOW here; it goes
			// through the same-day check.
			val now = stringLoader.getString(ResourceIds2.sendDateNow)
			return when (infoWrapper?.sendDateType) {
				TransferSendDateType.NOW -> now
				else -> now.takeIf {
					// Compares the current device time with sendStart. A sendStart falling on
					// today shows the same text as NOW, and any other date is formatted as
					// DD7MM7YYYY.
					timeManager.isSameDay(Calendar.getInstance().time, infoWrapper?.sendStart?.time)
				} ?: timeManager.formatCalendar(infoWrapper?.sendStart, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
			}
		}

	/**
	 * Non-SEPA summary. The list is built in order: origin, amount, send date, send type,
	 * recipient, optional address and optional fee alert. The result pairs it with summaryAmount
	 * and the title resource from getSendDateLabelRes.
	 */
	override fun getNoSepaTransferInfo(
		operativeListType: SendMoneyStep,
		labelFocusRequester: FocusRequester,
		goToSelectionStep: () -> Unit,
		goToStep: (StepImpl<out Step>) -> Unit,
	): SummaryDataModel {
		val model = infoWrapper ?: return SummaryDataModel()
		val topTitle = getSendDateLabelRes(model.sendDateType, operativeListType)
		val amount = model.summaryAmount

		val items = buildList<SummaryListItem> {
			getOriginAccountItem(ResourceIds2.originAccountLabel, labelFocusRequester)?.run(::add)
			// The amount row shows model.totalAmount, and its label depends on the exchange flag
			// through getYesNoLabel.
			getAmountItem(stringLoader.getString(getYesNoLabel(infoWrapper?.isExchangeActive)), model.totalAmount)?.also(::add)
			SummaryItemBuilder().apply {
				setContent { modifier ->
					val builder = AccessibilityBuilder()
					Summary(
						data = SummaryDataBuilder()
							.apply {
								setLabel(stringLoader.getString(ResourceIds2.sendDateLabel).toAnnotatedString())
								setDescription(sendDateValue.toAnnotatedString())
								// The additional info comes from getSendDateDescription, which
								// holds the execution or creation date.
								setAdditionalInfo(getSendDateDescription().toAnnotatedString())
							}.build(),
						modifier = modifier,
						accessibilityInfo = builder.build(),
						testTag = "summary_date"
					)
				}
			}.build().also(::add)
			SummaryItemBuilder().apply {
				setContent { modifier ->
					val builder = AccessibilityBuilder()
					Summary(
						data = SummaryDataBuilder().apply {
							setLabel(stringLoader.getString(ResourceIds2.sendTypeLabel).toAnnotatedString())
							// buildTitle is called once for the title and once for the
							// description; each call may return null, leaving that field unset.
							setDescription(buildTitle(model, stringLoader)?.title?.toAnnotatedString())
							setAdditionalInfo(buildTitle(model, stringLoader)?.description?.toAnnotatedString())
						}.build(),
						modifier = modifier,
						accessibilityInfo = builder.build()
					)
				}
			}.build().also(::add)
			// The recipient row shows its connector line only when routeInfo is complete, which is
			// the same condition under which the address row is added after it.
			getRecipientNoSepaItem(model.routeInfo?.isComplete ?: false)?.run(::add)
			getRecipientAdditionalAddressNoSepaItem()?.let(::add)
			// Added only when feeAndChargesInfo is not null, which means at least one fee applies.
			feeAndChargesInfo?.let { info ->
				SummaryItemBuilder().apply {
					setDotVisibility(false)
					setLineVisibility(false)
					setContent {
						FlameAlert(
							data = AlertDataBuilder().apply {
								setText(info.description?.toAnnotatedString())
								setLinkText(info.title?.toAnnotatedString())
								// This layout uses extraInfoText, whereas the SEPA layout uses
								// extraInfoSummary.
								setExtraInfo(info.extraInfoText?.asAnnotatedString())
							}.build(),
							decoration = AlertDecoration.Info,
							interactionModel = AlertInteractionBuilder().apply {
								// Tapping the link navigates through globalNavigator to the info's
								// navigation target, which feeAndChargesInfo sets to
								// FEE_AND_CHARGES.
								setLinkAction {
									info.navigation?.let { navigation ->
										globalNavigator.goTo(navigation)
									}
								}
							}.build()
						)
					}
				}.build().run(::add)
			}
		}
		return SummaryDataModel(items, amount, topTitle)
	}

	/**
	 * SEPA summary. The header amount comes from totalAmount, so any special-price commission is
	 * included, while the amount row itself shows model.amount.
	 */
	override fun getSepaTransferInfo(
		operativeListType: SendMoneyStep, labelFocusRequester: FocusRequester, goToSelectionStep: () -> Unit,
		goToStep: (StepImpl<out Step>) -> Unit
	): SummaryDataModel {
		val model = infoWrapper ?: return SummaryDataModel()
		val topTitle: Int = getSendDateLabelRes(model.sendDateType, operativeListType)
		val amount = totalAmount

		val items = buildList<SummaryListItem> {
			// Regular transfers get only the standing-order rows, with no separate send-type row
			// or fee alert.
			if (infoWrapper?.sendDateType == TransferSendDateType.REGULAR) {
				addAll(getStandingOrdersItems(labelFocusRequester))
			} else {
				getOriginAccountItem(ResourceIds2.originAccountLabel, labelFocusRequester)?.run(::add)
				getAmountItem(stringLoader.getString(getYesNoLabel(infoWrapper?.isExchangeActive)), model.amount)?.also(::add)
				SummaryItemBuilder().apply {
					setContent { modifier ->
						val builder = AccessibilityBuilder()
						Summary(
							data = SummaryDataBuilder().apply {
								setLabel(stringLoader.getString(ResourceIds2.sendDateLabel).toAnnotatedString())
								setDescription(sendDateItem.subTitle.toAnnotatedString())
								setAdditionalInfo(sendDateItem.description?.toAnnotatedString())
							}.build(),
							modifier = modifier,
							accessibilityInfo = builder.build(),
							testTag = "summary_date"
						)
					}
				}.build().also(::add)
				SummaryItemBuilder().apply {
					setContent { modifier ->
						val builder = AccessibilityBuilder()
						Summary(
							data = SummaryDataBuilder().apply {
								setLabel(stringLoader.getString(ResourceIds2.sendTypeLabel).toAnnotatedString())
								// The send-type row shows the special price text, and
								// creditCardNote only for credit card origin accounts.
								setDescription(getSpecialPriceText(model, stringLoader).toAnnotatedString())
								setAdditionalInfo(creditCardNote?.toAnnotatedString())
							}.build(),
							modifier = modifier,
							accessibilityInfo = builder.build(),
							testTag = "summary_send_type"
						)
					}
				}.build().also(::add)
				// Recipient row with the default settings: no connector line, and the IBAN text
				// taken from formattedIban.
				getRecipientAccountItem(titleText = ResourceIds2.recipientLabel)?.run(::add)
				feeAndChargesInfo?.let { info ->
					SummaryItemBuilder().apply {
						setDotVisibility(false)
						setLineVisibility(false)
						setContent {
							FlameAlert(
								data = AlertDataBuilder().apply {
									setText(info.description?.toAnnotatedString())
									setLinkText(info.title?.toAnnotatedString())
									setExtraInfo(info.extraInfoSummary?.asAnnotatedString())
								}.build(),
								decoration = AlertDecoration.Info,
								interactionModel = AlertInteractionBuilder().apply {
									setLinkAction {
										info.navigation?.let { navigation ->
											globalNavigator.goTo(navigation)
										}
									}
								}.build()
							)
						}
					}.build().run(::add)
				}
			}
		}
		return SummaryDataModel(items, amount, topTitle)
	}

	/**
	 * Amount row; null when no amount is given, so callers skip it. The display depends on the
	 * exchange flag. When it is true, the amount appears as a symbol icon with half-scaled
	 * formatting. When it is exactly false, the formatted text is the description. When it is
	 * null, no description is set.
	 */
	private fun getAmountItem(label: CharSequence, amountModel: AmountModel?) =
		if (amountModel == null) null else SummaryItemBuilder().apply {
			setContent { modifier ->
				val builder = AccessibilityBuilder()
				Summary(
					data = SummaryDataBuilder()
						.apply {
							setLabel(label.toAnnotatedString())
							// The number format follows the type format for rateScale, or DEFAULT
							// when it is absent; the currency is always written as text.
							val format = infoWrapper?.rateScale?.typeFormatForCode() ?: TypeFormat.DEFAULT
							val currencyFormat = CurrencyFormat.TEXT
							val typeScale = TypeScale.HALF_SCALED.takeIf { infoWrapper?.isExchangeActive.isTrue() } ?: TypeScale.NO_SCALED
							val amountText = amountModel.formatAmountText(typeFormat = format, currencyFormat = currencyFormat, typeScale = typeScale).toAnnotatedString()
							setDescription(amountText.takeIf { infoWrapper?.isExchangeActive == false })
							val symbolIcon = amountModel.toFiguresModel()
							setSymbolIcon(symbolIcon.takeIf { infoWrapper?.isExchangeActive.isTrue() })
							// The additional info is the wrapper's amountText, or the default note
							// when that text is null or empty.
							setAdditionalInfo((infoWrapper?.amountText?.takeIf { it.isNotEmpty() } ?: stringLoader.getString(ResourceIds2.amountDefaultNote)).toAnnotatedString())
							// Exchange rate rows come from getExchangeRateItems with the rates,
							// the parsed amount and both currency codes. A missing rate type is
							// passed as NO_EXCHANGE, and a missing origin currency as an empty
							// string.
							setItems(getExchangeRateItems(
								infoWrapper?.exchangeRateType ?: ExchangeRateTypeModel.NO_EXCHANGE,
								infoWrapper?.buyRate,
								infoWrapper?.sellRate,
								infoWrapper?.parsedAmount,
								infoWrapper?.currencyInfo?.code,
								infoWrapper?.countryDetail?.currencyCode.orEmpty()
							))
						}.build(),
					modifier = modifier,
					accessibilityInfo = builder.build(),
					decorations = SummaryItemDecorationBuilder()
						.apply {
							// The amount text is drawn with the default digit separators.
							digitSeparators = defaultDigitSeparators()
						}.build(),
					testTag = "summary_amount"
				)
			}
		}.build()

	/**
	 * Fees listed in the alert. Without commission exemption: an active exchange adds an
	 * exchange-rate fee, plus payment fees for national transfers; a shared-cost non-SEPA transfer
	 * adds the amount-received line; non-national transfers add payment fees. Savings accounts
	 * always add a payment-cost line. Example: non-exempt, exchange active and shared non-SEPA
	 * gives exchange rate, amount received and payment fees.
	 */
	private fun getFeeItems(): List<FeeItem> {
		val savings = infoWrapper?.countryDetail?.accountModelType == PolandAccountModelType.SAVINGS
		val commissionExempt = (infoWrapper?.commissionStatus as CommissionStatus).isExempt
		val items = mutableListOf<FeeItem>()
		if (!commissionExempt) {
			if (infoWrapper?.isExchangeActive == true) {
				items.add(FeeItem(stringLoader.getString(ResourceIds2.exchangeRateFee), Summary.EXCHANGE_RATE.screenTag))
				if (infoWrapper?.transferSepaType == TransferSepaTypeModel.NATIONAL_TRANSFER) {
					items.add(FeeItem(stringLoader.getString(ResourceIds2.paymentFees), Summary.PAYMENT_FEES.screenTag))
				}
			}
			if (infoWrapper?.transferSepaType == TransferSepaTypeModel.INTERNATIONAL_NO_SEPA_TRANSFER &&
				infoWrapper?.noSepaPaymentType == TransferOneNoSepaPaymentType.SHARED
			) {
				items.add(FeeItem(stringLoader.getString(ResourceIds2.sharedAmountReceived), Summary.AMOUNT_REC.screenTag))
			}
			// Payment fees are added here for every type except national, so a national transfer
			// gets them only through the exchange branch above, never twice.
			if (infoWrapper?.transferSepaType != TransferSepaTypeModel.NATIONAL_TRANSFER) {
				items.add(FeeItem(stringLoader.getString(ResourceIds2.paymentFees), Summary.PAYMENT_FEES.screenTag))
			}
		}
		if (savings) {
			items.add(FeeItem(stringLoader.getString(paymentCostResId), Summary.PAYMENT_COST.screenTag))
		}
		return items
	}

	/**
	 * Uses the execution date from MelmeRenInfo extra data when present, otherwise the creation
	 * date. The date is formatted as DD7MM7YYYY and inserted into the sendDateDescription
	 * template.
	 */
	private fun getSendDateDescription(): CharSequence {
		val date = (infoWrapper?.extraData as? MelmeRenInfo)?.executionDate ?: infoWrapper?.creationDate
		val formattedDate = timeManager.formatDate(date, TimeManager.TimeFormat.DD7MM7YYYY, stringLoader)
		return stringLoader.getStringWithReplacements(
			ResourceIds2.sendDateDescription,
			StringReplacement.forDate().withText(formattedDate)
		)
	}

	@Composable
	private fun getBankLogoItem(model: IbanModel): ImageItem? {
		val iconUrl = iconUrlForBank(model) ?: return null
		val logo = ImageLoader.painterFromUrl(iconUrl, ImageManager.ResType.URL_RELATIVE) ?: return null
		// The logo description key is the first four characters of the trimmed IBAN string; for
		// example, country code PL with check digits 12 gives PL12.
		val bankIdentifier = (model.countryCode + model.checkDigits + (model.codBban ?: "")).trim().take(4).takeLast(4)
		return ImageItem(logo, productLogoProvider.getBankLogoDescription(bankIdentifier, null))
	}

	/**
	 * Plain text line for bank details. The info text style is read from the Flame config when the
	 * style provider is invoked, not when the item is created.
	 */
	private fun createInfoItem(name: String): SummaryItem = TextItem(
		text = name.asAnnotatedString(),
		styleProvider = { FlameConfigState.getConfig().typography.infoTextStyle(true) }
	)
}
