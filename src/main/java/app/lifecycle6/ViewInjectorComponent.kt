package app.lifecycle6

import com.calnono.one.presentation.view.datepicker.DatePickerView
import com.calnono.one.presentation.view.list.TransactionListHeaderView
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(
    scope = AppScope::class,
)
/**
 * Anvil merges this interface into the AppScope component.
 */
interface ViewInjectorComponent {
    //Dagger requires a way to determine the concrete types that can be passed into inject.
    //This is accomplished by declaring inject methods on the component
    fun inject(view: DatePickerView)
    /**
     * Each additional view type needs its own inject overload here.
     */
    fun inject(view: TransactionListHeaderView)
    fun inject(view: SummaryDetailView)
}
