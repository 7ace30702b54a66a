/*
 * Shows a PIN-pad login screen built with Compose inside a fragment. In onAttach the fragment
 * injects itself from bindings found on the application context. In onViewCreated it starts the
 * PIN view model, subscribes to its state, action and event flows, and passes it the stored user
 * id. Compose reads state from the PIN, kids-app and user-preferences view models. Taps on the
 * keypad go back to the PIN view model (addPinDigit, deletePinDigit, onConfirm), and its new state
 * decides which keys appear and what masked PIN is drawn. Base-class callbacks such as
 * hideProgress, requestUserLogin and initAuthentication also hand their work to the PIN view
 * model.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.lite

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import backgrounds.BackgroundResources
import com.calnono.flame.components.bridge.ComposeFragmentDelegate
import com.calnono.one.biometrics.model.ErrorType
import com.calnono.one.pl.login.ui.features.remembereduser.kids.KidsAppViewModel
import com.calnono.one.pl.login.ui.features.remembereduser.pin.PinLoginViewModel
import com.calnono.one.presentation.delegate.collectInLifeCycle
import injection.config.BindingsProvider
import grid.staticVerticalGrid
import icons.IconResources
import injection.LoginBindings
import logging.AppLogger
import app.theme2.AppColorPalette
import globalposition.alerts.GlobalPositionPreferences
import app.resources5.ResourceIds2
import accessibility.tag
import theme.FlameTheme
import typography.AppTypography
import unnamed.BottomOptions
import unnamed.InfoBox
import unnamed.WelcomeMessage
import app.util.android.StatusBarStyler
import app.util.android.TimestampHolder

class LitePinLoginFragment : BaseLiteLoginFragment(), ComposeFragmentDelegate {

    /**
     * Scoped to this fragment. The factory lambda runs on first access, so viewModelFactory has to
     * be set by then.
     */
    private val pinViewModel: PinLoginViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it is the same instance that other fragments of the same activity
     * get.
     */
    private val kidsAppViewModel: KidsAppViewModel by activityViewModels { viewModelFactory }

    /**
     * Each flow is collected with lifecycle awareness. The preferences flow starts as null until
     * it first emits, so the welcome alias falls back to an empty string until then.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        LitePinLoginView(
            pinState = pinViewModel.state.collectAsStateWithLifecycle().value,
            preferencesState = userPrefsViewModel.observeGlobalUserPrefs().collectAsStateWithLifecycle(initialValue = null).value,
            isKidsEnabled = kidsAppViewModel.state.collectAsStateWithLifecycle().value.isEnabled(),
        )
    }

    /**
     * Tokens passed to this screen are ignored.
     */
    override fun handleAccessToken(token: String) {
        /*no-op*/
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the login bindings exposed by the application context
        val bindings = sequenceOf(requireContext().applicationContext)
            .map { (it as? BindingsProvider)?.getBindings() }
            .filterIsInstance<LoginBindings>()
            .firstOrNull()
        // error throws IllegalStateException, so attaching fails here instead of running without
        // injected members. After this check the compiler smart-casts bindings to non-null.
        if (bindings == null) {
            val simpleName = LoginBindings::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection happens during attach, before onCreateView and onViewCreated use the injected
        // collaborators.
        bindings.inject(this)
    }

    /**
     * No view is cached. onCreateView builds a new ComposeView each time through
     * createComposeView.
     */
    override fun getComposeView(): ComposeView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = createComposeView(inflater.context)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light status bar is applied again when the user returns
        // from another screen.
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.logMessage("[Logowanie Lite]Załadowano ekran logowania Lite/Logon Lite screen loaded ")
        toolbarManager.showLeftIcon(true)
        // The PIN screen is initialised before the flows below are collected.
        pinViewModel.initPinScreen()

        // The state and action flows are bound to the fragment as lifecycle owner, while the event
        // flow below is bound to viewLifecycleOwner. Actions are handled with false as the second
        // argument.
        pinViewModel.stateFlow.collectInLifeCycle(this) { handleSuccessState(it) }
        pinViewModel.actionFlow.collectInLifeCycle(this) { handleLoginAction(it, false) }
        pinViewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::renderPinEvents)

        kidsAppViewModel.checkKidsApp()

        // The numeric user id becomes a string through the template. If there is no before-login
        // model, onStart is never called.
        deviceInfoProvider.getBeforeLoginModel()?.let { model -> pinViewModel.onStart("${model.userId}") }
    }

    /**
     * The touch-ID dialog event is deliberately swallowed. Only the biometric navigation event
     * does anything.
     */
    private fun renderPinEvents(event: PinLoginViewModel.Event) {
        when (event) {
            PinLoginViewModel.Event.NavigateToBiometricLogin -> navigateToBiometricsLogin()
            PinLoginViewModel.Event.ShowActivateTouchIdDialog -> Unit
        }
    }

    /**
     * Hiding progress also clears the PIN typed so far.
     */
    override fun hideProgress() {
        pinViewModel.clearPin()
    }

    override fun requestUserLogin(userId: String) {
        pinViewModel.updateUserId(userId)
    }

    override fun updateLoginScreen() {
        // Nothing to do here
    }

    override fun showBiometricError(errorType: ErrorType) {
        // Nothing to do here
    }

    override fun initAuthentication(
        userId: Long,
        defaultChallengeValue: String,
        trustedDeviceCertificate: String,
    ) {
        // Authentication data goes unchanged to the PIN view model.
        pinViewModel.initAuthentication(userId, defaultChallengeValue, trustedDeviceCertificate)
    }

    @Composable
    private fun LitePinLoginView(
        pinState: PinLoginViewModel.State,
        preferencesState: GlobalPositionPreferences?,
        isKidsEnabled: Boolean,
    ) {
        // The Box draws the background image first, so the column sits on top of it.
        Box {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(BackgroundResources.loginBackground),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
            )
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .systemBarsPadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                InfoBox()
                // Shows an empty alias while preferences are still null.
                WelcomeMessage(preferencesState?.getAlias() ?: "")
                UserNikView(pinState)
                EnteredPin(pinState.pinCode)
                InputGrid(pinState)
                // The biometric option needs both the view model's biometrics flag and device
                // support.
                val isBiometricProfilePinAvailable =
                    pinViewModel.isBiometricsActive && isBiometricAvailable()

                // The kids flag is passed negated as the last argument.
                BottomOptions(
                    true,
                    isBiometricProfilePinAvailable,
                    ::navigateToBiometricsLogin,
                    ::navigateToValsarexTickets,
                    !isKidsEnabled
                )
            }
        }
    }

    @Composable
    private fun EnteredPin(pinCode: String) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Display only: the field cannot take focus, its click is disabled and onValueChange
            // drops input. pinCode therefore changes only through the keypad and the view model.
            // PasswordVisualTransformation masks every character.
            BasicTextField(
                modifier = Modifier
                    .focusable(false)
                    .clickable(
                        enabled = false,
                        onClick = { }
                    )
                    .height(IntrinsicSize.Min),
                value = pinCode,
                textStyle = AppTypography.pinText(false).copy(
                    color = AppColorPalette.color06,
                    fontSize = with(LocalDensity.current) { 46.dp.toSp() },
                    textAlign = TextAlign.Center,
                ),
                onValueChange = { },
                visualTransformation = PasswordVisualTransformation(),
            )
        }
    }

    @Composable
    private fun InputGrid(pinState: PinLoginViewModel.State) {
        // Twelve cells in rows of three make a 4x3 pad. Indices 0–8 are digits 1–9, index 9 is
        // delete, index 10 is 0 and index 11 is confirm.
        staticVerticalGrid(
            cellsCount = 12,
            rowSize = 3,
            modifier = Modifier.padding(horizontal = 64.dp),
            flexibleCellSize = false,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) { index ->
            val modifier = Modifier.weight(1f).aspectRatio(1f)
            // Each index from 0 to 11 matches exactly one branch.
            when {
                isDigitKey(index) -> PinButton(
                    modifier = modifier,
                    value = keyLabel(index),
                )
                index == DELETE_KEY_INDEX -> {
                    DeleteButton(modifier = modifier, pinState = pinState)
                }
                index == CONFIRM_KEY_INDEX -> ConfirmButton(modifier = modifier, pinState = pinState)
            }
        }
    }

    @Suppress("MagicNumber")
    @Composable
    private fun ConfirmButton(
        modifier: Modifier,
        pinState: PinLoginViewModel.State,
    ) {
        // When showOkButton is false, the cell keeps its size but has no background, click handler
        // or label. This leaves an empty slot and the grid stays aligned.
        Box(
            modifier = when {
                pinState.showOkButton -> modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppColorPalette.color01)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = AppColorPalette.getRippleColor()
                        ),
                        onClick = {
                            val now = SystemClock.elapsedRealtime()
                            if (now - TimestampHolder.getTimestamp() > 450) {
                                // Taps within 450 ms of the stored timestamp are dropped. For
                                // example, with a stamp of 10000, a tap at 10300 gives 300 and is
                                // ignored, while a tap at 10500 gives 500 and goes through. The
                                // timestamp is read again instead of reusing now.
                                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                AppLogger.logInfo(
                                    "[Logowanie Lite] OK po wpisaniu PINu na ekranie Lite/OK " +
                                        "after entering the PIN on Lite screen"
                                )
                                // Without a before-login model the tap is still stamped, but
                                // nothing is confirmed.
                                deviceInfoProvider.getBeforeLoginModel()?.let { pinViewModel.onConfirm(it) }
                            }
                        }
                    )
                else -> modifier
            },
            contentAlignment = Alignment.Center
        ) {
            if (pinState.showOkButton) {
                Text(
                    text = stringResource(ResourceIds2.okLabel),
                    color = AppColorPalette.color06,
                    fontSize = with(LocalDensity.current) { 26.dp.toSp() },
                    style = AppTypography.buttonText(false),
                )
            }
        }
    }

    @Suppress("MagicNumber")
    @Composable
    private fun DeleteButton(
        modifier: Modifier,
        pinState: PinLoginViewModel.State,
    ) {
        // stringResource is composable, so the description is read here and not inside the
        // non-composable semantics lambda.
        val pullToRefreshDescription = stringResource(ResourceIds2.deleteDescription)
        Box(
            modifier = when {
                // Same visibility pattern as the confirm key. While it is hidden, the cell is
                // blank and has no click handler or description.
                pinState.showDeleteButton -> modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(AppColorPalette.color06.copy(alpha = 0.33f))
                    .semantics { contentDescription = pullToRefreshDescription }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = AppColorPalette.color06
                        ),
                        onClick = { pinViewModel.deletePinDigit() }
                    )
                else -> modifier
            },
            contentAlignment = Alignment.Center
        ) {
            if (pinState.showDeleteButton) {
                // The icon has no description of its own because the Box semantics already supply
                // one.
                Image(
                    painter = painterResource(id = IconResources.deleteIcon),
                    contentDescription = null
                )
            }
        }
    }

    @Composable
    private fun PinButton(
        modifier: Modifier,
        value: String,
    ) {
        // Digit keys are always visible and clickable. Each key sends its label string to the view
        // model.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(6.dp))
                .background(AppColorPalette.color06.copy(alpha = 0.33f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        color = AppColorPalette.color06
                    ),
                    onClick = { pinViewModel.addPinDigit(value) }
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = value,
                color = AppColorPalette.color06,
                fontSize = with(LocalDensity.current) { 36.dp.toSp() },
                style = AppTypography.buttonText(false),
            )
        }
    }

    @Composable
    private fun UserNikView(pinViewState: PinLoginViewModel.State) {
        // Draws only while the security status is inactive. The text is transparent and 1 dp in
        // size, so users cannot see it, but it stays in the UI tree under the "active_user_nik"
        // tag. A null userId becomes an empty string.
        if (!securityStatus.isActive()) {
            Text(
                text = pinViewState.userId.orEmpty(),
                color = Color.Transparent,
                fontSize = 1.sp,
                modifier = Modifier
                    .height(1.dp)
                    .width(1.dp)
                    .tag("active_user_nik")
            )
        }
    }

    /**
     * For example, index 0 gives "1", index 8 gives "9" and index 10 gives "0". It is only called
     * for indices where isDigitKey is true.
     */
    private fun keyLabel(index: Int): String = if (index < 9) "${index + 1}" else "0"

    /**
     * True for indices 0–8 and 10, which are the ten digit keys.
     */
    private fun isDigitKey(index: Int): Boolean = index < 9 || index == 10

    companion object {
        /**
         * Positions in the 12-cell pad: index 9 is bottom-left and index 11 is bottom-right.
         */
        private const val DELETE_KEY_INDEX = 9
        private const val CONFIRM_KEY_INDEX = 11
    }
}
