/*
 * Renders the Compose section that lists a user's accounts and cards held at other banks, along
 * with per-bank errors, from a LorroRenState. GpLorroRenView chooses one of three branches:
 * loading, a global error, or content. In the content branch it renders accounts, then cards, then
 * bank errors, each through GpLorroRenProductCard. Clicks go to BankRenewalActions, except
 * non-credential bank errors, which call the caller's onRetry. Card rows use the
 * GpLorroRenCardType extensions below to build the displayed pan text and its spoken description.
 * ButtonAddLorroRen is a standalone action link that opens the add-bank flow.
 */
package com.calnono.one.gp.ui.feature.lorroren.view

import accessibility.toAnnotatedString as asAnnotatedString
import accessibility.tag as automationId
import accessibility.toAnnotatedString
import app.alert.AlertComponent
import alerticons.AlertIcons
import amount.formatAmount
import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.bank.BankRenewalActions
import theme.FlameTheme
import com.calnono.flame.components.utils.SegmentedControlHelper
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.gp.domain.common.model.lorroren.GpLorroRenCardType
import com.calnono.one.gp.domain.common.model.lorroren.GpStatusDescriptionModel
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.DefaultIcons
import com.calnono.flame.components.theme.config.FlameConfigState
import icons.GpIcons
import loader.view.OneLoaderPrimary
import locals.LocalFlag
import localization.Strings
import app.elrevia.OtherBankModel
import app.elrevia.LorroRenAccountModel
import app.elrevia.LorroRenCardModel
import app.elrevia.LorroRenConfig
import app.ui.lorroren.GpLorroRenProductCard
import app.ui.wrapper.FlameImage
import app.ui.lorroren.LorroRenState
import typography.TextStyles

/**
 * Top-level section composable; isDiscreet is passed to account and card rows and switches them to
 * hidden amounts and hidden-balance descriptions. If the state is not loading, has no global error
 * and noContent is true, the Column renders nothing.
 */
@Composable
fun GpLorroRenView(
    isDiscreet: Boolean,
    state: LorroRenState,
    actions: BankRenewalActions,
    onRetry: () -> Unit
) {
    // Every composable inside this section reads LocalFlag as true, whatever an outer provider
    // set.
    CompositionLocalProvider(LocalFlag provides true) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier.padding(
                horizontal = if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    16.dp
                } else {
                    70.dp
                }
            )
        ) {
            with(state) {
                // The header shows while loading (unless config hides the empty section), on a
                // global error, or when there is content. hideEmptyLorroRenSection only matters
                // in the loading case.
                if ((loading && !config.hideEmptyLorroRenSection) || showGlobalError || !noContent) {
                    // The title label appears only when config.collapsable is false. The update
                    // link needs three things: the config flag, no load in progress and at least
                    // one item.
                    GpLorroRenHeader(
                        showLabel = !config.collapsable,
                        showUpdateButton = config.showUpdateButton && !loading && hasItems,
                        onUpdateClick = actions::onUpdateLorroRenClick
                    )
                }

                when {
                    // The when picks the first true branch, so loading hides both the error and
                    // the content, and a global error hides any content.
                    loading -> {
                        // The spacers on both sides give the loader 20dp of room on top of the
                        // Column's 16dp spacing.
                        Spacer(modifier = Modifier.size(20.dp))
                        OneLoaderPrimary.renderLoaderPrimary(
                            textBelow = Strings.lorroRenLoadingText,
                            textAbove = Strings.lorroRenLoadingDescription,
                            accessibilityId = "pg_loader_lorroRen"
                        )
                        Spacer(modifier = Modifier.size(20.dp))
                    }

                    // The global error's retry link calls the same update action as the header
                    // button, not onRetry.
                    showGlobalError -> {
                        AlertComponent.render(
                            text = StringLoader.getString(Strings.lorroRenErrorTitle).text,
                            actionLinkText = StringLoader.getString(Strings.retryButton),
                            icon = FlameImage.Resource(AlertIcons.error),
                            onActionClick = actions::onUpdateLorroRenClick
                        )
                    }

                    // config.collapsable becomes each row's isMainItem and then its showFigures
                    // flag, so figures show only when the section is collapsable.
                    !noContent -> {
                        accounts.forEach { GpLorroRenAccount(isDiscreet, it, actions, config.collapsable) }
                        cards.forEach { GpLorroRenCard(isDiscreet, it, actions, config.collapsable) }
                        bankErrors.forEach { GpLorroRenError(it, actions, onRetry) }
                    }
                }
            }
        }
    }
}

