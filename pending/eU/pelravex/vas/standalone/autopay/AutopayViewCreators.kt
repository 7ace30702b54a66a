/*
 * Builds the view binder for the autopay form. Each helper returns a ViewActionCreator, and
 * autopayForm joins them with composite: title and subtitle text, titled selectors, an alias
 * section, two linear-layout lists and a payment-type label with an icon, with the accessibility
 * setup listed last. The list helpers attach their data through _with, and _toView targets each
 * list at its own child view. The selected funding source, read through
 * Selectors.selectedPaymentModeSource, drives both the payment method label and the payment type
 * label and icon. Taps on the payment method selector go back to the caller as a
 * HighwayProductAction.
 */
package eu.pelravex.vas.standalone.autopay

import android.content.Context
import android.view.View
import app.rest.BeanDefinition2
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.AdapterLinearLayout
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view._toView
import com.dorrebex.android.toolkit.view._with
import com.dorrebex.android.toolkit.view.justSetup
import eu.pelravex.vas.functional.Functions
import eu.pelravex.vas.funding.FundingSource
import eu.pelravex.vas.matchers.Mappers
import eu.pelravex.vas.products.CartProductItem
import eu.pelravex.vas.property.PropertySource
import eu.pelravex.vas.staticcache.ScreenUtils
import forms.SelectorBinders
import forms.composite
import forms.titled
import forms.withSource
import app.image.ApiService
import app.image.ImageFillers
import kotlin.Pair
import layouts.linearLayoutActionCreator
import app.collect.Converter
import app.res.DrawableIds
import app.res.StringIds
import app.res.StringIds2
import texts.Labels
import app.text10.TextBinders

/**
 * Wraps the AccessibilitySetup function with justSetup so it can go into composite next to the
 * data binders. The type parameters are free, so it fits any form type.
 */
private fun <T, V : View> accessibilitySetup(): ViewActionCreator<T, V> = justSetup(AccessibilitySetup)

/**
 * Puts a labeled selector under a title. The label text comes from the labelId resource, the value
 * text from converter, and taps go to action. With the defaults (Functions.emptyConverter and
 * ignoreAction), the summary and details selectors in autopayForm do nothing when tapped.
 */
private fun <T> titledSelector(titleId: Int,
                               labelId: Int,
                               context: Context,
                               converter: Converter<in T, CharSequence> = Functions.emptyConverter(),
                               action: ValueAction<T> = ValueAction { ignoreAction(it) }): ViewActionCreator<T, View>
        where T : CartProductItem, T : PropertySource =
        titled(titleId, SelectorBinders.labeledSelector(Labels.fromResource(labelId, context), converter, action))

/**
 * Each product row binds a name, a description and a dynamically loaded icon of iconSize pixels
 * through config. Rows come from Selectors.vehicleCategoriesSource.
 */
private fun productList(iconSize: Int, config: ApiService): ViewActionCreator<PropertySource, in AdapterLinearLayout> {
    val viewActionCreator = MultiViewActionCreator.Builder()
            .add(TextBinders.namedView(StringIds.productName))
            .add(TextBinders.descriptionView(StringIds.productDescription))
            .add(ImageFillers.createDynamicAction(StringIds.productIcon, iconSize, config))
            .build()

    // Inflates one DrawableIds.productItem row per item that the source supplies.
    return linearLayoutActionCreator(SingleAdapterViewsProvider(
                    DrawableIds.productItem,
                    viewActionCreator = viewActionCreator))
            ._with(Selectors.vehicleCategoriesSource())
}

/**
 * Uses the same pattern as productList, but buildBankSelector binds the funding-source rows and
 * the data comes from Selectors.highwayListSource.
 */
private fun actionsList(context: Context): ViewActionCreator<PropertySource, in AdapterLinearLayout> {
    val viewActionCreator = buildBankSelector(context)

    return linearLayoutActionCreator(SingleAdapterViewsProvider(
                    DrawableIds.fundingSourceItem,
                    viewActionCreator))
            ._with(Selectors.highwayListSource())
}

/**
 * Maps a funding source to a payment type text. For example, BANK gives paymentTypeBank, OTHER
 * gives paymentTypeOther, and null or any other value falls back to paymentTypeDefault.
 */
