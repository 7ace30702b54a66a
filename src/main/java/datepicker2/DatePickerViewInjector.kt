/*
 * Static helpers that set the string loader and the view model factory on an already created
 * DatePickerView; each assigns one independent property, so they can run in either order.
 */
package datepicker2

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.view.datepicker.DatePickerView
import injection2.Marker2

class DatePickerViewInjector : Marker2<DatePickerView> {

    companion object {
        @MethodMarker
        @JvmStatic
        fun injectStringLoader(view: DatePickerView, stringLoader: LocalizedStrings) {
            view.stringLoader = stringLoader
        }

        @MethodMarker
        @JvmStatic
        fun injectViewModelFactory(view: DatePickerView, viewModelFactory: ViewModelFactory) {
            view.viewModelFactory = viewModelFactory
        }
    }
}
