/*
 * A search field view whose state property drives text color, enabled flags, length filter, focus
 * and container background through applyStateStyle. XML attributes are read in init, while click,
 * focus, text and search-terms listeners are set up in onAttachedToWindow. Focus changes restyle
 * the view as FOCUSED or INACTIVE without changing the state field, and ERROR and DISABLE styling
 * is kept when focus is lost. Text edits toggle the clear icon and forward raw text, while the
 * search edit text reports debounced terms, with empty text reported as "".
 */
package com.calnono.one.components.view.input.search

import app.common.kotlin.ApiMarker
import app.activity.result.ColorIds
import app.common.view.isScreenReaderEnabled
import app.common.view.setDefaultThrottledClickListener
import app.ui.lifecycle.TextChangedListener
import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnono.one.components.databinding.OneInputSearchViewBinding
import com.calnono.one.components.extension.clearText
import com.calnono.one.components.extension.getViewColor
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.tag.OneComponentIDTag
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import ui.resources2.DrawableIds

@ApiMarker
class OneInputSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.oneInputSearchViewStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var searchEditText: OneSearchEditText
    var onSearchTermsChangedListener: ((String) -> Unit)? = null

    var onTextChanged: ((String) -> Unit)? = null

    /**
     * The style is applied before the field is stored, and applyStateStyle also requests or clears
     * focus, so assigning a state can move focus.
     */
    var state = OneInputSearchState.INACTIVE
        set(value) {
            applyStateStyle(value)
            field = value
        }
    var labelHint: String = ""
        set(value) {
            // The hint is left empty while a screen reader is enabled, but the field still keeps
            // the requested value.
            binding.searchEditText.hint = value.takeIf { !context.isScreenReaderEnabled }.orEmpty()
            field = value
        }
    var labelText: String = ""
        get() = binding.searchEditText.text.toString()
        set(value) {
            binding.searchEditText.setText(value)
            field = value
        }
    var isDeletable: Boolean = true
        set(value) {
            binding.searchIcon.setImageResource(if (value) DrawableIds.clearIcon else ColorIds.nonDeletableIcon)
            field = value
        }
    /**
     * Only values above zero install a length filter, and only when applyStateStyle next runs.
     */
    var editTextMaxLength: Int = -1
    var suffixIdTag: String? = null
        set(value) {
            with(binding) {
                searchEditText.tag = OneComponentIDTag.INPUT_REGULAR.FIELD.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
                clearButton.tag = OneComponentIDTag.INPUT_REGULAR.ICN_SEARCH.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
            }
            field = value
        }
    var cursorRes: Int = -1
        set(value) {
            // Values of zero or below are passed as null to setTextCursor.
            searchEditText.setTextCursor(if (value > 0) value else null)
            field = value
        }


    private var binding: OneInputSearchViewBinding = OneInputSearchViewBinding.inflate(
        LayoutInflater.from(context),
        this
    ).also {
        // searchEditText is assigned while binding initializes, which precedes init, so attribute
        // setters can use it.
        searchEditText = it.searchEditText
    }

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, BarChartStyleable.OneInputSearchView, 0, 0).apply {
                applyAttributes(this)
                recycle()
            }

        }
    }

    private fun applyStateStyle(state: OneInputSearchState) {
        with(binding) {
            searchEditText.apply {
                setTextColor(getViewColor(state.colorText))
                isEnabled = state.isEnabled

                // Assigning filters replaces any filters already on the edit text, not just a
                // previous length filter.
                if (editTextMaxLength > 0) {
                    filters = arrayOf(InputFilter.LengthFilter(editTextMaxLength))
                }

                if (state == OneInputSearchState.FOCUSED) {
                    requestFocus()
                } else {
                    clearFocus()
                }

            }
            searchContainer.apply {
                isEnabled = state.isEnabled
                background = getViewDrawable(state.background)
                isFocusableInTouchMode = state.isFocusable
            }

        }

    }

    private fun applyAttributes(attributes: TypedArray) {
        with(attributes) {
            // Unknown positions fall back to INACTIVE; for example, an attribute value of 7 makes
            // fromPosition return null, so INACTIVE is used.
            state = OneInputSearchState.fromPosition(
                getInteger(
                    BarChartStyleable.OneInputSearchView_one_input_state,
                    0
                )
            ) ?: OneInputSearchState.INACTIVE

            // The state was already applied above with editTextMaxLength still at -1, so the
            // length filter from XML takes effect on a later style application such as a focus
            // change.
            editTextMaxLength =
                getInt(BarChartStyleable.OneInputSearchView_one_input_max_length, -1)

            labelText = getString(BarChartStyleable.OneInputSearchView_one_input_text).orEmpty()

            labelHint = getString(BarChartStyleable.OneInputSearchView_one_input_hint).orEmpty()

            isDeletable =
                getBoolean(BarChartStyleable.OneInputSearchView_one_input_is_deletable, true)

            suffixIdTag =
                getString(BarChartStyleable.OneInputSearchView_one_input_regular_id_tag_suffix)

            cursorRes = getInt(BarChartStyleable.OneInputSearchView_one_input_cursor_res, -1)
        }
    }

    /**
     * Runs on each attach, after which both the focus and text listeners are active.
     */
    private fun setupListeners() {
        setupViews()
        setupTermsChangedListener()
    }

    private fun setupTermsChangedListener() {
        searchEditText.setOnSearchTermsChangedListener(object :
            OneSearchEditText.OnSearchTermsChangedListener {

            override fun onSearchTermsChanged(newSearchTerms: String) {
                // Non-empty terms are forwarded here, while emptiness is reported separately below
                // as "".
                if (newSearchTerms.isNotEmpty()) {
                    onSearchTermsChangedListener?.invoke(newSearchTerms)
                }
            }

            override fun onEmptyStateChanged(isEmpty: Boolean) {
                if (isEmpty) onSearchTermsChangedListener?.invoke("")
            }

            // Changes in the changing flag are ignored.
            override fun onChangingChanged(isChanging: Boolean) = Unit
        })
    }

    private fun setupViews() = with(binding) {
        searchIcon.setDefaultThrottledClickListener {
            searchEditText.clearText()
        }
        // Only the styling changes here; the state field keeps its value, so ERROR or DISABLE
        // survives a focus round trip.
        searchEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                this@OneInputSearchView.applyStateStyle(OneInputSearchState.FOCUSED)
            } else {
                if (this@OneInputSearchView.state != OneInputSearchState.ERROR &&
                    this@OneInputSearchView.state != OneInputSearchState.DISABLE
                ) {
                    this@OneInputSearchView.applyStateStyle(OneInputSearchState.INACTIVE)
                }
            }
        }
        searchEditText.addTextChangedListener(OnSearchTextWatcher(binding, this@OneInputSearchView))
    }

    override fun clearFocus() {
        binding.searchEditText.clearFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupListeners()
    }

    /**
     * The delay is in milliseconds and is passed straight to the edit text's term delivery.
     */
    fun setTermsChangedDelayListener(delay:Int) {
        binding.searchEditText.setDeliveryDelayMilliseconds(delay)
    }

    class OnSearchTextWatcher(
        private val binding: OneInputSearchViewBinding,
        private val view: OneInputSearchView
    ) : TextChangedListener() {
        /**
         * The search icon is shown only when isDeletable is true and the text is non-empty;
         * onTextChanged gets the untrimmed text.
         */
        override fun afterTextChanged(editable: Editable) {
            binding.searchIcon.isVisible = view.isDeletable && editable.isNotEmpty()
            view.onTextChanged?.invoke(editable.toString())
        }
    }
}
