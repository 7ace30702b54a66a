/*
 * Shows payments as a list grouped by the start date of each payment's trip. Each row is bound
 * from the payment's own amounts and status and from its "trip_info" and "vehicle" properties. The
 * loader fetches PaymentListContent through the request factory, and itemsMapper keeps only
 * PaymentList.Payment elements. createDetailsActionCreator composes many small binders into one
 * row binder: costs, pay button and status, route and dates, and vehicle title. Colour rules are
 * Match tables that createColorActionCreator turns into actions, which run against the TextView
 * each time a payment is bound.
 */
package eu.pelravex.vas.invoices

import adapter2.AdapterViewsFactory
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import app.collect.Converter
import app.collect.IdentityConverter
import app.collections3.CollectionFunctions
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.trueAction
import com.dorrebex.android.toolkit.Match
import com.dorrebex.android.toolkit.isGreaterThanZero
import com.dorrebex.android.toolkit.adapters.MultiTypeAdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProviderWrapper
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import dates.DateRangeFormats
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.grouped.AbstractGroupedList
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.matchers.DateRange
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.money.MoneyFormats
import eu.pelravex.vas.paymentlist.PaymentList
import eu.pelravex.vas.paymentlist.PaymentListContent
import eu.pelravex.vas.paymentlist.PaymentListHolder
import eu.pelravex.vas.paymentlist.PaymentListRequest
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.query.QuerySpec
import eu.pelravex.vas.standalone.autopay.AutopayInvoiceActions
import eu.pelravex.vas.util.ResourceUtils
import app.events.filter.Predicates
import app.res.AttrIds
import app.res.DrawableIds
import app.res.StringIds
import app.res.StringIds2
import app.android.resource.LayoutIds2
import app.ui.sections.ContainerSectionController
import app.text10.TextBinders
import app.text10.TextFormatters
import app.text10.TextViewActions
import tolls.TripInfo as TripDetails
import tolls.Vehicle as VehicleDetails
import app.view2.ActionFactory
import views.TextIds
import java.math.BigDecimal
import java.util.Calendar

class TripDetailsScreen : AbstractGroupedList<PaymentListContent, PaymentList.Payment, PaymentListHolder, PaymentListRequest>() {

    override fun getListLayoutId(): Int {
        return StringIds.tripList
    }

    override fun getLayoutResource(): Int {
        return LayoutIds2.tripsScreen
    }

    override fun getMessageViewId(): Int {
        return StringIds.tripList
    }

    override fun createStateController(): ContainerSectionController {
        return createMessageSource(contentContainer(), StringIds2.noTrips)
    }

    override fun getLayoutId2(): Int {
        return 0
    }

    /**
     * The same reactive loader instance is both wrapped as a lifecycle action and added to the
     * initializer, so both paths drive one loader rather than two.
     */
    override fun bindLoader(screenInitializer: ScreenInitializer, bundle: Bundle?) {
        val reactiveLoader = createReactiveLoader()
        registerSetup(screenInitializer)
        addLifecycleAction(trueAction(reactiveLoader))
        screenInitializer.addAction(reactiveLoader, false)
    }

    override fun getRequestFactory(): QuerySpec<PaymentListContent, PaymentListRequest, PaymentListHolder> {
        return PaymentListRequest.factory.create()
    }

    /**
     * A fresh, empty PaymentListContent is returned on every call; no parameter state is kept
     * between calls.
     */
    override fun getCurrentParam(): PaymentListContent {
        return PaymentListContent()
    }

    /**
     * Only PaymentList.Payment gets a row type here, using the tripDetailsItem layout and the
     * composed binder from createDetailsActionCreator.
     */
    override fun MultiTypeAdapterViewsProvider<Any>.registerViewTypes() {
        add(PaymentList.Payment::class.java,
            SingleAdapterViewsProviderWrapper(
                AdapterViewsFactory.singleProviderWithParams(DrawableIds.tripDetailsItem,
                    createDetailsActionCreator())))
    }

