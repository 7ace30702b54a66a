/*
 * Delays search input from a single-line edit text and reports it through
 * OnSearchTermsChangedListener. In afterTextChanged, each text change is trimmed and any pending
 * delivery is cancelled. When the terms differ from the last delivered ones, they are posted to a
 * main-looper SearchHandler after the delay, and the handler records them and calls
 * onSearchTermsChanged. The same callback tracks switches between blank and non-blank text and
 * whether the text differs from what was last delivered. The handler exists only while the view is
 * attached, so searches are delivered only during that time.
 */
package com.calnono.one.components.view.input.search

import accessibility.isBlank
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import java.lang.ref.WeakReference
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import app.common.view.getDrawableCompat

class OneSearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.searchEditTextStyle
) :
    AppCompatEditText(context, attrs, defStyleAttr),
    TextWatcher {

    companion object

    private var searchTermsListener: OnSearchTermsChangedListener? = null
    /**
     * Terms most recently handed to the listener. It is null until the first delivery and is reset
     * to an empty string whenever the blank state flips.
     */
    private var lastSearchTerms: String? = null
    private var searchText: String? = null
    private var searchHandler: SearchHandler? = null
    /**
     * Serves as the fallback in readAttributes, which works because this initializer runs before
     * the init block.
     */
    private var deliveryDelayMilliseconds: Int = 2000
    /**
     * The same code is used for posting and cancelling, so removeMessages drops only the pending
     * search.
     */
    private var searchMessageWhat: Int = 0
    /**
     * Starts true to match a new, empty view, so the first non-blank input reports an empty-state
     * change.
     */
    private var lastEmptyState = true

    init {
        attrs?.let {
            // Defaults resolve from the fixed searchEditTextStyle attribute, not from the
            // defStyleAttr argument.
            context.obtainStyledAttributes(
                it, BarChartStyleable.oneSearchEditText, AttrIds.searchEditTextStyle, 0
            ).apply {
                readAttributes(this)
                recycle()
            }
        }
        configureInput()
    }

    private fun configureInput() {
        setSingleLine()
        // Zero is the unspecified action, so an action already set from XML or code is kept.
        if (imeOptions == 0) {
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        registerTextWatcher()
    }

    private fun registerTextWatcher() {
        addTextChangedListener(this)
    }

    fun setTextCursor(@DrawableRes cursorRes: Int?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only runs on Android 10 and later; older versions ignore the call, and a null
            // argument assigns a null drawable.
            textCursorDrawable = cursorRes?.let { getDrawableCompat(it) }
        }
    }

    fun setDeliveryDelayMilliseconds(delay: Int) {
        deliveryDelayMilliseconds = delay
    }

    fun setOnSearchTermsChangedListener(onSearchTermsChangedListener: OnSearchTermsChangedListener?) {
        searchTermsListener = onSearchTermsChangedListener
    }

    private fun readAttributes(attributes: TypedArray) {
        attributes.run {
            deliveryDelayMilliseconds =
                getInteger(BarChartStyleable.oneSearchEditTextDeliveryDelay, deliveryDelayMilliseconds)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        // Strips leading and trailing characters whose code is at or below the space, so control
        // characters go too.
        val searchString = editable.toString().trim { it <= ' ' }
        searchHandler?.run {
            // Cancelling first means only the last change inside one delay window is delivered.
            // For example, typing a, ab, abc quickly posts just abc, 2000 ms after the final key.
            removeMessages(searchMessageWhat)
            // This compares against lastSearchTerms as it was before the blank-state reset below,
            // so retyping exactly the delivered terms posts nothing.
            if (searchString != lastSearchTerms) {
                this.obtainMessage().run {
                    this.what = searchMessageWhat
                    obj = searchString
                    sendMessageDelayed(this, deliveryDelayMilliseconds.toLong())
                }
            }
        }
        searchTermsListener?.let {
            if (searchString.isBlank() != lastEmptyState) {
                lastEmptyState = searchString.isBlank()
                it.onEmptyStateChanged(lastEmptyState)
                // Clearing the delivered terms makes the next non-blank text count as changing.
                // For example, going from blank to a reports changing true until a is delivered.
                lastSearchTerms = ""
            }

            if (!lastEmptyState) {
                it.onChangingChanged(searchString != lastSearchTerms)
            }
        }
    }

    // Hands the delayed search terms back to the view's listener, if the view is still alive
    private class SearchHandler(searchEditText: OneSearchEditText) :
        Handler(Looper.getMainLooper()) {

        /**
         * Held weakly, so a pending message does not keep the view reachable.
         */
        private val editTextRef: WeakReference<OneSearchEditText> = WeakReference(searchEditText)

        override fun handleMessage(msg: Message) {
            if (msg.obj !is String) {
                return
            }
            editTextRef.get()?.searchTermsListener?.let { listener ->
                editTextRef.get()?.lastSearchTerms = msg.obj as String
                editTextRef.get()?.searchTermsListener?.onSearchTermsChanged(msg.obj as String)
            }
        }
    }

    interface OnSearchTermsChangedListener {
        fun onSearchTermsChanged(newSearchTerms: String)
        fun onEmptyStateChanged(isEmpty: Boolean)
        fun onChangingChanged(isChanging: Boolean)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        createHandler()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While the view is detached, typing still fires the empty and changing callbacks but
        // posts no search.
        searchHandler?.removeMessages(searchMessageWhat)
        searchHandler = null
    }

    private fun createHandler() {
        searchHandler = SearchHandler(this)
    }
}
