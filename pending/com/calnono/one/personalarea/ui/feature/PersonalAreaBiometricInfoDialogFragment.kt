/*
 * Shows a biometric information dialog whose texts come from an injected LocalizedStrings and
 * whose two tappable views both close it. onAttach pulls dependencies from the application's
 * PersonalAreaComponent, so stringProvider is ready before onViewCreated fills the texts. The view
 * is inflated in onCreateView, and binding reads it through bindingDelegate. Only the action
 * button runs dismissCallback before dismissing.
 */
package com.calnono.one.personalarea.ui.feature

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.activity.result.DialogStyles
import viewutils.PersonalSummaryTrackers
import app.common.view.setDefaultThrottledClickListener
import component.ComponentProvider
import app.personalarea.di.PersonalAreaComponent
import layouts.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.util.android.StatusBarStyler
import com.calnono.one.personalarea.ui.databinding.DialogPersonalAreaBiometricInfoBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.strings.StringReplacement
import javax.inject.Inject

class PersonalAreaBiometricInfoDialogFragment : DialogFragment() {

    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        DialogPersonalAreaBiometricInfoBinding::class.java
    )

    private val binding: DialogPersonalAreaBiometricInfoBinding by bindingDelegate

    /**
     * The action button runs this once before dismissing; when it is null, the tap only dismisses.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Set by injectDependencies in onAttach; because it is lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var stringProvider: LocalizedStrings

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    private fun injectDependencies() {
        val application = this.requireContext().applicationContext
        // Looks up the personal area component exposed by the application
        val component = sequenceOf(application)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is PersonalAreaComponent } as? PersonalAreaComponent
        // The lookup gives null when the application is not a ComponentProvider or its component
        // is not a PersonalAreaComponent. Attaching then fails here with a named message, not
        // later with an uninitialized lateinit error.
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for ${simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${simpleName}>()`."
            )
        }
        component.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog only takes the DEFAULT_DIALOG_STYLE theme here; its layout and window styling
        // are applied later, in onCreateView and configureWindow.
        return Dialog(cb(), DialogStyles.DEFAULT_DIALOG_STYLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, because the fragment framework adds a DialogFragment's
        // view to the dialog itself.
        val view: View = inflater.inflate(LayoutIds.dialog_personal_area_biometric_info, container, false)
        PersonalSummaryTrackers.attach(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configureWindow needs the dialog made in onCreateDialog, and bindTexts needs
        // stringProvider from onAttach; both steps run before this callback.
        configureWindow()
        bindTexts()
        bindListeners()
    }

    private fun configureWindow() {
        // ColorDrawable(0) is a fully transparent colour, so the window draws nothing behind the
        // inflated layout.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(0))
        StatusBarStyler.setDialogLightStatusBar(this@PersonalAreaBiometricInfoDialogFragment.requireDialog(), true)
    }

    private fun bindListeners() {
        binding.apply {
            actionButton.setOnClickListener { onPrimaryClick() }
            // Unlike actionButton, firstText closes the dialog without running dismissCallback.
            firstText.setDefaultThrottledClickListener { onSecondaryClick() }
        }
    }

    private fun bindTexts() {
        with(binding) {
            // secondText and thirdText fill their templates with the same
            // biometric_info_replacement string, while footerText and actionButton take plain
            // strings.
            thirdText.text = stringProvider.formatString(ResourceIds2.biometric_info_third_text,
                StringReplacement.forValue().withText(stringProvider.getString(ResourceIds2.biometric_info_replacement))
            )
            footerText.text = stringProvider.getString(ResourceIds2.biometric_info_footer_text)
            secondText.text = stringProvider.formatString(ResourceIds2.biometric_info_second_text,
                StringReplacement.forValue().withText(stringProvider.getString(ResourceIds2.biometric_info_replacement))
            )
            actionButton.text = stringProvider.getString(ResourceIds2.biometric_info_action_button)
        }
    }

    private fun onPrimaryClick() {
        invokeCallbackAndDismiss()
    }

    private fun onSecondaryClick() {
        dismissAllowingStateLoss()
    }

    private fun invokeCallbackAndDismiss() {
        // The callback runs before dismissal, while the fragment is still attached.
        // dismissAllowingStateLoss lets the dismiss go through even after the host's state has
        // been saved.
        dismissCallback?.invoke()
        dismissAllowingStateLoss()
    }
}