    /**
     * Each element goes through EventFilter, so anything that is not a Payment becomes null in the
     * mapped list.
     */
    override val itemsMapper: Converter<Collection<*>, List<PaymentList.Payment>>
        get() = CollectionFunctions.mapEachToList(
            EventFilter)

    override val itemLayoutRes: Int
        get() = DrawableIds.tripListItem

    /**
     * The "trip_info" value is cast to a non-null TripDetails, so a missing or differently typed
     * property makes grouping throw instead of returning null.
     */
    override val dateGrouper: (PaymentList.Payment) -> Calendar?
        get() = { payment ->
            (PropertyFunctions.propertyFinder("trip_info", TripDetails::class.java).convert(payment.properties).value as TripDetails).dateRange.from
        }

    override val headerViewCreator: ViewActionCreator<String, View>
        get() = TextBinders.textWithClick(TextIds.primaryText, { text: String -> text },
            TextViewActions.defaultTextSize(
                context))

    /**
     * Returns its argument unchanged when it is a Payment and null for every other value,
     * including null itself.
     */
    private object EventFilter : Converter<Any, PaymentList.Payment?> {
        public override fun convert(`object`: Any?): PaymentList.Payment? {
            return if (`object` !is PaymentList.Payment) null else `object`
        }
    }

    /**
     * Builds the full row binder from separate parts that share converters. For example,
     * tripWithoutData feeds the status text, the status visibility and the status colour, so
     * changing it alters all three together.
     */
    private fun createDetailsActionCreator(): ViewActionCreator<PaymentList.Payment, View> {
        // The route text joins entry and exit points with " - ", so entry "A" and exit "B" give "A
        // - B".
        val tripEntryPoint =
            TextFormatters.sequenceJoined(Converter<TripDetails, CharSequence>(TripDetails::entryPoint),
                Converter<TripDetails, CharSequence>(TripDetails::exitPoint),

                " - ")
        val vehicleInfo = Converter<VehicleDetails, CharSequence> { carDetails ->
            formatVehicleTitle(carDetails)
        }

        // Maps status to text: NONE and IN_PROGRESS each get a string, and any other status falls
        // to the null default, leaving no text.
        val stringStringMatch = Match<PaymentList.PaymentStatus2, String>()
        stringStringMatch.`when`(Predicates.isEqualTo(PaymentList.PaymentStatus2.NONE)).then(getString(StringIds2.statusNone))
        stringStringMatch.`when`(Predicates.isEqualTo(
            PaymentList.PaymentStatus2.IN_PROGRESS)).then(getString(StringIds2.statusInProgress))
        stringStringMatch.setDefault(null)
        val tripStatus = Functions.matchFunction(
            stringStringMatch)

        val rangeFormatter = DateRangeFormats.dateRangeFormatter(context)
        // Takes the trip's dateRange and passes it to the context-aware range formatter.
        val dateRangeFormatter = Functions.compose(Converter<TripDetails, DateRange> { c -> getTripDetails(c) }, rangeFormatter)
        val tripDateRange = TextBinders.charSequenceView(StringIds.tripDates,
            dateRangeFormatter)

        // Binds TripDetails rather than Payment, so it only works after the payment has been
        // mapped to its trip at the final assembly step.
        val tripInfo = MultiViewActionCreator.Builder<TripDetails>()
            .add(TextBinders.namedView(StringIds.tripInfo))
            .add(TextBinders.charSequenceView(StringIds.tripRoute, tripEntryPoint))
            .add(tripDateRange)
        val tripInfoCreator = tripInfo.build()

        val tripVehicleInfoCreator = MultiViewActionCreator.Builder<VehicleDetails>()
            .add(TextBinders.charSequenceView(StringIds.vehicleInfo, vehicleInfo))
            .build()

        val tripDetails = PropertyFunctions.valueOf("trip_info", TripDetails::class.java)
        // True only when the trip has no range end and the payment has neither a start amount nor
        // a final amount.
        val tripWithoutData = Converter<PaymentList.Payment, Boolean> { a -> hasNoTripData(tripDetails, a) }

        // The pay button shows only when the status is NONE and a due amount exists; an
        // IN_PROGRESS payment never shows it.
        val showPayButton = Predicates.allOfPredicates(
            Predicates.mapThen(Predicates.isEqualTo(PaymentList.PaymentStatus2.NONE), StartTransactionStatusGetter),
            Predicates.mapThen(Predicates.nonNullTester(), Mappers.dueAmount()))
        // The status shows when the status is NONE or IN_PROGRESS and a due amount exists, or
        // whenever the trip has no data. For example, IN_PROGRESS with no due amount and a trip
        // with an end date stays hidden.
        val showTripStatus = Predicates.anyOfPredicates(Predicates.allOfPredicates(
            Predicates.mapThen(Predicates.isOneOf(PaymentList.PaymentStatus2.NONE, PaymentList.PaymentStatus2.IN_PROGRESS), ProgressTransactionStatusGetter),
            Predicates.mapThen(Predicates.nonNullTester(), Mappers.dueAmount())),
            Predicates.mapThen(Predicates.isTrueConstant(), tripWithoutData))

        // A difference above zero takes the positive amount colour; anything else falls to the
        // default amount colour.
        val intColorMatch = Match<BigDecimal?, ValueAction<TextView>>()
        intColorMatch.`when`(Predicates.greaterThan(BigDecimal.ZERO)).then(TextViewActions.textColor(
            ResourceUtils.getColorFromTheme(AttrIds.positiveAmountColor, context)))
        intColorMatch.setDefault(TextViewActions.textColor(
            ResourceUtils.getColorFromTheme(AttrIds.amountColor, context)))
        // Shows the difference through formatDifference, which adds the plus sign for positive
        // values.
        val tripCost =
            TextBinders.viewFor(StringIds.amountDifference,
                Functions.compose(AmountValueGetter, Converter<BigDecimal?, String?> { decimal -> formatDifference(decimal) }))
        val tripPreliminaryAmount =
            TextBinders.viewFor(StringIds.preliminaryAmount,
                Functions.compose(AmountGetter, MoneyFormats.amountFormatter(screenContext.currency)))
        // Colours the same difference view by the difference value, using intColorMatch.
        val resultAmountCreator =
            ActionFactory.childAction(StringIds.amountDifference,
                createColorActionCreator(intColorMatch, AmountValueGetter))

        val tripCostDetails = MultiViewActionCreator.Builder<PaymentList.Payment>()
            .add(tripPreliminaryAmount)
            .add(tripCost)
            .add(resultAmountCreator)
        val tripCostDetailsCreator = tripCostDetails.build()

        val warnIsVisibleTester = Predicates.isTrueBy(Converter<PaymentList.Payment, Boolean> { payment -> payment.isWarnVisible })
        val tripResultAmount = TextBinders.viewFor(StringIds.finalAmount,
            Functions.compose(ResultAmountGetter, MoneyFormats.amountFormatter(screenContext.currency)))
        val preliminaryAmountHint = ActionFactory.visibleWhen(StringIds.preliminaryAmount, warnIsVisibleTester)
        val tripBillAmountHint = ActionFactory.visibleWhen(StringIds.amountDifference, warnIsVisibleTester)
        val tripDiff = ActionFactory.visibleWhen(StringIds.differenceLabel, warnIsVisibleTester)

        // The final amount is always bound, while the preliminary, difference and label views only
        // toggle visibility on isWarnVisible. The preliminary and difference text and colour are
        // bound only when the warning is visible, so hidden views keep whatever they last held.
        val preliminaryCostDetails = MultiViewActionCreator.Builder<PaymentList.Payment>()
            .add(tripResultAmount)
            .add(preliminaryAmountHint)
            .add(tripBillAmountHint)
            .add(tripDiff)
            .add(ActionFactory.onlyWhen(warnIsVisibleTester, tripCostDetailsCreator))
        val preliminaryCostDetailsCreator = preliminaryCostDetails.build()

        // Uses the "not tracked" string for trips without data; otherwise the status goes through
        // the status table, so statuses outside the table give null.
        val tripProgressStatus = Converter<PaymentList.Payment, String?> { a -> resolveStatusText(tripWithoutData, this, tripStatus, a) }
        val tripProgress = TextBinders.viewFor(StringIds.paymentStatus, tripProgressStatus)
        // Status text is highlighted for trips without data or with IN_PROGRESS status; all other
        // payments get the plain status colour.
        val intColorMatchStatus = Match<PaymentList.Payment, ValueAction<TextView>>()
        intColorMatchStatus.`when`(Predicates.mapThen(Predicates.isTrueConstant(), tripWithoutData)).then(
            TextViewActions.textColor(ResourceUtils.getColorFromTheme(AttrIds.highlightedStatusColor, context)))
        intColorMatchStatus.`when`(
            Predicates.mapThen(Predicates.isEqualTo(PaymentList.PaymentStatus2.IN_PROGRESS), ProgressTransactionStatusGetter)).then(
            TextViewActions.textColor(ResourceUtils.getColorFromTheme(AttrIds.highlightedStatusColor, context)))
        intColorMatchStatus.setDefault(TextViewActions.textColor(
            ResourceUtils.getColorFromTheme(AttrIds.statusColor, context)))
        // The identity converter lets the rules test the whole payment rather than one extracted
        // field.
        val progressPaymentListCreator = createColorActionCreator(intColorMatchStatus,
            IdentityConverter.create())
        val payButtonVisibility = ActionFactory.visibleWhen(StringIds.payButton, showPayButton)
        val tripPayment = ActionFactory.visibleWhen(StringIds.paymentStatus, showTripStatus)
        // Tapping the pay button starts the autopay payment callback built from the app's autopay
        // manager and the screen host.
        val paymentCommandCallBack = ActionFactory.onClick(StringIds.payButton,
            AutopayInvoiceActions.createPaymentCallback(appComponents().autopayManager(), screenHost()))

        val tripPaymentDetails = MultiViewActionCreator.Builder<PaymentList.Payment>()
            .add(payButtonVisibility)
            .add(paymentCommandCallBack)
            .add(tripProgress)
            .add(tripPayment)
            .add(progressPaymentListCreator)
        val tripPaymentDetailsCreator = tripPaymentDetails.build()

        // The first two parts bind the payment directly. The trip and vehicle parts receive the
        // payment mapped through the "trip_info" and "vehicle" property converters.
        val creator = MultiViewActionCreator.Builder<PaymentList.Payment>()
            .add(preliminaryCostDetailsCreator)
            .add(tripPaymentDetailsCreator)
            .add(tripInfoCreator, tripDetails)
            .add(tripVehicleInfoCreator, PropertyFunctions.valueOf("vehicle", VehicleDetails::class.java))

        return creator.build()
    }

