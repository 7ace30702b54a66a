/*
 * Shows a bottom sheet with a title, a two-entry option list and an alert, and turns a tap on an
 * entry into navigation to the create-payee screen. The ui property hands the composable content
 * to the BottomSheet base class. onAttach finds the SendMoneyInjector through the application
 * context and injects navigator, which openCreatePayee needs, so injection must happen before any
 * entry is tapped. The list's onSelected callback passes the tapped index to openCreatePayee. That
 * method sends whether the first entry was chosen as a BooleanData flag and then dismisses the
 * sheet.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import accessibility.plainToAnnotatedString
import accessibility.tagWithId
import accessibility.toAnnotatedString
import ui.compose.alert.AlertItem
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.one.domain.common.navigation.BooleanData
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import app.ids3.IconKeys
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import optionitem.OptionItemDecorationTypeBuilder
import app.option.item.OptionItemInteractionBuilder
import optionlist.flameOptionList
import resources.ResourceIds
import theme.FlameTheme
import app.ui.wrapper.FlameImage

class PolandSendMoneyNewFavouriteBottomSheetFragment : BottomSheet() {

    /**
     * Set by injector.inject(this) in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * When no theme is passed, the default FlameTheme is built anew on each call. Its spacing,
     * typography and colours style every child below.
     */
    @Composable
    fun NewFavouriteContent(
        theme: FlameTheme = FlameTheme()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .padding(vertical = theme.spacing.vertical)
                    .tagWithId("newFavouriteTitleLabel"),
                text = StringLoader.getString(ResourceIds.new_favourite_dialog).toAnnotatedString(),
                style = theme.decisionTypography.titleTextStyle(true)
            )
            // Entry order matters: index 0 is the first entry built below and index 1 the second,
            // and openCreatePayee maps index 0 to true and any other index to false.
            flameOptionList(
                accessibility = OptionItemAccessibilityBuilder().apply {
                    importantForAccessibility = true
                    fontScaling = true
                }.build(),
                data = listOf(
                    OptionItemDataBuilder().apply {
                        icon = FlameImage.Resource(IconKeys.icon_favourite)
                        title = stringResource(ResourceIds.see_favourite).plainToAnnotatedString()
                        subtitle = stringResource(ResourceIds.move_money).plainToAnnotatedString()
                    }.build(),
                    OptionItemDataBuilder().apply {
                        icon = FlameImage.Resource(IconKeys.icon_new_payee)
                        title = stringResource(ResourceIds.new_payee).plainToAnnotatedString()
                        subtitle = stringResource(ResourceIds.save_money).plainToAnnotatedString()
                    }.build()
                ),
                decoration = OptionItemDecorationBuilder().apply {
                    type = OptionItemDecorationTypeBuilder().apply {
                        showIcon = true
                        selectable = true
                        backgroundColor = theme.decisionColors.primary()
                    }.build()
                }.build(),
                interaction = OptionItemInteractionBuilder().apply {
                    // The second lambda parameter is ignored; only the position decides the
                    // navigation flag.
                    onSelected = { index, _ -> openCreatePayee(index) }
                }.build(),
                tag = "sendMoney_newFavourite_optionList"
            )
            AlertItem(
                text = stringResource(ResourceIds.sepa_instant_available),
                color = theme.color.alertColor(),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 12.dp)
            )
        }
    }

    private fun openCreatePayee(pos: Int) {
        // For example, tapping the second entry gives pos 1, so BooleanData(false) is sent, while
        // the first entry gives pos 0 and BooleanData(true).
        navigator.goTo(SendMoneyNavigation.SEND_MONEY_CREATE_PAYEE, BooleanData(pos == 0))
        // The sheet is dismissed after goTo, so it closes once navigation has been requested.
        dismiss()
    }

    /**
     * The getter builds a new Compose config on each read rather than caching one.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            NewFavouriteContent()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is provided by the application context when it exposes a component.
        val injector = sequenceOf(requireContext().applicationContext)
            .filterIsInstance<ComponentProvider>()
            .firstNotNullOfOrNull {
                // The as? cast yields null for a component of another type. Like a context that is
                // not a ComponentProvider, this falls through to the error branch.
                it.getComponent() as? SendMoneyInjector
            } ?: run {
            val simpleName = SendMoneyInjector::class.java.simpleName
            // error throws IllegalStateException with this message, so a missing binding fails at
            // attach time rather than at the first use of navigator.
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs on every attach, so navigator is injected again if the fragment is re-attached.
        injector.inject(this)
    }
}
