package suggest

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.text10.TextBinders
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.logic.event.EventFilter
import com.dorrebex.android.toolkit.view.ViewActionCreator
import operation.binding.Loader
import operation.binding.ResultListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A search field bound with TextBinders.autoCompleteSearch: typing loads suggestions for the (non-empty) text, a
 * result is shown on the main thread only while the field is the target and only once per query; a hidden result
 * does not count as shown; a result without a query is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class AutoCompleteSuggestionsTest {

    private val queries = mutableListOf<String>()
    private var listener: ResultListener<in SuggestionResult<String>>? = null
    private val shown = mutableListOf<List<String>>()
    private var target = true

    private fun field(): EditText {
        val edit = EditText(ApplicationProvider.getApplicationContext())
        val loader = Loader<SuggestionResult<String>, String> { l, q -> listener = l; queries += q }
        val filler = ViewActionCreator<List<String>, EditText> { ValueAction { shown += it } }
        TextBinders.autoCompleteSearch<String, EditText>(loader, filler, NonEmptyPolicy.INSTANCE, EventFilter<TextView> { target })
            .createViewAction(edit)
        return edit
    }

    private fun answer(query: String?, vararg names: String) {
        listener!!.onResult(SuggestionResult(names.toList(), query))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun typedTextLoadsSuggestionsShownOncePerQueryWhileTheFieldIsTheTarget() {
        val edit = field()

        edit.setText("Wa")
        edit.setText("")
        assertEquals(listOf("Wa"), queries)

        answer("Wa", "Warsaw", "Wadowice")
        answer("Wa", "Warsaw")
        assertEquals(listOf(listOf("Warsaw", "Wadowice")), shown)

        target = false
        answer("Kra", "Krakow")
        target = true
        answer("Kra", "Krakow", "Krasnik")
        answer(null, "Lodz")
        assertEquals(listOf(listOf("Warsaw", "Wadowice"), listOf("Krakow", "Krasnik")), shown)
    }
}
