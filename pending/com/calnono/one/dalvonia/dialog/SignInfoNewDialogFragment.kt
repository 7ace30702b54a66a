/*
 * Shows a sign-information dialog with four localized texts and a single button that closes it.
 * Dependencies are injected in onAttach through the component found on the application context,
 * which must happen before onViewCreated reads stringLoader. The dialog uses the shared dialog
 * theme with a transparent window background, and its layout is inflated by hand in onCreateView.
 */
package com.calnono.one.dalvonia.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calnono.one.dalvonia.DalvoniaLayoutIds
import com.calnono.one.dalvonia.databinding.DialogSignInfoBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import commonview.DialogHelper
import app.activity.result.DialogStyles
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.ResourceIds2
import app.resources5.LocalizedStrings as StringLoader
import app.dalvonia.di.DalvoniaComponentInjector
import app.util.android.StatusBarStyler

class SignInfoNewDialogFragment : DialogFragment() {

    private val binding by FragmentViewBindingDelegate(this, DialogSignInfoBinding::class.java)

    /**
     * Set by injector.inject in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var stringLoader: StringLoader

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the dalvonia component exposed by the application context
        val injector = checkNotNull(
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? DalvoniaComponentInjector }
        ) {
            // Built only when the lookup fails, meaning the application context is not a
            // ComponentProvider or its component is not an DalvoniaComponentInjector.
            // checkNotNull then throws IllegalStateException with this text.
            val simpleName = DalvoniaComponentInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), DialogStyles.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment places the returned view itself.
        val view = inflater.inflate(
            DalvoniaLayoutIds.layoutSignInfo,
            container,
            false
        )
        DialogHelper.attach(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the window background so only the layout's own drawing shows; the safe call skips
        // this when the dialog has no window.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)

        binding.fifthText.text = stringLoader.getString(ResourceIds2.signInfoFifthText)
        binding.firstText.text = stringLoader.getString(ResourceIds2.signInfoFirstText)
        binding.secondText.text = stringLoader.getString(ResourceIds2.signInfoSecondText)
        binding.thirdText.text = stringLoader.getString(ResourceIds2.signInfoThirdText)
        // dismissAllowingStateLoss closes the dialog even after the host's state was saved, where
        // dismiss would throw IllegalStateException.
        binding.actionButton.setOnClickListener { dismissAllowingStateLoss() }
    }

}
