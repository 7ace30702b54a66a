/*
 * Builds reusable text bindings for Android views: each factory returns a ViewActionCreator that,
 * given a view, yields an action filling it from a bound value. Most text factories funnel into
 * textFrom or textIdFrom, which pair an extractor with a visibility rule that sees both the value
 * and the extracted text. Those creators are then bound to a child view through `on`, `to` or
 * `_toView`, either by resource id or by a lookup function.
 */
package com.dorrebex.android.toolkit.text

import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.model.Named
import com.dorrebex.android.toolkit.model.Titled
import com.dorrebex.android.toolkit.model.WithDescription
import com.dorrebex.android.toolkit.view.ViewActionCreator
import com.dorrebex.android.toolkit.view._toView
import com.dorrebex.android.toolkit.view._with
import com.dorrebex.android.toolkit.view.on
import com.dorrebex.android.toolkit.view.to

fun <T> editText(extractor: (T) -> CharSequence?): ViewActionCreator<T, EditText> = ViewActionCreator<T, EditText> { EditTextFiller(it, extractor) }

/**
 * The bound value is itself the text, so the identity extractor passes it through unchanged and
 * both visibility arguments are that same text.
 */
fun setText(visibilityProvider: (CharSequence?, CharSequence?) -> Boolean = hideIfEmptyString()) = textFrom({ it }, visibilityProvider)

// Visibility is decided from the bound value itself.
fun setTextOn(@IdRes textViewId: Int, visibilityProvider: (CharSequence?) -> Boolean = { !it.isNullOrEmpty() }): ViewActionCreator<CharSequence, View>
        = ViewActionCreator<CharSequence, TextView> { view -> TextFiller<CharSequence>(view, { it }, { value, _ -> visibilityProvider(value) }) } to textViewId

fun <T> text(@IdRes textViewId: Int,
             extractor: (T) -> CharSequence?,
             visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()): ViewActionCreator<T, View>
        = textFrom(extractor, visibilityProvider) on textViewId

fun <T> text(textView: (View) -> TextView?,
             extractor: (T) -> CharSequence?,
             visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString())
        = textFrom(extractor, visibilityProvider)._toView(textView)

fun <T> textId(@IdRes textViewId: Int,
             extractor: (T) -> Int?,
             visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()): ViewActionCreator<T, View>
        = textIdFrom(extractor, visibilityProvider) on textViewId

/**
 * A key missing from the map yields a null id, which textIdFrom turns into null text, so the
 * default rule hides the view.
 */
fun <T> textId(@IdRes textViewId: Int,
               mapping: Map<T, Int>,
               visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString())
        = textId(textViewId, { mapping[it] }, visibilityProvider)

fun <T> textFrom(extractor: (T) -> CharSequence?,
                 visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()): ViewActionCreator<T, TextView?> =
        ViewActionCreator<T, TextView?> { TextFiller(it, extractor, visibilityProvider) }

fun <T> textFrom(text: CharSequence, visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()) = textFrom<T>({ text }, visibilityProvider)

/**
 * The fixed text ignores the bound value, and the creator is bound to textViewId with `_toView`
 * rather than `on`.
 */
fun <T> textFrom(textViewId: Int, text: CharSequence, visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()) = textFrom<T>(text, visibilityProvider)._toView(textViewId)

/**
 * The constant text never reads the bound value, so the creator accepts Any?.
 */
fun editText(viewProvider: (View) -> EditText?, text: CharSequence): ViewActionCreator<Any?, View> = editText<Any?> { text }._toView(viewProvider)
fun <T> editText(viewProvider: (View) -> EditText?, extractor: (T) -> CharSequence?): ViewActionCreator<T, View> = editText(extractor)._toView(viewProvider)

/**
 * Converts the bound F to a String first, letting a creator that accepts String serve any type.
 */
infix fun <F, V> ViewActionCreator<in String, V>._withText(mapper: (F) -> String): ViewActionCreator<F, V> = _with(mapper)

fun <T> androidText1(extractor: (T) -> CharSequence, visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()) = text(android.R.id.text1, extractor, visibilityProvider)

/**
 * Visibility is forced to true, so the view stays shown while its text is emptied instead of being
 * hidden by the default rule.
 */
fun clearText(@IdRes textViewId: Int): ViewActionCreator<Any?, View> = text(textViewId, { "" }, { _, _ -> true })

/**
 * Yields false for null or zero-length text and true otherwise; the bound value is ignored.
 */
fun <T> hideIfEmptyString(): (T, CharSequence?) -> Boolean = { _, text -> !text.isNullOrEmpty() }

fun <T : WithDescription> description() = textFrom<T>({ it.description })

fun <T : Named> name() = textFrom<T>({ it.name })

fun <T : Titled> title() = textFrom<T>({ it.title })

/**
 * The base filler's action is created on the same AutoCompleteTextView and handed to the wrapper
 * along with that view.
 */
fun <T> forAutoComplete(baseFiller: ViewActionCreator<in T, in AutoCompleteTextView>):
        ViewActionCreator<T, AutoCompleteTextView> =
        ViewActionCreator<T, AutoCompleteTextView> { AutoCompleteViewFillerWrapper(it, baseFiller.createViewAction(it)) }

// The extracted value is a string resource id resolved against the view's resources.
fun <T> textIdFrom(extractor: (T) -> Int?,
                   visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()): ViewActionCreator<T, TextView> =
        ViewActionCreator<T, TextView> {
            // Uses the two-argument extractor so the view's resources are available; a null id
            // skips getString and yields null text.
            TextFiller(it, { value, view ->
                extractor(value)?.let { view.resources.getString(it) }
            }, visibilityProvider)
        }

/**
 * The colour is recomputed for every value from the view's context, and nothing happens when the
 * view is null.
 */
fun <T> textColorFrom(color: (Context, T) -> Int): ViewActionCreator<T, TextView> =
        ViewActionCreator<T, TextView> { view ->
            ValueAction<T> { value ->
                if (view != null) view.setTextColor(color(view.context, value))
            }
        }
