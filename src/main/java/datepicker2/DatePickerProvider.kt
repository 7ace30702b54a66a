package datepicker2

import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.presentation.view.datepicker.DatePickerViewModel

/**
 * Singleton factory that builds a new DatePickerViewModel on each request, whether called through
 * the static createDatePicker or through the Factory get method.
 */
object DatePickerProvider : Factory<DatePickerViewModel> {
    @MethodMarker
    @JvmStatic
    fun getInstance(): DatePickerProvider {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun createDatePicker(): DatePickerViewModel {
        return DatePickerViewModel()
    }

    override fun get(): DatePickerViewModel {
        return createDatePicker()
    }
}