@Composable
fun GpLorroRenHeader(
    showLabel: Boolean,
    showUpdateButton: Boolean,
    onUpdateClick: () -> Unit
) {
    // The empty first lambda is passed as is; label and update link sit in a full-width row,
    // pushed to opposite ends when both are shown.
    SegmentedControlHelper.render(
        {},
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.Center
    ) {
        if (showLabel) {
            Text(
                text = StringLoader.getString(Strings.lorroRenTitle),
                modifier = Modifier
                    .automationId("pg_label_lorroRen")
                    .padding(end = 8.dp),
                style = TextStyles.sectionTitle()
            )
        }
        if (showUpdateButton) {
            FlameActionLink(
                data = ActionLinkDataBuilder().apply {
                    setIcon(
                        ActionLinkIconBuilder().apply {
                            setIcon(FlameImage.Resource(GpIcons.refresh))
                            setPosition(IconPosition.RIGHT)
                        }.build()
                    )
                    setText(StringLoader.getString(Strings.update))
                }.build(),
                interaction = ActionLinkInteractionBuilder().apply {
                    setOnClick(onUpdateClick)
                }.build(),
                decoration = ActionLinkDecorationBuilder().apply {
                    setEnabled(true)
                }.build(),
                testTag = "pg_button_updateLorroRen"
            )
        }
    }
}

/**
 * The visible amount and the spoken amount are built separately. For example, with label "Balance"
 * and formatted amount "1.234,00", the spoken text is "Balance 1.234,00", but in discreet mode it
 * is the hidden-balance string instead. blurredAmountText still receives the formatted amount, and
 * amountHidden decides how it is shown.
 */
@Composable
private fun GpLorroRenAccount(
    isDiscreet: Boolean,
    account: LorroRenAccountModel,
    actions: BankRenewalActions,
    isMainItem: Boolean
) {
    val amount = account.balance.formatAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED)
    val balanceLabel = StringLoader.getString(Strings.accountBalanceLabel)
    val balance = if (!isDiscreet) "$balanceLabel $amount" else stringResource(Strings.accountBalanceHiddenDescription)
    val warning = account.warning?.toAnnotatedString()
    // The renew action text exists only when the account carries a warning, so tag and action
    // appear or disappear together.
    val warningActionText = if (warning == null) null else StringLoader.getString(Strings.renewCredentialsAction)
    // Renewal is keyed by bankId, so renewing from any row of the same bank triggers the same
    // call.
    val onRenewClick = { actions.onRenewLorroRen(account.bankId) }

    GpLorroRenProductCard(
        title = account.bankName.asAnnotatedString(),
        imageUrl = "",
        placeholderRes = GpIcons.bank,
        testTagPrefix = "account_lorroRen",
        onClick = { actions.onProductClick(account) },
        amountHidden = isDiscreet,
        showFigures = isMainItem,
        identifier = account.number.toAnnotatedString(),
        amountLabel = balanceLabel,
        blurredAmountText = amount,
        amount = account.balance,
        tagText = warning,
        tagType = TagType.PRIMARY_INVERSE,
        actionText = warningActionText,
        actionOnClick = if (warning != null) onRenewClick else null,
        contentDescription = account.bankNameContentDescription,
        identifierDescription = account.numberContentDescription,
        amountDescription = balance,
    )
}

/**
 * Card rows differ from account rows in three ways: the identifier is a type-specific pan
 * template, the bank-name description is built here from a format string, and the spoken balance
 * uses card.balanceDescription rather than the formatted amount.
 */
@Composable
private fun GpLorroRenCard(
    isDiscreet: Boolean,
    card: LorroRenCardModel,
    actions: BankRenewalActions,
    isMainItem: Boolean
) {
    val pan = card.type.formatCardPan(card.pan)
    val balanceLabel = StringLoader.getString(Strings.cardBalanceLabel)
    val amount = card.balance.formatAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED)
    // Discreet mode replaces the label and balanceDescription with the hidden-balance string.
    val to = if (!isDiscreet) "$balanceLabel ${card.balanceDescription}" else stringResource(Strings.cardBalanceHiddenDescription)
    val warning = card.warning?.toAnnotatedString()
    val warningActionText = if (warning == null) null else StringLoader.getString(Strings.renewCredentialsAction)
    val onRenewClick = { actions.onRenewLorroRen(card.bankId) }
    val title = card.bankName.asAnnotatedString()
    // The bank name is substituted into the bankNameDescription template and converted to a plain
    // String for contentDescription.
    val bankNameContentDescription = StringLoader.getString(
        Strings.bankNameDescription,
        arrayOf(StringReplacement.value().setValue(card.bankName))
    ).toString()
    // This receives the already formatted pan from formatCardPan, not the raw card.pan, so its
    // last four characters come from the template output.
    val panContentDescription = card.type.getCardPanContentDescription(pan)

    GpLorroRenProductCard(
        title = title,
        imageUrl = "",
        placeholderRes = GpIcons.card,
        testTagPrefix = "card_lorroRen",
        onClick = { actions.onProductClick(card) },
        amountHidden = isDiscreet,
        showFigures = isMainItem,
        identifier = pan,
        amountLabel = balanceLabel,
        blurredAmountText = amount,
        amount = card.balance,
        tagText = warning,
        tagType = TagType.PRIMARY_INVERSE,
        actionText = warningActionText,
        actionOnClick = if (warning != null) onRenewClick else null,
        contentDescription = bankNameContentDescription,
        identifierDescription = panContentDescription,
        amountDescription = to,
    )
}

