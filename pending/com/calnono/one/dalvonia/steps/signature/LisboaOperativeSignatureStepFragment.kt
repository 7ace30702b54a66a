/*
 * Runs a signature step in which the user types selected characters of a signature into up to
 * eight masked fields and submits them. A subclass supplies the challenge through renderSignature.
 * That call reveals `length` fields, enables only the requested 1-based positions and attaches a
 * SignFieldWatcher, which reports back through onFilledStateChanged. The resulting flag gates
 * submission from the button or the keyboard action, and both hand the entered values to
 * showPositionValues. Failures arrive through onScaError and are shown as dialogs, and each
 * dialog's outcome passes through handleError to retry, cancel or end the step via controller.
 */
package com.calnono.one.dalvonia.steps.signature

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.model.sca.CoreScaErrorModel
import com.calnono.one.domain.model.sca.ScaErrorModel
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.dalvonia.DalvoniaLayoutIds
import com.calnono.one.dalvonia.controller.FragmentFactoryProducer
import com.calnono.one.dalvonia.controller.FragmentViewModelStoreProducer
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.databinding.FragmentSignatureBinding
import com.calnono.one.dalvonia.dialog.BlockSignDialogViewModel
import com.calnono.one.dalvonia.dialog.BlockSignNewDialogFragment
import com.calnono.one.dalvonia.dialog.SignInfoNewDialogFragment
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.presentation.type.vibration.VibrationType
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.input.sign.SignEditText
import com.calnono.one.presentation.view.input.sign.SignFieldWatcher
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.strings.StringReplacement
import app.activity.result.ColorIds
import app.activity.result.DialogStyles
import app.activity.result.DimenIds
import app.activity.result.DrawableIds
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setTextColorRes
import app.common.view.setTextSizeRes
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setViewInsetsListener
import app.common.view.showDialogSafely
import app.common.view.getVectorDrawable
import app.common.view.showGoMessage
import app.common.view.clearText
import app.intent.IntentNavigator
import app.dalvonia.di.DalvoniaComponentInjector
import component.ComponentProvider
import app.resources5.LocalizedStrings
import localization.StringIds
import app.sca.errors2.ScaErrorInfo
import app.util.android.KeyboardUtils
import app.util.android.VibrationUtils
import app.viewmodel2.ViewModelFactory
import operative.flow.OperativeState
import passwordmask.PasswordMaskTransformation
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class LisboaOperativeSignatureStepFragment :
    Fragment(DalvoniaLayoutIds.fragment_signature), SignatureView, SignFieldWatcher.FieldStateListener {

    /**
     * The factory lambda runs only on first access, so viewModelFactory must already have been
     * injected in onAttach by then.
     */
    private val viewModel by viewModels<BlockSignDialogViewModel> { viewModelFactory }

    /**
     * Decides in showServiceFault whether a blocked error dials a number or ends the step.
     */
    private var pendingMessage: String? = null

    @Inject
    lateinit var signatureHandler: IntentNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var navigation: GartaZaHandler

    /**
     * The step ends through controller.endWith, both from this class and from its subclasses.
     */
    protected val controller: OperativeView by createViewModelLazy(
        this,
        FragmentFactoryProducer(this),
        FragmentViewModelStoreProducer(this)
    )

    /**
     * Last value reported by SignFieldWatcher; it gates both the sign button and the keyboard
     * Next/Done action.
     */
    private var allFilled: Boolean = false

    /**
     * Only the enabled fields, ordered like positions rather than by screen order, so the value at
     * index i belongs to positions[i].
     */
    private var editTexts: List<SignEditText> = listOf()

    /**
     * All eight fields in screen order; index 0 holds position 1 and index 7 holds position 8.
     */
    private var allEditTexts: List<SignEditText> = listOf()

    private var positions: List<Int> = listOf()

    private val binding: FragmentSignatureBinding by FragmentViewBindingDelegate(
        this,
        FragmentSignatureBinding::class.java
    )

    /**
     * Injection must finish here, before onViewCreated and onResume read the lateinit
     * dependencies.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? DalvoniaComponentInjector }
        // The application component does not expose DalvoniaComponentInjector, so the fragment
        // cannot be injected and fails fast.
        if (injector == null) {
            val simpleName = DalvoniaComponentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills the @Inject lateinit properties; reading any of them before this line throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    /**
     * The top bar is configured again on every resume, so the title and back action are restored
     * after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        setupTopBar()
    }

    /**
     * Switches to resize mode while visible so the keyboard does not cover the fields; onStop
     * switches back to pan mode.
     */
    override fun onStart() {
        super.onStart()
        setAdjustResize()
        setViewInsetsListener()
    }

    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    /**
     * The order matters: the fields must be collected before renderSignature indexes allEditTexts,
     * and observers need the view lifecycle that exists only from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectEditTexts()
        bindHeader()
        attachObservers()
        setListeners()
    }

    /**
     * Runs when an error dialog is confirmed or dismissed. A default error ends the step with
     * Cancelled, and a wrong-attempt warning clears the fields for another try. Expiry calls
     * onCancelled, a block goes through showServiceFault, a blacklisted user ends at
     * GLOBAL_POSITION, and any other type does nothing.
     */
    private fun handleError(error: ScaErrorInfo) {
        when (error) {
            ScaErrorInfo.ErrorDefault -> requestSignature()
            ScaErrorInfo.ErrorWrongAttemptWarning -> setupEditTexts()
            ScaErrorInfo.ErrorExpired -> onCancelled()
            ScaErrorInfo.ErrorBlocked -> showServiceFault()
            ScaErrorInfo.ErrorBlackListed -> controller.endWith(
                OperativeState.Cancelled(CoreNavigation.GLOBAL_POSITION)
            )

            else -> {}
        }
    }

    private fun collectEditTexts() {
        allEditTexts = with(binding) {
            listOf(
                signDigitFour,
                signDigitFive,
                signDigitSix,
                signDigitSeven,
                signDigitEight,
                signDigitNine,
                signDigitTen,
                signDigitEleven
            )
        }
    }

    private fun bindHeader() {
        with(binding) {
            signActionButton.setText(StringIds.sign_button_label)
            signActionButton.isActivated = true
            signHint.text = stringProvider.getString(StringIds.hint_label)
        }
    }

    /**
     * With no pending message, or an empty one, the step is cancelled; otherwise the message is
     * passed to dialPhone.
     */
    private fun showServiceFault() {
        if (pendingMessage.isNullOrEmpty()) {
            requestSignature()
        } else {
            pendingMessage?.let { signatureHandler.dialPhone(it) }
        }
    }

    /**
     * Empties every enabled field and re-binds the keyboard action. It serves both the first
     * render and the retry after a wrong-attempt warning.
     */
    private fun setupEditTexts() {
        editTexts.forEach { editText ->
            editText.clearText()
            editText.setOnEditorActionListener { view: TextView, actionId: Int, _: KeyEvent? ->
                onEditorAction(view, actionId)
            }
            editText.requestFocus()
        }
        // Guards first(), which would throw if no positions were requested.
        if (editTexts.isNotEmpty()) {
            KeyboardUtils.showKeyboard(requireContext(), editTexts.first())
        }
    }

    /**
     * Offer data is handed to navigation when recovery is possible; otherwise an info dialog is
     * shown in the child fragment manager.
     */
    private fun renderEvent(event: BlockSignDialogViewModel.Event) {
        when (event) {
            is BlockSignDialogViewModel.Event.RecoverMultichannelOffer -> navigation.processOffer(
                event.offer.offerId,
                event.offer.location,
                event.offer.closeOffer
            )

            is BlockSignDialogViewModel.Event.OfferMissing -> showDialogSafely(
                SignInfoNewDialogFragment(),
                childFragmentManager
            )
        }
    }

    private fun setupTopBar() {
        // setClosableMode can return null, in which case neither the title, the info icon nor the
        // back confirmation is set up.
        topBarManager.setClosableMode()?.let { bar ->
            bar.setTitle(stringProvider.getString(StringIds.title_label))
            bar.setOnInfoClickListener { onInfoIconClicked(bar) }
            topBarManager.attachBackAction(
                this,
                onBackListener = {
                    showDialogSafely(
                        dialog = createConfirmDialog(stringProvider),
                        supportFragmentManager = parentFragmentManager
                    )
                }
            )
        }
    }

    private fun setListeners() {
        with(binding) {
            signHint.setDefaultThrottledClickListener(
                block = {
                    onHintAction()
                }
            )

            signActionButton.setOnClickListener {
                onSignClick()
            }
        }
    }

    /**
     * Shows the message on the bar that raised the click.
     */
    private fun onInfoIconClicked(bar: OneTopBar) {
        bar.showGoMessage()
    }

    private fun onHintAction() {
        viewModel.onRecoverMultichannelSignature()
    }

    /**
     * Values are read in the order of editTexts, which follows positions. With positions [3, 1],
     * the first value comes from the third field and the second from the first field.
     */
    private fun onSignClick() {
        if (allFilled) {
            showPositionValues(editTexts.map { it.text.toString() }, positions)
        } else {
            GenericDialogFragment().run {
                setShowCloseButton(false)
                setCancelable(false)
                setDescriptionText(stringProvider.getString(StringIds.sign_incomplete_description))
                setPositiveText(stringProvider.getString(StringIds.sign_incomplete_button))
                setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
                setPositiveCallback {
                    dismissAllowingStateLoss()
                }
                showDialogSafely(this, this@LisboaOperativeSignatureStepFragment.childFragmentManager)
            }
        }
    }

    /**
     * Returning true consumes the IME action. While fields are still empty this returns false, so
     * the keyboard's default Next/Done handling goes ahead.
     */
    private fun onEditorAction(
        view: TextView,
        actionId: Int
    ): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                if (allFilled) {
                    showPositionValues(editTexts.map { it.text.toString() }, positions)
                }
                allFilled
            }

            else -> false
        }
    }

    /**
     * isActivated is true while fields are incomplete, which matches the initial true set in
     * bindHeader; the header image shows the icon chosen by onFilledStateChanged.
     */
    private fun updateSignButton(drawable: VectorDrawableCompat?, allFilled: Boolean) {
        with(binding) {
            signActionButton.isActivated = !allFilled
            operativeHeader.operativeHeaderImage.setImageDrawable(drawable)
            operativeHeader.operativeHeaderImage.isVisible = true
        }
    }

    /**
     * A blocked signature gets its own dialog, whose close action cancels the step directly
     * without passing through handleError.
     */
    private fun showErrorDialog(
        errorType: ScaErrorInfo,
        errorMessage: String?
    ) {
        when (errorType) {
            ScaErrorInfo.ErrorBlocked -> {
                val fragment = BlockSignNewDialogFragment()
                fragment.setCloseAction { requestSignature() }
                showDialogSafely(fragment, childFragmentManager)
            }

            else -> showGenericError(errorType, errorMessage)
        }
    }

    /**
     * The description prefers the localized server message and falls back to the error type's own
     * description when localize yields null. Both the positive and the dismiss callback run
     * handleError, so either way out of the dialog resolves the error the same way.
     */
    private fun showGenericError(errorType: ScaErrorInfo, errorMessage: String?) {
        GenericDialogFragment().run {
            setImageRes(DrawableIds.ic_error_empty_icon)
            setShowCloseButton(errorType.showClose)
            setCancelable(false)
            setTitleText(stringProvider.getString(errorType.title))
            setDescriptionText(stringProvider.localize(errorMessage) ?: stringProvider.getString(errorType.description))
            setPositiveText(stringProvider.getString(errorType.redButtonText))
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
            setPositiveCallback {
                handleError(errorType)
                dismissAllowingStateLoss()
            }
            setPositiveCallbackForDismiss {
                handleError(errorType)
                dismissAllowingStateLoss()
            }
            showDialogSafely(this, this@LisboaOperativeSignatureStepFragment.childFragmentManager)
        }
    }

    /**
     * Collection is tied to the view lifecycle scope, so it stops when the view is destroyed and
     * restarts with a new view.
     */
    private fun attachObservers() {
        viewModel.events.onEach(::renderEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Once every enabled field is filled, focus is cleared from all fields. The icon switches
     * between the enabled and disabled variants of the action button.
     */
    override fun onFilledStateChanged(allFilled: Boolean) {
        this.allFilled = allFilled

        val iconRes = if (allFilled) {
            allEditTexts.forEach { editText ->
                editText.clearFocus()
            }
            DrawableIds.ic_sing_operative_action_button
        } else {
            DrawableIds.ic_sing_operative_action_button_disable
        }

        updateSignButton(getVectorDrawable(iconRes), allFilled)
    }

    /**
     * Entry point for subclasses. Excepted calls onExcepted with no vibration or dialog.
     * ServiceFault vibrates and shows the server text. Every other type vibrates and passes null,
     * so the dialog falls back to the error type's description.
     */
    protected fun onScaError(
        errorType: ScaErrorModel,
        errorDesc: String?
    ) {
        when (errorType) {
            is CoreScaErrorModel.Excepted -> onExcepted()

            is CoreScaErrorModel.ServiceFault -> {
                VibrationUtils.vibrate(requireContext(), VibrationType.OPERATIVE_KO)
                showErrorDialog(ScaErrorInfo.from(errorType), errorDesc)
            }

            else -> {
                VibrationUtils.vibrate(requireContext(), VibrationType.OPERATIVE_KO)
                showErrorDialog(ScaErrorInfo.from(errorType), null)
            }
        }
    }

    private fun requestSignature() {
        controller.endWith(OperativeState.Cancelled())
    }

    /**
     * getOrNull ignores lengths above eight instead of throwing; fields past length keep their
     * current visibility.
     */
    private fun showEditTexts(length: Int) {
        for (i in 0 until length) {
            allEditTexts.getOrNull(i)?.isVisible = true
        }
    }

    /**
     * Positions and length come from the model and must be set up after onViewCreated has filled
     * allEditTexts.
     */
    protected fun renderSignature(signature: SignatureScaModel) {
        positions = signature.positions
        setupSignature(signature.length, signature.positions, buildPositionsTitle(signature.positions))
    }

    /**
     * Positions are 1-based: position 3 selects allEditTexts[2]. A value outside 1..8 makes the
     * lookup throw.
     */
    private fun setupSignature(
        length: Int,
        positions: List<Int>,
        title: CharSequence
    ) {
        this.positions = positions
        showEditTexts(length)
        binding.signFormTitle.text = title
        val editTextList = positions.map { position ->
            val editText = allEditTexts[position - 1]
            editText.isEnabled = true
            editText
        }
        // Must be assigned before the loop below, because each SignFieldWatcher is built with this
        // list.
        editTexts = editTextList

        // The branch follows isEnabled, which the map above set to true for each requested
        // position. Fields outside the selection show a fixed "*", cannot take focus and use the
        // disabled size and color.
        allEditTexts.forEachIndexed { idx, editText ->
            TextViewCompat.setTextAppearance(editText, DialogStyles.sign_field_style)
            // Gives the last visible field its end background. With length 8, only index 7
            // matches.
            if (idx == length - 1) {
                editText.setBackgroundResource(DrawableIds.blackbox_8positions_04)
            }
            editText.transformationMethod = PasswordMaskTransformation(editText.isEnabled)
            if (editText.isEnabled) {
                editText.setCallback(SignFieldWatcher(editTexts, this))
                editText.setTextSizeRes(DimenIds.sign_field_text_size)
            } else {
                editText.setTextSizeRes(DimenIds.sign_field_disabled_text_size)
                editText.setText("*")
                editText.isFocusable = false
                editText.setTextColorRes(ColorIds.sign_field_disabled_text_color)
            }

            // The listener captures idx and length, so the focus background stays consistent with
            // the layout from this render.
            editText.setOnFocusChangeListener { view, hasFocus ->
                updateEditTextBackground(idx, length, view, hasFocus)
            }
        }

        setupEditTexts()
    }

    /**
     * Chooses a start, end or middle background by index. With length 8, index 0 uses the 01
     * drawables, index 7 the 04 drawables and indices 1 to 6 the 02 drawables. With length 1,
     * index 0 matches the first branch and gets 01.
     */
    private fun updateEditTextBackground(
        index: Int,
        length: Int,
        view: View,
        hasFocus: Boolean
    ) {
        val backgroundRes = when (index) {
            0 -> if (hasFocus) DrawableIds.blackbox_8positions_focus_01 else DrawableIds.blackbox_8positions_01
            length - 1 -> if (hasFocus) {
                DrawableIds.blackbox_8positions_focus_04
            } else {
                DrawableIds.blackbox_8positions_04
            }

            else -> if (hasFocus) DrawableIds.blackbox_8positions_focus_02 else DrawableIds.blackbox_8positions_02
        }

        view.setBackgroundResource(backgroundRes)
    }

    /**
     * Each position becomes one numeric replacement in the format string, so positions [2, 5, 7]
     * pass three arguments in that order.
     */
    private fun buildPositionsTitle(positions: List<Int>): CharSequence =
        stringProvider.formatString(
            StringIds.positions_title_format,
            *positions.map { pos -> StringReplacement.forNumber().withNumber(pos) }.toTypedArray()
        )
}
