/*
 * Shows a dialog where the user picks an expenses budget with a number field and a seek bar, kept
 * in step both ways and limited to a minimum and maximum. Dependencies are injected in onAttach,
 * so the view model factories can be used once the view exists. The activity-scoped store view
 * model supplies the saved budget and does the save; the fragment-scoped expense view model holds
 * the general budget range and step size, and emits UI states that drive the field and slider.
 * Range limits come from the general budget when it is present, otherwise from the injected
 * limits.
 */
package com.calnono.one.expenses.ui.feature.budget

import analytics2.AnalyticsTracker
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.balance.MonthBalanceEntryModel
import budget.BudgetLimits
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.common.GeneralBudgetModel
import com.calnono.one.expenses.ui.databinding.DialogExpensesBudgetBinding
import com.calnono.one.expenses.ui.feature.expenses.ExpenseBudgetViewModel
import com.calnono.one.presentation.extension.TypeFormat
import component.ComponentProvider
import config.AppConfig
import dimensions.BudgetDimensions
import drawables.Drawables
import extensions.applyDialogBackground
import extensions.applyDialogStyle
import extensions.asMoneyString
import app.common.view.currencyIconForCode
import app.common.view.getVectorDrawable
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import expenses.budget.di.ExpensesBudgetInjector
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.lifecycle.TextChangedListener
import app.viewmodel2.ViewModelFactory

/**
 * Arguments written by newInstance decide where the window sits and which screen name is tracked.
 */
class ExpensesBudgetDialogFragment : DialogFragment() {

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var budgetLimits: BudgetLimits

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Assigned in onCreateView, so every helper that reads it must run after the view has been
     * inflated.
     */
    private lateinit var binding: DialogExpensesBudgetBinding
    /**
     * Shared with the host activity, so the stored budget and save results outlive this dialog.
     */
    private val storeBudgetViewModel: StoreBudgetViewModel by activityViewModels { viewModelFactory }
    private val expenseBudgetViewModel: ExpenseBudgetViewModel by viewModels { viewModelFactory }

    /**
     * Injection must finish here, before either view model delegate is first read, because both
     * delegates use the injected factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val simpleName = ExpensesBudgetInjector::class.java.simpleName
        // The application context must implement ComponentProvider and its component must be an
        // ExpensesBudgetInjector; otherwise attaching fails with the error below.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<ExpensesBudgetInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        injector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogExpensesBudgetBinding.inflate(inflater, container, false)
        applyDialogBackground()
        applyDialogStyle()
        // Window placement happens before the view is returned, while the dialog window already
        // exists.
        positionDialog()
        dialog?.setCanceledOnTouchOutside(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeState()
        setListeners()
        // The tag is only bundled when newInstance got a point, so a centred dialog tracks no
        // screen.
        arguments?.getString(ARG_TAG)?.let { tag ->
            tracker.trackScreen(tag)
        }

        // Every emitted saved budget registers a month-balance observer, which feeds the budget
        // and that month's expenses into recalculateBudget.
        storeBudgetViewModel.budgetFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                observeBudgetChanges(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun positionDialog() {
        // getInt returns 0 for a missing key, so 0 counts as absent; a point on the top or left
        // edge therefore falls back to the centred layout.
        val posX = arguments?.getInt(ARG_POSITION_X)?.takeIf { it != 0 }
        val posY = arguments?.getInt(ARG_POSITION_Y)?.takeIf { it != 0 }
        val displayMetrics = DisplayMetrics()
        requireDialog().window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        if (posX != null && posY != null) {
            val height = displayMetrics.heightPixels
            val offset = resources.getDimension(BudgetDimensions.dialogHeaderOffset) +
                    resources.getDimension(BudgetDimensions.dialogTopOffset)
            // Stops the dialog running off the bottom: with height 2000, offset 300 and posY 1800,
            // 2100 is over 2000, so y becomes 1700; with posY 1500 it stays 1500.
            val safePosY = (posY + offset).takeIf { it > height }?.let {
                (height - offset).toInt()
            } ?: posY
            dialog?.window?.run {
                setGravity(Gravity.TOP or Gravity.START)
                attributes?.x = posX
                attributes?.y = safePosY
            }
            binding.startIcon.setVisible()
        } else {
            val screenWidth = displayMetrics.widthPixels
            val dialogWidth =
                resources.getDimensionPixelSize(BudgetDimensions.dialogDimenWidth)
            dialog?.window?.run {
                // Centres horizontally: a 1080-pixel screen and 600-pixel dialog give x = 540 -
                // 300 = 240.
                val x = screenWidth / 2 - dialogWidth / 2
                val y = resources.getDimension(BudgetDimensions.dialogYOffset).toInt()
                setGravity(Gravity.TOP or Gravity.START)
                attributes?.x = x
                attributes?.y = y
            }
            binding.startIcon.setGone()
        }
    }

    /**
     * Shows the currency icon when the code maps to one, otherwise the currency code as
     * placeholder text, and sets the slider thumb drawable.
     */
    private fun updateAmountInput(currentBudget: AmountModel) = binding.run {
        val currencyIcon = CurrencyModel.currencyIconForCode(currentBudget.currency.code)
        currencyIcon?.let {
            amountInput.showRightIcon(it) {
                refreshAmountInput()
            }
        } ?: kotlin.run {
            amountInput.setRightPlaceholderDefault(currentBudget.currency.code)
        }
        budgetSeekBar.thumb = getVectorDrawable(Drawables.seekBarThumb)
    }