private fun typeLabel(context: Context, fundingSource: FundingSource?) =

        when(fundingSource) {

            FundingSource.BANK -> context.getString(StringIds2.paymentTypeBank)
            FundingSource.OTHER -> context.getString(StringIds2.paymentTypeOther)
            else -> context.getString(StringIds2.paymentTypeDefault)
        }

/**
 * Only BANK gets its own text. OTHER and null both show paymentMethodDefault, unlike in typeLabel.
 */
private fun bankLabel(context: Context, paymentMethodSelector: FundingSource?): CharSequence =

        when(paymentMethodSelector) {

            FundingSource.BANK -> context.getString(StringIds2.paymentMethodBank)
            else -> context.getString(StringIds2.paymentMethodDefault)
        }

/**
 * The converter first pulls the selected funding source from the item, then renders it through
 * bankLabel. A tap wraps the tapped item with ChangePaymentMethod and passes it to the caller's
 * paymentMethodSelector.
 */
private fun <T> changePaymentMethodSelector(context: Context, paymentMethodSelector: ValueAction<HighwayProductAction>): ViewActionCreator<T, View>
        where T : CartProductItem, T : PropertySource =

    titledSelector(
            titleId = StringIds.paymentMethodSelector,
            labelId = StringIds2.paymentMethodLabel,
            context = context,
            converter = Functions.compose(
                    Selectors.selectedPaymentModeSource(),
                    app.collect.Converter<FundingSource?, CharSequence> { bankLabel(context, it) }
            ),
            action = ValueAction<T> { paymentMethodSelector.execute(HighwayProductAction(it, HighwayProductAction.ActionType.ChangePaymentMethod)) }
    )

/**
 * The label and the icon are both derived from the same selected payment mode, which withSource
 * supplies to the composite. paymentModeCodeMapper chooses the icon resource.
 */
private fun <T : CartProductItem> bankTypeSelector(context: Context): ViewActionCreator<T, View> {
    val labelConverter = Converter<FundingSource?, String> { typeLabel(context, it) }
    val iconCreator = ImageFillers.createResourceLoaderAction(
            imageViewId = StringIds.paymentTypeIcon,
            context = context,
            modeToCodeConverter = Selectors.paymentModeCodeMapper())

    return withSource(
            composite(
                    TextBinders.viewFor(
                            textViewIds = StringIds.paymentTypeLabel,
                            labelConverter = labelConverter
                    ),
                    iconCreator),
            Selectors.selectedPaymentModeSource())
}

// Default selector action: does nothing.
private fun ignoreAction(action: CartProductItem) {
}

/**
 * Public entry point. The subtitle text and the alias section content come from the caller. The
 * product list icon size is computed from the context's resources by ScreenUtils.getSmallIconSize.
 */
fun <T : CartProductItem> autopayForm(context: Context,
                                      subtitleConverter: (T) -> CharSequence,
                                      alias: ViewActionCreator<T, View>,
                                      paymentMethodSelector: ValueAction<HighwayProductAction>,
                                      config: ApiService): ViewActionCreator<T, View> =
        composite(
                TextBinders.viewFor(StringIds.title, Mappers.nameMapper()),
                TextBinders.textOf(StringIds.subtitle, subtitleConverter),
                titledSelector(
                        titleId = StringIds.summarySelector,
                        labelId = StringIds2.summaryLabel,
                        context = context),
                changePaymentMethodSelector(context, paymentMethodSelector),
                titled(StringIds.aliasSection, alias),
                actionsList(context)._toView(StringIds.actionList),
                productList(ScreenUtils.getSmallIconSize(context.resources), config)._toView(StringIds.productList),
                bankTypeSelector(context),
                titledSelector(
                        titleId = StringIds.detailsSelector,
                        labelId = StringIds2.detailsLabel,
                        context = context),
                accessibilitySetup())

/**
 * Binds one pair to a funding-source row. PairNameExtractor gives the name, and the details text
 * and the icon come from Selectors mappers applied to the pair.
 */
fun buildBankSelector(context: Context): ViewActionCreator<Pair<BeanDefinition2, FundingSource>, View> {
    return MultiViewActionCreator.Builder()
            .add(TextBinders.charSequenceView(StringIds.fundingSourceName), PairNameExtractor)
            .add(TextBinders.charSequenceView(StringIds.fundingSourceDetails), Selectors.highwayTextMapper(context))
            .add(ImageFillers.createResourceLoaderAction(StringIds.fundingSourceIcon, context, Selectors.highwayTitleMapper()))
            .build()
}
