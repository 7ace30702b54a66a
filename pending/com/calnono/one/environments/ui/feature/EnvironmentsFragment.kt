/*
 * Shows the selected environment and the selected public file from EnvironmentViewModel in two
 * text views. Tapping the content area opens EnvironmentSelectorDialogFragment. Data flows one
 * way: the view model's two observed values set the title and footer text, and the tap only opens
 * the dialog.
 */
package com.calnono.one.environments.ui.feature

import labels.CodedLabel
import injection.config.AppScope as b_2
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.environments.databinding.FragmentEnvironmentContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.squareup.anvil.annotations.ContributesMultibinding
import app.viewmodel2.ViewModelFactory
import com.calnono.one.pl.app.R
import app.common.view.setDefaultThrottledClickListener

/**
 * The constructor takes the view model factory, so whatever creates this fragment, such as
 * EnvironmentsFragment_Factory, must pass that factory in.
 */
@ContributesMultibinding(scope = b_2::class, boundType = Fragment::class)
class EnvironmentsFragment constructor(
    private val viewModelFactory: ViewModelFactory
) : Fragment(R.layout.fragment_environment_container) {

    private val binding by FragmentViewBindingDelegate(this, FragmentEnvironmentContainerBinding::class.java)

    private val viewModel: EnvironmentViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setDefaultThrottledClickListener(binding.contentLayout) {
            showEnvironmentSelector(it)
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not written after that.
        viewModel.selectedEnvironment.observe(viewLifecycleOwner) { it ->
            bindCurrentName(it)
        }

        viewModel.selectedPublicFile.observe(viewLifecycleOwner) { codedLabel ->
            bindPendingName(codedLabel)
        }

    }

    private fun bindCurrentName(codedLabel: CodedLabel) {
        binding.titleText.text = codedLabel.name
    }

    private fun bindPendingName(codedLabel: CodedLabel) {
        binding.footerText.text = codedLabel.name
    }

    private fun showEnvironmentSelector(view: View) {
        val envSelector = EnvironmentSelectorDialogFragment()
        // The child fragment manager ties the dialog's lifecycle to this fragment.
        envSelector.show(childFragmentManager, null)
    }

    companion object

}
