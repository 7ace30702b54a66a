/*
 * Shows a loading container as a dialog that does not close on back; the back press is handed to a
 * BackPressedViewModel owned by the parent fragment. The layout is passed to the DialogFragment
 * constructor, so the base onCreateView inflates it. Once the view exists, the status bar is
 * styled light and the content is pushed below it.
 */
package com.calnono.one.dalvonia.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.BackPressedViewModel
import com.calnono.one.dalvonia.DalvoniaLayoutIds
import com.calnono.one.dalvonia.databinding.OperativeLoadingContainerDialogBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import commonview.DialogHelper
import app.common.view.getFragmentStatusBarHeight
import app.activity.result.DialogStyles
import app.util.android.StatusBarStyler

class OperativeLoadingContainerDialogFragment : DialogFragment(
    DalvoniaLayoutIds.layoutOperativeLoadingContainer
) {

    private val binding by FragmentViewBindingDelegate(this, OperativeLoadingContainerDialogBinding::class.java)
    /**
     * The owner is requireParentFragment(), so this dialog must be shown from a child fragment
     * manager; otherwise the first access throws IllegalStateException.
     */
    private val viewModel by viewModels<BackPressedViewModel>({ requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), DialogStyles.dialogTheme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                DialogHelper.onTouch(this)
                return super.dispatchTouchEvent(ev)
            }

            // super is not called, so back never dismisses the dialog; only the view model reacts.
            override fun onBackPressed() {
                viewModel.invokeBackPressed()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        DialogHelper.attach(this)
        DialogHelper.detach(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        // Top padding equals the status bar height, so the content starts below the status bar.
        binding.contentContainer.setPadding(0, getFragmentStatusBarHeight(), 0, 0)
    }

}
