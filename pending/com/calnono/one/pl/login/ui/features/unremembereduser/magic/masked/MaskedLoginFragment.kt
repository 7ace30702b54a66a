/*
 * Runs a masked-password login screen whose input fields are built from the password mask of a
 * login model that the view model delivers. onAttach injects dependencies and creates the view
 * model, and onViewCreated wires listeners and starts collecting three view-model flows. A loaded
 * login state stores maskInfo and builds the fields. Each code change enables or disables the
 * button, and a click sends the entered mask back to the view model. isMasked, set by
 * showSecureImage, decides whether keyboard changes also toggle the secure image.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.masked

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.ViewModelProvider
import com.calnono.one.pl.domain.tracker.TrackerTagPoland
import com.calnono.one.pl.login.ui.R
import com.calnono.one.pl.login.ui.databinding.FragmentMaskedLoginBinding
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.BaseMagicViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.util.TimeImageAndGreetings
import component.ComponentProvider
import app.util.android.KeyboardUtils
import login.di.LoginInjector
import app.login.model.LoginModel
import app.passwordmask.PasswordBits
import app.text12.TextScaleHelper
import app.common.view.SoftKeyboardObserver
import app.common.view.setDefaultThrottledClickListener

class MaskedLoginFragment : BaseMagicFragment() {

    private val binding: FragmentMaskedLoginBinding by
        FragmentViewBindingDelegate(this, FragmentMaskedLoginBinding::class.java)

    private lateinit var viewModel: MaskedMagicViewModel
    /**
     * Assigned only when a LoginStateLoaded arrives, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var maskInfo: LoginModel

    /**
     * Lazy, so requireContext runs on first use rather than at construction, when no context is
     * attached yet.
     */
    private val accessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the login injector from the first component provided by the application context
        var injector: LoginInjector? = null
        // The sequence holds exactly one candidate, the application context, so the loop checks it
        // once.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            injector = (candidate as? ComponentProvider)?.component as? LoginInjector
            if (injector != null) break
        }
        // Attachment fails outright if the application component does not expose a LoginInjector.
        if (injector == null) {
            val simpleName = LoginInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        // Created after inject(this) and scoped to this fragment, with resourceProvider used as
        // the factory.
        viewModel = ViewModelProvider(
            this, resourceProvider
        ).get(MaskedMagicViewModel::class)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_masked_login, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts with the button disabled until onCodeChanged reports a complete
        // code.
        setButtonEnabled(false)
    }

    override fun onStart() {
        super.onStart()
        updateGreeting()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? LoginContainerFragment)?.startBackgroundAnimation()
        setupListeners()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.state.collectInLifeCycle(this) {
            forwardUiEvent(it)
        }
        viewModel.events.collectInLifeCycle(this) {
            forwardNavigation(it, true)
        }
        viewModel.loginState.collectInLifeCycle(this) {
            forwardLoginState(it)
        }
    }

    /**
     * isActivated is kept equal to isEnabled so both view states always match.
     */
    private fun setButtonEnabled(isButtonActive: Boolean) = with(binding) {
        with(button) {
            isEnabled = isButtonActive
            isActivated = isButtonActive
        }
    }

    private fun setupMaskCodeView() = with(binding) {
        // Builds one input field per entry in the mask bit list.
        inputMaskCodeView.buildFields(PasswordBits.toPasswordMaskBits(maskInfo.passwordMask).toList())
        inputMaskCodeView.setOnCodeChangedListener(::onCodeChanged)
        // Once every field is filled, the keyboard is hidden unless accessibility services are on.
        inputMaskCodeView.setOnAllCharsCompletedListener(::hideKeyboardIfDisabled)
    }

    private fun setupListeners() = with(binding) {
        // The keyboard observer handle goes to setCloseable, and each open or close calls
        // updateLoadingState with the opened flag.
        setCloseable(SoftKeyboardObserver.observeFragmentKeyboard(this@MaskedLoginFragment) { opened ->
            updateLoadingState(this, opened)
        })
        // Unlike the three listeners below, this click is not throttled.
        button.setOnClickListener {
            initSession(this, it)
        }
        imageView.setDefaultThrottledClickListener { onCancelClick(it) }
        fourthTextView.setDefaultThrottledClickListener { onHelpClick(it) }
        textView.setDefaultThrottledClickListener { onContactClick(it) }
    }

    private fun updateGreeting() {
        binding.thirdTextView.text = getString(TimeImageAndGreetings().getGreetingResId(flowCoordinator))
    }

    private fun forwardLoginState(state: BaseMagicViewModel.LoginState) = when (state) {
        is BaseMagicViewModel.LoginState.LoginStateLoading -> Unit
        is BaseMagicViewModel.LoginState.LoginStateLoaded -> {
            // maskInfo must be stored before setupMaskCodeView, which reads it; LoginStateLoading
            // is ignored.
            maskInfo = state.loginModel
            setupMaskCodeView()
        }
    }

    private fun onCodeChanged(pair: Pair<String, Boolean>) {
        // Only the Boolean half of the pair is used; the code text itself is not read here.
        setButtonEnabled(pair.second)
    }

    private fun onCancelClick(view: View) {
        restoreToolbar()
    }

    private fun onHelpClick(view: View) {
        showHelpDialog()
    }

    private fun onContactClick(view: View) {
        showErrorDialog(ehCode = R.string.etl_9999)
    }

    private fun showHelpDialog() {
        sheetNavigator.loadStandardLogin(parentFragmentManager)
    }

    private fun initSession(binding: FragmentMaskedLoginBinding, view: View) = with(binding) {
        KeyboardUtils.hideSoftInput(requireContext(), view.windowToken)
        // The mask is read from the view at click time, after the keyboard is hidden.
        viewModel.onMagicChanged(inputMaskCodeView.magicMask)
        analyticsTracker.trackEvent(
            TrackerTagPoland.LoginMagicMaskedAnalytics.SetUp.screenName,
            "click_init_session"
        )
    }

    private fun hideKeyboardIfDisabled() {
        // With accessibility enabled, the keyboard is left open.
        if (!accessibilityManager.isEnabled) {
            KeyboardUtils.hideSoftInput(requireContext(), view?.windowToken)
        }
    }

    private fun updateLoadingState(binding: FragmentMaskedLoginBinding, isLoginLoaded: Boolean) =
        with(binding) {
            // Keyboard open (true) hides the greeting, secure image and layout; keyboard closed
            // (false) shows them again and also clears editText focus.
            thirdTextView.visibility = if (isLoginLoaded) View.GONE else View.VISIBLE
            // Touched only when a secure image was shown, so a screen without one never makes
            // thirdImageView visible here.
            if (isMasked) thirdImageView.visibility =
                if (isLoginLoaded) View.GONE else View.VISIBLE
            linearLayout.visibility = if (isLoginLoaded) View.GONE else View.VISIBLE
            if (!isLoginLoaded) {
                editText.clearFocus()
            }
        }

    override fun showSecureImage(secureImageBase64: String?) = with(binding) {
        loadSecureImage(thirdImageView, secureImageBase64, true)
        // true only for a non-null, non-empty string; both null and "" leave isMasked false.
        isMasked = !secureImageBase64.isNullOrEmpty()
    }

    override fun showUserName(userName: String?) = with(binding) {
        editText.setText(userName)
        // Letter spacing is computed from the same userName, which may be null.
        editText.letterSpacing = TextScaleHelper.calculateLetterSpacing(requireContext(), userName)
    }
}