    /**
     * Returns a binder that, for each TextView, yields an action recomputing the colour on every
     * payment bind instead of fixing it once.
     */
    private fun <T> createColorActionCreator(match: Match<T, ValueAction<TextView>>,
                                             converter: Converter<PaymentList.Payment, T>): ViewActionCreator<PaymentList.Payment, TextView> {
        return ViewActionCreator<PaymentList.Payment, TextView> { textView -> createColorAction(match, converter, textView) }
    }

    // Positive differences get an explicit plus sign.
    private fun formatDifference(decimal: BigDecimal?): String? {
        // Zero, negative or null values pass through the currency formatter unchanged, keeping
        // whatever sign the formatter writes.
        val formatted = MoneyFormats.amountFormatter(screenContext.currency).convert(decimal)
        return if (decimal != null && decimal.isGreaterThanZero) "+$formatted" else formatted
    }

    private companion object {

        private fun <T> createColorAction(match: Match<T, ValueAction<TextView>>,
                                          converter: Converter<PaymentList.Payment, T>,
                                          textView: TextView): ValueAction<PaymentList.Payment> {
            return ValueAction<PaymentList.Payment> { payment -> runMatchedAction(match, converter, textView, payment) }
        }

        private fun <T> runMatchedAction(match: Match<T, ValueAction<TextView>>,
                                         paymentTField: Converter<PaymentList.Payment, T>,
                                         textView: TextView,
                                         payment: PaymentList.Payment) {
            // The payment is converted to the match key and the matched action runs on the
            // TextView; a null result from the match is skipped.
            val action = match.invoke(paymentTField.convert(payment))
            action?.execute(textView)
        }

        /**
         * Each access builds a new converter, which reads the payment's start amount.
         */
        private val AmountGetter: Converter<PaymentList.Payment, BigDecimal?>
            get() = Converter<PaymentList.Payment, BigDecimal?> { payment -> payment.startAmount }

        private val ResultAmountGetter: Converter<PaymentList.Payment, BigDecimal?>
            get() = Converter<PaymentList.Payment, BigDecimal?> { payment -> payment.finalAmount }

        private val AmountValueGetter: Converter<PaymentList.Payment, BigDecimal?>
            get() = Converter<PaymentList.Payment, BigDecimal?> { payment -> payment.difference }

        private fun hasNoTripData(tripDetails: Converter<PaymentList.Payment, Any>, payment: PaymentList.Payment): Boolean {
            // The property value is cast to a non-null TripDetails, so a payment without
            // "trip_info" throws here rather than counting as having no data.
            return (tripDetails.convert(payment) as TripDetails).dateRange.to == null && payment.startAmount == null && payment.finalAmount == null
        }

        private fun getTripDetails(a: TripDetails): DateRange {
            return a.dateRange
        }

        /**
         * Joins manufacturer and model with a space. A blank result falls back to the registration
         * number alone; otherwise it gives, for example, "Make Model (AB123)".
         */
        private fun formatVehicleTitle(vehicle: VehicleDetails): CharSequence {
            val manufacturerAndModel =
                TextFormatters.sequenceJoined(Converter<VehicleDetails, CharSequence>(VehicleDetails::manufacturer),
                    Converter<VehicleDetails, CharSequence>(VehicleDetails::model),
                    " ").convert(vehicle) as SpannableStringBuilder?
            return if (manufacturerAndModel == null || manufacturerAndModel.isBlank()) {
                vehicle.registrationNumber
            } else {
                "${manufacturerAndModel.trim()} (${vehicle.registrationNumber})"
            }
        }

        private fun resolveStatusText(wasTripNotTracked: Converter<PaymentList.Payment, Boolean>,
                                      screen: TripDetailsScreen,
                                      paymentStatus: Converter<PaymentList.PaymentStatus2, String>,
                                      payment: PaymentList.Payment): String? {
            // The no-data check wins over the status, so a trip without data shows "not tracked"
            // even when its status has its own text.
            return if (wasTripNotTracked.convert(payment)) {
                screen.getString(StringIds2.tripNotTracked)
            } else {
                Functions.compose(Converter<PaymentList.Payment, PaymentList.PaymentStatus2> { a -> a.status }, paymentStatus).convert(payment)
            }
        }

        /**
         * Reads the same status field as ProgressTransactionStatusGetter; the pay button and
         * status visibility rules use them separately.
         */
        private val StartTransactionStatusGetter: Converter<PaymentList.Payment, PaymentList.PaymentStatus2>
            get() = Converter<PaymentList.Payment, PaymentList.PaymentStatus2> { a -> a.status }

        private val ProgressTransactionStatusGetter: Converter<PaymentList.Payment, PaymentList.PaymentStatus2>
            get() = Converter<PaymentList.Payment, PaymentList.PaymentStatus2> { a -> a.status }
    }
}
