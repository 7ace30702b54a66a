/*
 * Builds the recipient step of a transfer flow as a Compose screen: a scaffold with a centred
 * continue button floating over a lazy list that holds the source account card, favourites, recent
 * recipients, a new-recipient section and a bottom spacer. Data arrives in
 * TransferRecipientViewState and user actions leave through TransferRecipientViewActionModel. The
 * view itself only remembers the list scroll state and the loaded animation. The button reads its
 * state and loading flag from screenState and shows a looping Lottie animation while loading or on
 * success.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2

import accessibility.automationId
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.button.PelmeTorContent
import com.calnono.flame.components.view.button.PelmeTorLoader
import com.calnono.flame.components.view.button.PelmeTorState
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneySelectAccountCardView
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.ScreenState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientViewActionModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferRecipientViewState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferStepPositionType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.component.favouritesViewCompose
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.component.newRecipientViewCompose
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.component.recentViewCompose
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import iconset.IconSet
import iconvectors.continueArrow
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import animation.R as AnimationR
import strings.R as StringsR
import com.calnono.one.sendmoneyone.ui.tag.Recipient

/**
 * Transfer Recipient View
 */
@Composable
fun TransferRecipientView(
    theme: FlameTheme,
    state: TransferRecipientViewState,
    newRecipientContent: @Composable (LazyListState) -> Unit,
    actions: TransferRecipientViewActionModel
) {
    // The floating button gets the same screenState as the list sections, and a press is forwarded
    // to actions.onButtonClickAction.
    Scaffold(
        modifier = Modifier.Companion.fillMaxSize(),
        floatingActionButton = { PelmeTorView(state.screenState) { actions.onButtonClickAction() } },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = theme.decisionColors.background()
    ) { innerPadding ->
        val listState = rememberLazyListState()

        // The scaffold's inner padding is applied to the list so that items start inside the area
        // the scaffold leaves for content.
        LazyColumn(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(innerPadding),
            state = listState
        ) {
            item {
                SendMoneySelectAccountCardView(
                    modifier = Modifier.Companion.padding(
                        horizontal = theme.spacing.medium,
                        vertical = theme.spacing.medium
                    ),
                    state = state.originAccountState,
                    onClick = actions.changeSourceClick
                )
            }

            item {
                // A favourite tap first passes the contact to onFavoriteClickAction and then calls
                // onUpdateButtonState, so the button state is recomputed after the selection, in
                // that order.
                favouritesViewCompose(
                    contactsState = state.favouritesState,
                    screenState = state.screenState,
                    onAccordionClick = { actions.onAccordionClick(it) },
                    onFavoriteSeeAllAction = actions.onFavoriteSeeAllAction,
                    onFavoriteClickAction = {
                        actions.onFavoriteClickAction(it)
                        actions.onUpdateButtonState()
                    }
                )
            }

            item {
                // The recent list reads garvaRenState. Taps follow the same select-then-update
                // order as favourites, and accordion taps go to the shared onAccordionClick.
                recentViewCompose(
                    recentState = state.garvaRenState,
                    screenState = state.screenState,
                    onAccordionClick = { actions.onAccordionClick(it) },
                    onRecentClickAction = {
                        actions.onRecentClickAction(it)
                        actions.onUpdateButtonState()
                    }
                )
            }

            item {
                // The caller's content is wrapped so that it receives the listState of the column
                // it sits in. That lets it read or drive the scroll of this same list.
                val content = @Composable {
                    newRecipientContent(listState)
                }

                newRecipientViewCompose(
                    screenState = state.screenState,
                    onAccordionClick = { actions.onAccordionClick(it) },
                    newRecipientContent = content
                )
            }

            item {
                // This last item only adds space the height of the navigation bar, so the final
                // section can scroll clear of it.
                Spacer(modifier = Modifier.Companion.navigationBarsPadding())
            }
        }
    }
}

/**
 * Continue button for the recipient step. It is always enabled, and its look is driven by
 * screenState.buttonState plus the isLoading flag given to the loader.
 */
@Composable
fun PelmeTorView(
    screenState: ScreenState,
    onButtonClick: () -> Unit
) {
    // Current step and total number of steps of the transfer operative
    val replacements = arrayOf(
        StringReplacement.number().withInt(TransferStepPositionType.RECIPIENT.position),
        StringReplacement.number().withInt(4)
    )

    // One replacements array serves both the spoken content description and the visible step
    // counter. Both are filled with the RECIPIENT step position and the fixed total of 4, so the
    // two texts show the same numbers.
    PelmeTor(
        state = screenState.buttonState,
        loader = PelmeTorLoader(screenState.isLoading) { buttonState, tag -> ButtonAnimation(buttonState, tag) },
        automationTag = Recipient.CONTINUE_BUTTON.screenTag,
        buttonText = StringLoader.getString(StringsR.string.transfer_recipient_continue),
        contentDescription = StringLoader.getString(
            StringsR.string.transfer_step_content_description,
            replacements
        ).toString(),
        content = PelmeTorContent.TextWithIcon(
            text = StringLoader.getString(StringsR.string.transfer_step_counter, replacements),
            icon = FlameImage.fromVector(FlameImage.resolveVector(IconSet.default.continueArrow))
        ),
        isEnabled = true,
        onClick = { onButtonClick() }
    )
}

@Composable
private fun ButtonAnimation(
    buttonState: PelmeTorState,
    tag: String = ""
) {
    // The when covers the three PelmeTorState values. Default returns early, so nothing is
    // composed for it.
    val animationRes = when (buttonState) {
        PelmeTorState.Loading -> AnimationR.raw.ending_button_loading
        PelmeTorState.Success -> AnimationR.raw.ending_button_success
        // The default state shows no animation
        PelmeTorState.Default -> return
    }

    // The composition is loaded from the raw resource picked above and is read through the
    // delegate. It may still be null until loading completes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))

    // The animation is drawn at 24dp and tagged with the tag from the loader, which defaults to an
    // empty string. Int.MAX_VALUE iterations keep it looping for as long as the state stays
    // Loading or Success.
    LottieAnimation(
        composition = composition,
        modifier = Modifier.Companion.size(24.dp).automationId(tag),
        iterations = Int.MAX_VALUE
    )
}