    private fun refreshAmountInput() {
        binding.amountInput.refresh()
    }

    /**
     * Drops the fraction before clamping: 1234.99 becomes 1234, and with a maximum of 1000 the
     * field shows 1000.
     */
    private fun applyClampedAmount(currentBudget: AmountModel) = binding.run {
        val value = currentBudget.value.setScale(0, RoundingMode.DOWN)
        val min = expenseBudgetViewModel.generalBudget?.minValue?.value
            ?: budgetLimits.minValue.toBigDecimal()
        val max = expenseBudgetViewModel.generalBudget?.maxValue?.value
            ?: budgetLimits.maxValue.toBigDecimal()
        amountInput.setNumber(value.coerceIn(min, max))
    }

    /**
     * Uses the character count of the formatted maximum, so any separators or symbols in that text
     * count toward the allowed digit length too.
     */
    private fun setIntegerLength(max: CharSequence) = binding.run {
        amountInput.setIntegersLength(max.length)
    }

    /**
     * The minimum goes to valueText and the maximum to subtitleText.
     */
    private fun setRangeLabels(min: CharSequence, max: CharSequence) = binding.run {
        valueText.text = min
        subtitleText.text = max
    }

    private fun setListeners() = binding.run {
        closeButton.setDefaultThrottledClickListener(::onCloseClick)
        container.setDefaultThrottledClickListener { onClearClick(this, it) }
        confirmButton.setOnClickListener { onSaveClick(this, it) }
        amountInput.run {
            setOnTextChangedListener(object : TextChangedListener {
                override fun afterTextChanged(s: Editable?) {
                    // The view model gets the clamped amount, but the save button checks the raw
                    // number, so anything below the minimum disables saving.
                    val currentAmount = clampToRange(number)
                    expenseBudgetViewModel.updateCurrentBudget(currentAmount)
                    confirmButton.isEnabled = number >= (
                            expenseBudgetViewModel.generalBudget?.minValue?.value
                                ?: budgetLimits.minValue.toBigDecimal())
                }
            })
            // Replaces any filters already set on the field with the single range filter.
            filters = arrayOf(amountInputFilter)
            onFocusChangeListener =
                View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                    shiftWindowOnFocus(v, hasFocus)
                }
        }
        budgetSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes from updateProgress are ignored, so only user
                // drags rewrite the field.
                if (fromUser) {
                    tracker.trackEvent(
                        TrackerTag.PG_BUDGET.GLOBAL_POSITION_BUDGET.analyticsName,
                        "change_expense_slide",
                        null
                    )
                    // Inverse of updateProgress: step 50, progress 10 and minimum 100 give 600.
                    val increasedStep = progress * expenseBudgetViewModel.stepSize
                    binding.amountInput.setNumber(
                        increasedStep.toBigDecimal().add(
                            expenseBudgetViewModel.generalBudget?.minValue?.value
                                ?: BigDecimal.ZERO)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Nothing to do
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Nothing to do
            }
        })
    }

    /**
     * Created with the fragment, so it reads the view model and limits only when the user edits
     * the field.
     */
    private val amountInputFilter: InputFilter = InputFilter {
            source, start, end, dest, dstart, dend
        ->
        filterAmountInput(source, start, end, dest, dstart, dend)
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onClearClick(binding: DialogExpensesBudgetBinding, view: View) {
        binding.amountInput.clear()
    }

    /**
     * Saves the clamped field value in the general budget currency, or the app default currency
     * when there is no general budget.
     */
    private fun onSaveClick(binding: DialogExpensesBudgetBinding, view: View) {
        tracker.trackEvent(
            TrackerTag.PG_BUDGET.GLOBAL_POSITION_BUDGET.analyticsName,
            "click_save_budget",
            null
        )
        val saveBudgetFlow = storeBudgetViewModel.storeBudget(
            AmountModel(
                value = clampToRange(binding.amountInput.number),
                currency = expenseBudgetViewModel.generalBudget?.value?.currency
                    ?: run { appConfig.defaultCurrency() }
            ),
        )
        // Each emission of the save flow closes the dialog; collection stops with the view
        // lifecycle.
        saveBudgetFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun shiftWindowOnFocus(v: View?, hasFocus: Boolean) {
        // Gaining focus lifts the window and losing it lowers it by the same amount, so a full
        // focus cycle leaves y unchanged.
        dialog?.window?.attributes?.run { if (hasFocus) y -= 80 else y += 80 }
    }

    private fun observeState() {
        expenseBudgetViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                when (uiState) {
                    is ExpenseBudgetViewModel.UiState.UpdateProgress -> {
                        updateProgress(uiState.currentBudget)
                    }
                    is ExpenseBudgetViewModel.UiState.UpdateInput -> {
                        applyClampedAmount(uiState.currentBudget)
                    }
                    is ExpenseBudgetViewModel.UiState.UpdateUi -> {
                        applyGeneralBudget(uiState.generalBudget, uiState.currentBudget)
                    }
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeBudgetChanges(budget: AmountModel) {
        expenseBudgetViewModel.observeBudgetChanges()
            .observe(viewLifecycleOwner) { monthBalance ->
                submitBudget(budget, monthBalance.expenses)
            }
    }

    /**
     * Does nothing until a general budget exists. Order matters: digit length and labels first,
     * then the clamped amount, then slider position, then the currency icon.
     */
    private fun applyGeneralBudget(generalBudget: GeneralBudgetModel?, currentBudget: AmountModel) {
        generalBudget ?: return
        val formattedMin = with(generalBudget.minValue) {
            value.setScale(0, RoundingMode.HALF_DOWN)
            asMoneyString(TypeFormat.WITHOUT_DECIMAL)
        }
        val formattedMax = with(generalBudget.maxValue) {
            value.setScale(0, RoundingMode.HALF_DOWN)
            asMoneyString(TypeFormat.WITHOUT_DECIMAL)
        }
        setIntegerLength(formattedMax)
        setRangeLabels(formattedMin, formattedMax)
        applyClampedAmount(currentBudget)
        updateProgress(currentBudget)
        updateAmountInput(currentBudget)
    }

    private fun updateProgress(currentBudget: AmountModel) = binding.run {
        // Progress counts steps above the minimum: value 600, minimum 100 and step 50 give
        // progress 10.
        budgetSeekBar.max = expenseBudgetViewModel.stepCount
        budgetSeekBar.progress = (
                currentBudget.value.minus(
                    expenseBudgetViewModel.generalBudget?.minValue?.value
                            ?: BigDecimal.ZERO
                )
        ).toInt() / expenseBudgetViewModel.stepSize
    }

    /**
     * Unlike applyClampedAmount, this has no fallback to the injected limits and returns zero
     * without a general budget.
     */
    private fun clampToRange(budget: BigDecimal): BigDecimal {
        return expenseBudgetViewModel.generalBudget?.run {
            budget.coerceIn(minValue.value, maxValue.value)
        } ?: BigDecimal.ZERO
    }

    private fun submitBudget(budget: AmountModel?, expenses: MonthBalanceEntryModel) {
        expenseBudgetViewModel.recalculateBudget(
            budget?.let { AmountModel(it.value, it.currency) },
            expenses
        )
    }

    private fun filterAmountInput(
        source: CharSequence,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence {
        return try {
            // Builds the text the field would hold after the edit by replacing dest[destStart,
            // destEnd) with the source slice.
            val newString = dest.subSequence(0, destStart).toString() +
                    source.subSequence(sourceStart, sourceEnd) +
                    dest.subSequence(destEnd, dest.length)

            val filteredString = newString.filter {
                Character.isDigit(it)
            }

            // Any text whose digits do not parse as an Int throws here, including an empty result
            // or a number beyond Int, so that edit gets an empty replacement.
            val newAmount = filteredString.toInt()

            val maxAmount: Int =
                expenseBudgetViewModel.generalBudget?.maxValue?.value?.toInt()
                    ?: budgetLimits.maxValue
            // Accepts the edit only if the result is in 0..max: with "950" shown and a maximum of
            // 1000, typing "0" makes 9500 and is rejected.
            if (isInRange(0, maxAmount, newAmount)) source else ""
        } catch (nfe: NumberFormatException) {
            ""
        }
    }

    private fun isInRange(a: Int, b: Int, c: Int): Boolean {
        // Inclusive range that works with the bounds in either order.
        return if (b > a) c in a..b else c in b..a
    }

    companion object {
        private const val ARG_POSITION_X = "arg:positionX"
        private const val ARG_POSITION_Y = "arg:positionY"
        private const val ARG_TAG = "arg:tag"
        /**
         * With a null point the arguments bundle is empty, so the dialog is centred and no tag is
         * stored, even when dialogTag is given.
         */
        fun newInstance(point: Point?, dialogTag: String?): ExpensesBudgetDialogFragment {
            return ExpensesBudgetDialogFragment().apply {
                arguments = when {
                    point != null -> bundleOf(
                        ARG_POSITION_X to point.x,
                        ARG_POSITION_Y to point.y,
                        ARG_TAG to dialogTag
                    )
                    else -> Bundle()
                }
            }
        }
    }
}
