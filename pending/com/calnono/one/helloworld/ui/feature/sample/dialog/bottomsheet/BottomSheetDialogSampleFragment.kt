/*
 * Shows a screen whose throttled button opens a bottom sheet dialog. The sheet takes its title
 * from a text input and its items from the view model's createOptions, which receives the
 * option-count input. Injection runs in onAttach, so viewModelFactory is set before onViewCreated
 * builds the view model with it. Picking an item shows a toast with its position and closes the
 * sheet.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentBottomSheetDialogSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.dialog.bottomsheet.BottomSheetAdapter
import com.calnono.one.presentation.view.dialog.bottomsheet.CustomBottomSheetDialogFragment
import app.activity.result.DrawableIds
import helloworld.di.HelloWorldFragmentInjector
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showToast
import injection.injectWithDaggerBindings
import javax.inject.Inject
import sample.dialog.RandomOptionsProvider
import app.viewmodel2.ViewModelFactory

class BottomSheetDialogSampleFragment : Fragment(R.layout.fragment_bottom_sheet_dialog_sample) {

    /**
     * Filled by injectWithDaggerBindings in onAttach; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding: FragmentBottomSheetDialogSampleBinding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetDialogSampleBinding::class.java
    )
    /**
     * Assigned in onViewCreated before the click listener is installed, so showOptionsSheet can
     * always read it.
     */
    private lateinit var viewModel: RandomOptionsProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectWithDaggerBindings<HelloWorldFragmentInjector>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so the same view model instance comes back for
        // this owner on later calls.
        viewModel = ViewModelProvider(this, viewModelFactory).get<RandomOptionsProvider>()
        binding.showButton.setDefaultThrottledClickListener {
            showOptionsSheet(binding, it)
        }
    }

    private fun showOptionsSheet(binding: FragmentBottomSheetDialogSampleBinding, view: View) {
        val bottomSheetDialog = CustomBottomSheetDialogFragment()

        with(bottomSheetDialog) {
            setTitle(binding.titleInput.text)
            setTitleVisible(true)
            setIconResId(DrawableIds.sampleIcon)
            setItems(
                viewModel.createOptions(binding.optionCountInput.text.toString().r()),
                OptionClickListener(this)
            )
            // The child fragment manager ties the sheet to this fragment's lifecycle, and the tag
            // names it within that manager.
            show(this@BottomSheetDialogSampleFragment.childFragmentManager, "BottomSheetDialogExample")
        }
    }

    /**
     * Keeps the sheet it acts on, so a tap on position 2 toasts "Option clicked: 2" and then
     * closes that sheet.
     */
    private class OptionClickListener(
        private val fragment: CustomBottomSheetDialogFragment
    ) : BottomSheetAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            fragment.showToast("Option clicked: $position")
            // Dismisses even after state has been saved, where a plain dismiss would throw.
            fragment.dismissAllowingStateLoss()
        }
    }

    companion object {
        val TAG: String = "BottomSheetDialogSampleFragment"
    }
}
