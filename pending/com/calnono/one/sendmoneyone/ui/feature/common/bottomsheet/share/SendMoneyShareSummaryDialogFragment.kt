/*
 * Shows a full-screen, title-less dialog that displays a loader as soon as its view exists, and
 * turns the share summary items it is given into a shared image. Its dependencies are injected in
 * onAttach from the application's component, so they must be in place before onViewCreated shows
 * the loader. A caller passes the items to addShareSummaryItems, which renders them and waits
 * briefly. It then captures the summary container as a bitmap off the main thread, hides the
 * loader and hands the bitmap to the share manager on the main thread. A back press, or an
 * activity result with request code 600, closes the dialog.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.sendmoneyone.ui.databinding.TransferOneShareSummaryDialogFragmentBinding
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import app.sendmoney.mapping.TransferItemsMapper
import component.ComponentProvider
import dialogsize.setSize
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.transfer.periodicity.PeriodicityDescriptionProvider
import res.LayoutIds
import app.bitmap.BitmapCapturer
import share.ShareableManager
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import summary.ShareDetailItem
import app.activity.result.DialogStyles
import app.viewmodel2.ViewModelFactory

abstract class SendMoneyShareSummaryDialogFragment :
    DialogFragment(),
    BackPressHandler,
    StoreHolder,
    PeriodicityDescriptionProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var shareableManager: ShareableManager

    @Inject
    lateinit var bitmapCapturer: BitmapCapturer

    /**
     * store, stringLoader and timeManager override members of the implemented interfaces, so
     * injection fills what those interfaces expect.
     */
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var accountFormatter: AccountTextFormatter

    @Inject
    lateinit var operativeDecorator: SendMoneyViewHelper

    @Inject
    lateinit var transferItemsMapper: TransferItemsMapper

    @Inject
    override lateinit var stringLoader: LocalizedStrings

    @Inject
    override lateinit var timeManager: TimeManager

    /**
     * Binding is read lazily through the delegate, so binding members are only usable while the
     * fragment's view exists.
     */
    private val binding by FragmentViewBindingDelegate(this, TransferOneShareSummaryDialogFragmentBinding::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Window setup runs here because Window.requestFeature must happen before the dialog's
        // content is set, and the view returned below becomes that content.
        val view = inflater.inflate(LayoutIds.transfer_one_share_summary_dialog_fragment, container, false)
        setupDialogWindow()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A delay of 0 shows the loader at once; it stays up until addShareSummaryItems hides it
        // after the capture.
        loadingFragmentManager.showLoading(this, delay = 0)
    }

    override fun handlesBackPress(): Boolean {
        // Back always closes the whole dialog instead of passing the press on.
        dismiss()
        return true
    }

    /**
     * Needs the view to exist, since it touches binding; call it after onViewCreated, while the
     * loader is showing.
     */
    fun addShareSummaryItems(shareSummaryList: List<ShareDetailItem>) {
        binding.shareSummary.apply {
            setListItems(shareSummaryList)
            // lifecycleScope resolves to the fragment here, so the capture and share are cancelled
            // if the fragment is destroyed before they finish.
            lifecycleScope.launch(Dispatchers.IO) {
                // The 300 ms pause gives the newly set list items time to lay out before the
                // bitmap is taken; without it the capture may miss them.
                delay(300L)
                val bitmap = bitmapCapturer.captureBitmap(containerView)
                // Hiding the loader and starting the share touch UI, so they are switched back to
                // the main thread.
                withContext(Dispatchers.Main) {
                    loadingFragmentManager.hideLoading(this@SendMoneyShareSummaryDialogFragment)
                    shareableManager.share(
                        this@SendMoneyShareSummaryDialogFragment,
                        bitmap,
                    )
                }
            }
        }
    }

    @Suppress("FragmentGetContextCall")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component
        val simpleName = SendMoneyFragmentInjector::class.java.simpleName
        // The sequence holds only the application context; if it is not a ComponentProvider, or
        // its component is not a SendMoneyFragmentInjector, error throws IllegalStateException and
        // attachment fails.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        // Fills every @Inject field; reading one of those lateinit fields before this runs throws
        // UninitializedPropertyAccessException.
        injector.inject(this)
    }

    private fun setupDialogWindow() {
        // With no dialog, none of the sizing or window styling below is applied.
        dialog?.let {
            StatusBarStyler.setDialogLightStatusBar(it, true)
            setSize(width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setWindowAnimations(DialogStyles.windowAnimations)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 600) {
            dismiss()
        }
    }
}
