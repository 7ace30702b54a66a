package com.calnono.one.presentation.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.lifecycle6.ViewInjectorComponent
import app.monthpicker.MonthPickerAdapter
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.databinding.ViewDatePickerBinding
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel.CalendarState
import component.ComponentProvider
import javax.inject.Inject

/**
 * Month picker: a year header with previous/next buttons over a grid of the twelve months. The
 * screen hands it the DatePickerViewModel (setViewModel) and passes the view model's states on to
 * initCalendar, fillYears and fillMonths; the buttons and month taps go back to the view model. A
 * month tap is reported to the callback with the picked month (zero-based) and year.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @Inject lateinit var stringLoader: LocalizedStrings

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val binding: ViewDatePickerBinding

    private val adapter: MonthPickerAdapter

    private var viewModel: DatePickerViewModel? = null

    private var callback: MonthYearCallback? = null

    interface MonthYearCallback {
        fun onMonthYearSelected(month: Int, year: Int)
    }

    init {
        // Looks up the injector component exposed by the application; injection runs first, so
        // stringLoader is ready for the adapter.
        val component = (context.applicationContext as? ComponentProvider)?.provideComponent() as? ViewInjectorComponent
            ?: error("Unable to find bindings for ${ViewInjectorComponent::class.java.simpleName} in the ApplicationComponent.")
        component.inject(this)
        binding = ViewDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
        adapter = MonthPickerAdapter(stringLoader)
        binding.recyclerView.layoutManager = GridLayoutManager(context, MONTH_COLUMNS)
        binding.recyclerView.adapter = adapter
        binding.header.btPrevious.setOnClickListener { viewModel?.previousYear() }
        binding.header.btNext.setOnClickListener { viewModel?.nextYear() }
    }

    /** The view model the buttons and month taps act on; it starts the calendar. */
    fun setViewModel(viewModel: DatePickerViewModel) {
        this.viewModel = viewModel
        viewModel.emitInitCalendar()
    }

    fun setCallback(callback: MonthYearCallback) {
        this.callback = callback
    }

    fun initCalendar(state: CalendarState.InitCalendar) {
        binding.header.tvTitle.text = state.shownYear.toString()
        setButtonEnabled(binding.header.btNext, state.enableNext)
        adapter.items = state.listOfMonths
    }

    fun fillYears(state: CalendarState.FillYear) {
        binding.header.tvTitle.text = state.year.toString()
        setButtonEnabled(binding.header.btPrevious, state.enablePrevious)
        setButtonEnabled(binding.header.btNext, state.enableNext)
        adapter.items = state.listOfMonths
    }

    /** A month was picked: the grid shows the new selection and the callback hears of it. */
    fun fillMonths(state: CalendarState.FillMonth) {
        adapter.items = state.listOfMonths
        viewModel?.let { callback?.onMonthYearSelected(it.selectedMonth, it.selectedYear) }
    }

    private fun setButtonEnabled(button: View, enabled: Boolean) {
        button.isEnabled = enabled
        button.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val MONTH_COLUMNS = 3
        const val DISABLED_ALPHA = 0.4f
    }
}
