/*
 * A vertical LinearLayout whose child 0 is an inflated header holding a check button
 * (binding.errorText) and an optional image (arrowImage); every later child is VISIBLE only while
 * the button is checked and GONE otherwise. Styled attributes are read into fields first, then
 * initialize builds the header from them. Every state change runs through the button: setChecked,
 * setSelected and a tap all set it, and onCheckedChanged syncs the checked field, updates child
 * visibility, recolors the label and tells the SelectedListener. A hierarchy listener applies the
 * current visibility to children added later, such as those inflated from XML.
 */
package com.calnono.one.presentation.view.group

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.calnono.one.presentation.databinding.SelectableContainerHeaderViewBinding
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.activity.result.IdIds
import app.activity.result.StyleableAttributes
import app.common.view.dpToRoundedPixels
import app.common.view.getColorCompat
import app.common.view.getDrawableCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setTypefaceRes

open class SelectableContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener, ViewGroup.OnHierarchyChangeListener,
    View.OnTouchListener {

    private lateinit var binding: SelectableContainerHeaderViewBinding
    /**
     * Mirrors the button's state. It starts from the checked attribute and changes only in
     * onCheckedChanged, so it stops following the button while that listener is detached.
     */
    private var checked: Boolean = false
    private var selectedListener: SelectedListener? = null
    private var mHeaderImageClickListener: HeaderImageClickListener? = null
    @JvmField
    protected var validListener: ValidListener? = null
    private var headerImage: VectorDrawableCompat? = null
    private var weighted = true
    private var checkDrawable: Int = DrawableIds.checkButtonDefault
    private var checkTint: Int = IdIds.checkTypefaceDefault
    private var colorLabel: Boolean = true
    private var checkLabel: CharSequence? = null


    init {
        readAttributes(context, attrs)
        initialize()
    }

    private fun setupCheckListener() {
        with(receiver = binding.errorText) {
            setOnCheckedChangeListener(this@SelectableContainer)
            // If the checked attribute was true this fires onCheckedChanged, which finds the field
            // already true and so only recolors the label; a CompoundButton reports nothing when
            // its state does not change.
            setChecked(checked)
        }
    }

    private fun setupHierarchyListener() {
        setOnHierarchyChangeListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun inflateBinding() {
        // Inflated unattached and inserted at index 0, so the header stays first even though XML
        // children are appended after the constructor runs; getBody relies on this by reading
        // index 1.
        binding = SelectableContainerHeaderViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root, 0)
        with(receiver = binding) {
            if (!checkLabel.isNullOrEmpty()) {
                errorText.text = checkLabel
            }
            errorText.setButtonDrawable(errorText.getDrawableCompat(checkDrawable))
            // When weighted, the button takes the row's free width with weight 1; otherwise it
            // wraps its content.
            errorText.layoutParams =
                if (weighted) {
                    LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                } else {
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f)
                }
            errorText.setTypefaceRes(checkTint)
            errorText.setOnTouchListener(this@SelectableContainer)
            // Only the left padding depends on weighted (12dp or 0); top, right and bottom are
            // always 14dp, 12dp and 17dp.
            container.setPadding(
                if (weighted) {
                    this@SelectableContainer.dpToRoundedPixels(12)
                } else {
                    0
                },
                this@SelectableContainer.dpToRoundedPixels(14),
                this@SelectableContainer.dpToRoundedPixels(12),
                this@SelectableContainer.dpToRoundedPixels(17)
            )
            // arrowImage is made visible only when a header image was loaded; otherwise it keeps
            // the visibility from the header layout.
            headerImage?.let {
                arrowImage.visibility = View.VISIBLE
                arrowImage.setImageDrawable(it)
            }
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // With null attrs, as when built from code, every field keeps its declared default:
        // unchecked, weighted, colored label, default drawable and typeface, no image.
        attrs?.let {
            context.obtainStyledAttributes(attrs, StyleableAttributes.SelectableContainer).apply {
                checked = getBoolean(StyleableAttributes.SelectableContainer_checked, false)
                checkLabel = getString(StyleableAttributes.SelectableContainer_checkLabel)
                weighted = getBoolean(StyleableAttributes.SelectableContainer_weighted, true)
                checkDrawable =
                    getResourceId(StyleableAttributes.SelectableContainer_checkDrawable, DrawableIds.checkButtonDefault)
                checkTint =
                    getResourceId(StyleableAttributes.SelectableContainer_checkTypeface, IdIds.checkTypefaceDefault)
                colorLabel = getBoolean(StyleableAttributes.SelectableContainer_colorLabel, true)
                // -1 marks a missing attribute. VectorDrawableCompat.create can return null, which
                // leaves headerImage null and the image hidden.
                val headerImageId: Int = getResourceId(StyleableAttributes.SelectableContainer_headerImage, -1)
                if (headerImageId != -1) {
                    headerImage =
                        VectorDrawableCompat.create(
                            resources,
                            headerImageId,
                            null
                        )
                }
                recycle()
            }
        }
    }

    /**
     * Skips the header and sets every other child VISIBLE when checked, GONE when not, so
     * unchecked bodies take no space.
     */
    private fun updateChildVisibility() {
        for (i: Int in 0 until childCount) {
            val foundChild: View? = getChildAt(i)
            foundChild?.let {
                if (it != binding.root) {
                    it.visibility = if (checked) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    private fun setupOrientation() {
        orientation = VERTICAL
    }

    /**
     * inflateBinding must run before setupCheckListener, which reads binding. The hierarchy
     * listener is set after the header is added, so only later children reach onChildViewAdded.
     */
    private fun initialize() {
        setupOrientation()
        inflateBinding()
        setupCheckListener()
        setupHierarchyListener()
        updateChildVisibility()
    }

    /**
     * With this empty, the framework saves no state for this view or any descendant, including the
     * check button and body views such as text fields.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // empty method to avoid automatic saved state
    }

    /**
     * Reads the button, not the field; the two can differ after setChecked is called while
     * detached, until onAttachedToWindow resets the button.
     */
    open fun isChecked(): Boolean {
        return binding.errorText.isChecked
    }

    /**
     * Child 0 is always the header, so the body is the first child added after it; null when the
     * container holds only its header.
     */
    open fun getBody(): View? {
        return if (childCount > 1) {
            getChildAt(1)
        } else {
            null
        }
    }

    fun getCheckLabel(): CharSequence {
        return binding.errorText.text
    }

    protected fun getMHeaderImageClickListener(): HeaderImageClickListener? {
        return mHeaderImageClickListener
    }

    protected fun setMHeaderImageClickListener(listener: HeaderImageClickListener?) {
        mHeaderImageClickListener = listener
    }

    open fun isSelectionValid(): Boolean {
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(receiver = binding) {
            errorText.setOnCheckedChangeListener(this@SelectableContainer)
            // Pushes the field back into the button, so a state set while detached is replaced by
            // the last state seen while attached.
            errorText.isChecked = checked
            arrowImage.setDefaultThrottledClickListener { view ->
                notifyHeaderClick(view)
            }
            if (!colorLabel) {
                errorText.setTextColor(getColorCompat(ColorIds.labelPrimary))
            }
        }
    }

    private fun notifyHeaderClick(headerImageView: View) {
        mHeaderImageClickListener?.onHeaderImageClick(this, binding.arrowImage)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a real change updates the field, the children and the SelectedListener, so checking
        // an already checked container notifies nothing; the label color below is applied on every
        // callback.
        if (checked != isChecked) {
            checked = isChecked
            updateChildVisibility()
            selectedListener?.onSelectedChanged(this, isChecked)
        }
        binding.errorText.setTextColor(
            if (colorLabel) {
                getColorCompat(
                    if (isChecked) {
                        ColorIds.labelPrimary
                    } else {
                        ColorIds.labelSecondary
                    }
                )
            } else {
                getColorCompat(ColorIds.labelPrimary)
            }
        )
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        // Skips the header so each new body child gets the current visibility; for example, a body
        // inflated from XML into an unchecked container is hidden as it is added.
        if (child != binding.root) {
            updateChildVisibility()
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        return
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, changes to the button do not reach the field, the children or the
        // SelectedListener; onAttachedToWindow registers the listener again and resyncs the
        // button.
        binding.errorText.setOnCheckedChangeListener(null)
    }

    // Consumes every touch, so tapping can only check the box, never uncheck it
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Only ACTION_UP on an unchecked container acts, and setting the button here goes through
        // onCheckedChanged like any other change.
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (!checked) {
                    binding.errorText.isChecked = true
                }
            }
        }
        return true
    }

    fun setCheckLabel(checkLabel: CharSequence) {
        binding.errorText.text = checkLabel
    }

    fun setChecked(isChecked: Boolean) {
        binding.errorText.isChecked = isChecked
    }

    fun setHeaderImageClickListener(headerImageClickListener: HeaderImageClickListener?) {
        mHeaderImageClickListener = headerImageClickListener
    }

    /**
     * Overrides View selection to mean the button's checked state; the group's isSelected = false
     * unchecks siblings through this.
     */
    override fun setSelected(selected: Boolean) {
        binding.errorText.isChecked = selected
    }

    fun setSelectedListener(mListener: SelectedListener?) {
        selectedListener = mListener
    }

    fun setValidListener(listener: ValidListener?) {
        validListener = listener
    }

    interface SelectedListener {
        fun onSelectedChanged(selectableContainer: SelectableContainer?, isSelected: Boolean)
    }

    interface ValidListener {
        fun onSelectionValidityChanged(isSelectionValid: Boolean)
    }

    interface HeaderImageClickListener {
        fun onHeaderImageClick(selectableContainer: SelectableContainer, headerImageView: ImageView)
    }
}