/**
 * Error rows show no amount. A CREDENTIALS status leads to renewing that bank's credentials, and
 * any other status falls back to the caller's onRetry. The same action is used both for tapping
 * the row and for its action link.
 */
@Composable
private fun GpLorroRenError(bankError: OtherBankModel, actions: BankRenewalActions, onRetry: () -> Unit) {
    // The three ifs test the same status, so the message, the action text and the click behaviour
    // always stay consistent with each other.
    val action = if (bankError.statusDescription == GpStatusDescriptionModel.CREDENTIALS) {
        { actions.onRenewLorroRen(bankError.bankId) }
    } else {
        onRetry
    }
    val bankName = bankError.bankName.asAnnotatedString()
    val statusDescription = if (bankError.statusDescription == GpStatusDescriptionModel.CREDENTIALS) {
        StringLoader.getString(Strings.credentialsErrorMessage)
    } else {
        StringLoader.getString(Strings.genericErrorMessage)
    }
    val actionText = if (bankError.statusDescription == GpStatusDescriptionModel.CREDENTIALS) {
        StringLoader.getString(Strings.renewCredentialsAction)
    } else {
        StringLoader.getString(Strings.genericErrorAction)
    }

    GpLorroRenProductCard(
        title = bankName,
        imageUrl = "",
        placeholderRes = GpIcons.bank,
        testTagPrefix = "error_lorroRen",
        onClick = action,
        amountHidden = false,
        showFigures = false,
        identifier = bankError.description?.toAnnotatedString(),
        tagText = statusDescription,
        actionText = actionText,
        actionOnClick = action,
    )
}

/**
 * Action link that calls onAddOtherBankClick. The theme default comes from
 * FlameConfigState.config, and only its medium spacing is used, for horizontal padding.
 */
@Composable
fun ButtonAddLorroRen(
    config: LorroRenConfig,
    actions: BankRenewalActions,
    theme: FlameTheme = FlameConfigState.config
) {
    FlameActionLink(
        data = ActionLinkDataBuilder().apply {
            setIcon(
                ActionLinkIconBuilder().apply {
                    // A configured icon takes precedence, and DefaultIcons.add is used only when
                    // config.icon is null.
                    setIcon(FlameImage.Resource(config.icon ?: DefaultIcons.add))
                    setPosition(IconPosition.LEFT)
                }.build()
            )
            setText(StringLoader.getString(Strings.addLorroRen))
        }.build(),
        modifier = Modifier.padding(horizontal = theme.spacing.medium),
        interaction = ActionLinkInteractionBuilder().apply {
            setOnClick(actions::onAddOtherBankClick)
        }.build(),
        decoration = ActionLinkDecorationBuilder().apply {
            setEnabled(true)
        }.build(),
        testTag = "pg_button_addLorroRen"
    )
}

/**
 * The when is exhaustive over the three card types, so adding a type breaks compilation here until
 * it gets a template. The raw pan is substituted into the chosen template.
 */
@Composable
private fun GpLorroRenCardType.formatCardPan(pan: String): AnnotatedString {
    val text = when (this) {
        GpLorroRenCardType.CREDIT -> Strings.creditCardPan
        GpLorroRenCardType.DEBIT -> Strings.debitCardPan
        GpLorroRenCardType.PREPAID -> Strings.prepaidCardPan
    }

    return StringLoader.getString(text, arrayOf(StringReplacement.value().setValue(pan)))
}

/**
 * Builds an accessibility string: the localized card-type name, a space, then the pan description.
 */
@SuppressLint("ComposableNaming")
@Composable
fun GpLorroRenCardType.getCardPanContentDescription(
    pan: AnnotatedString
): String {
    // This uses the same three-way mapping as formatCardPan, but to description strings instead of
    // pan templates.
    val type = StringLoader.getString(
        when (this) {
            GpLorroRenCardType.CREDIT -> Strings.creditCardDescription
            GpLorroRenCardType.DEBIT -> Strings.debitCardDescription
            GpLorroRenCardType.PREPAID -> Strings.prepaidCardDescription
        }
    )
    // Last four characters of the pan, separated so they are read one by one
    val lastDigits = pan.takeLast(4).map { it.toString() }.joinToString(" ")
    // For example, text ending in "1234" yields "1 2 3 4". If the text is shorter than four
    // characters, takeLast returns all of it, so no exception occurs.
    val panText = StringLoader.getString(Strings.cardPanDescription, arrayOf(StringReplacement.value().setValue(lastDigits)))

    return "$type $panText"
}
