/*
 * Shows a full-screen dialog that summarises a standing order being removed, then captures its
 * content as a bitmap and passes it to a share flow. Fields are injected in onAttach, the window
 * is styled in onCreateView, and onViewCreated fills every text field from the injected summary
 * model. Bank icons for both accounts load on the IO dispatcher and are combined into one pair.
 * Once that pair arrives the icons are set, and after a short pause the screenshot is taken and
 * shared, which also hides the loader shown at the start of binding. An activity result with
 * request code 600 closes the dialog.
 */
package com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.summary

import share.ShareableManager

import app.bitmap.BitmapCapturer
import app.datetime.formatDateText
import extensions.applyDialogStyle
import extensions.formatAmount
import extensions.iconUrlForBank
import app.common.view.maskedLastFour
import extensions.show
import app.resources5.LocalizedStrings
import localization.RStrings
import app.sendmoney.inject.SendMoneyInjector
import app.util.android.StringUtils2 as StringUtils
import component.ComponentProvider
import standingorder.StandingOrderDetailModel

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.ui.R
import com.calnono.one.sendmoney.ui.databinding.DialogFragmentRemoveStandingOrderShareSummaryBinding
import com.calnono.one.strings.StringReplacement

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RemoveStandingOrderShareSummaryDialogFragment : DialogFragment() {

    /**
     * The binding is resolved through the delegate, so it may only be read while the fragment's
     * view exists, from onViewCreated onward.
     */
    private val binding: DialogFragmentRemoveStandingOrderShareSummaryBinding
            by FragmentViewBindingDelegate(this, DialogFragmentRemoveStandingOrderShareSummaryBinding::class.java)

    @Inject lateinit var loadingFragmentManager: LoadingFragmentManager
    @Inject lateinit var timeManager: TimeManager
    @Inject lateinit var stringResources: LocalizedStrings
    @Inject lateinit var imageManager: ImageManager
    @Inject lateinit var shareManager: ShareableManager
    @Inject lateinit var screenshotManager: BitmapCapturer
    /**
     * Every value shown comes from this injected model rather than from fragment arguments.
     */
    @Inject lateinit var summary: StandingOrderDetailModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the application context and asks it, as a ComponentProvider, for its component.
        // The component is kept only if it is a SendMoneyInjector, and is then used to fill the
        // @Inject fields. Any other outcome throws, so no lateinit field is ever read while unset.
        sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
            ?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} " +
                    "in the ApplicationComponent. If you're using a dagger.Subcomponent, " +
                    "you probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_fragment_remove_standing_order_share_summary, container, false)
        // The DialogFragment's dialog already exists by the time onCreateView runs, so the window
        // settings below apply to it.
        configureWindow()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }

    private fun bindData() {
        // The loader is hidden only in shareScreenshot. If typeOfTransfer is null, the let block
        // below is skipped, so no field is set and the icon and share step never starts.
        loadingFragmentManager.showLoading(this)
        summary.run {
            typeOfTransfer?.let { transferType ->
                binding.labelOne.text = stringResources.formatString(
                    RStrings.Standingorders_summary_title_success,
                    StringReplacement.forName().withText(holder)
                )
                binding.titleOne.text = amount.formatAmount(
                    scale = TypeScale.HALF_SCALED
                )

                // The placeholder is used only when toSentenceCase returns null. The placeholder
                // chosen depends on whether the order is periodic or scheduled.
                val concept = StringUtils.toSentenceCase(subject)
                    ?: stringResources.getString(
                        when (transferType) {
                            StandingOrderType.PERIODIC -> RStrings.Wallets_create_form_points_placeholder
                            StandingOrderType.SCHEDULED -> RStrings.Standingorders_form_concept_placeholder
                        }
                    )
                val type = when (transferType) {
                    StandingOrderType.PERIODIC -> stringResources.getString(RStrings.Standingorders_form_type_recurrent)
                    StandingOrderType.SCHEDULED -> stringResources.getString(RStrings.Standingorders_form_type_single)
                }
                val dateLabel = when (transferType) {
                    StandingOrderType.PERIODIC -> stringResources.getString(RStrings.Standingorders_summary_date_label_periodic)
                    StandingOrderType.SCHEDULED -> stringResources.getString(RStrings.Standingorders_summary_date_label_scheduled)
                }
                binding.labelFour.text = concept
                binding.valueTen.text = type

                // Any periodicity not listed, including a null periodicityType, reaches the else
                // branch, so valueFive gets null text.
                val periodicity = when (periodicityType) {
                    PeriodicityType.WEEK -> stringResources.getString(RStrings.Standingorders_periodicity_weekly)
                    PeriodicityType.TRIMONTHLY -> stringResources.getString(RStrings.Standingorders_periodicity_every_3_motnhs)
                    PeriodicityType.BIMONTHLY -> stringResources.getString(RStrings.Standingorders_periodicity_every_2_motnhs)
                    PeriodicityType.MONTHLY -> stringResources.getString(RStrings.Standingorders_periodicity_monthly)
                    PeriodicityType.FIXED -> stringResources.getString(RStrings.Standingorders_periodicity_fixed_date)
                    PeriodicityType.OTHER -> stringResources.getString(RStrings.Standingorders_periodicity_characteristic)
                    PeriodicityType.ANNUAL -> stringResources.getString(RStrings.Months_annual)
                    PeriodicityType.HALF_YEARLY -> stringResources.getString(RStrings.Months_semiannual)
                    else -> null
                }
                binding.valueFive.text = periodicity


                binding.valueSeven.text = dateLabel
                // The start date is formatted with the TimeFormat.DD7MM7YYYY pattern.
                binding.valueEight.text = timeManager.formatDateText(startDate, TimeFormat.DD7MM7YYYY, stringResources)

                binding.valueOne.text = creditorAccount.maskedLastFour()
                binding.valueThree.text = debtorAccount.maskedLastFour()

                // The coroutine is tied to the view's lifecycle, so loading the icons stops if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    combine(
                        flow {
                            // The loaded bitmap may be null, and the collect block below handles
                            // that case.
                            val bankIconUrl = creditorAccount.iconUrlForBank().orEmpty()
                            val testIcon = imageManager.loadBitmapAbsolute(bankIconUrl)
                            emit(testIcon)
                        },
                        flow {
                            val bankIconUrl = debtorAccount.iconUrlForBank().orEmpty()
                            val testIcon = imageManager.loadBitmapAbsolute(bankIconUrl)
                            emit(testIcon)
                        }
                    ) { test1, test2 ->
                        test1 to test2
                    }.flowOn(Dispatchers.IO)
                        .collect {
                            val (creditorIcon, debtorIcon) = it
                            // A missing icon hides its ImageView rather than leaving an empty slot
                            // in the captured image.
                            if (creditorIcon == null) binding.iconThree.visibility = View.GONE
                            else binding.iconThree.setImageBitmap(creditorIcon)
                            if (debtorIcon == null) binding.iconFour.visibility = View.GONE
                            else binding.iconFour.setImageBitmap(debtorIcon)
                            // The 300 ms pause gives the newly set bitmaps a chance to be drawn
                            // before the content is captured.
                            delay(300)
                            shareScreenshot()
                        }
                }

                val dateRange = endDate?.let { endDate ->
                    // Years from 2100 on mean the order has no end date
                    val endYear = timeManager.formatDateText(endDate, TimeFormat.YYYY, stringResources).toInt()
                    val endDateText = if (endYear >= 2100) {
                        stringResources.getString(RStrings.Standingorders_form_dates_no_indefinite).toString()
                    } else {
                        timeManager.formatDateText(endDate, TimeFormat.DD_MMM_YYYY, stringResources)
                    }
                    timeManager.formatDateText(startDate, TimeFormat.DD_MMM_YYYY, stringResources) +
                        " - " +
                        endDateText
                }
                // Only periodic orders show the range. For scheduled orders valueSix keeps
                // whatever state the layout gives it, and a null endDate sets null text.
                if (typeOfTransfer == StandingOrderType.PERIODIC) {
                    binding.valueSix.text = dateRange
                    binding.valueSix.show()
                }
            }
        }
    }

    private fun configureWindow() {
        applyDialogStyle(this)
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    private fun shareScreenshot() {
        // The capture runs on IO and share runs back on Main. This uses the fragment's own scope,
        // not the view's scope.
        lifecycleScope.launch(Dispatchers.IO) {
            val screenshot = screenshotManager.captureBitmap(binding.contentLayout)
            withContext(Dispatchers.Main) {
                shareManager.share(this@RemoveStandingOrderShareSummaryDialogFragment, screenshot)
            }
        }
        // This line runs right after the launch and does not wait for the capture or the share to
        // finish.
        loadingFragmentManager.hideLoading(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 600 dismisses the dialog, and any other code is ignored.
        when (requestCode) {
            600 -> {
                dismiss()
            }
        }
    }
}
