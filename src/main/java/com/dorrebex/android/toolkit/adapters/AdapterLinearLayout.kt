/*
 * Renders every item of an android.widget.Adapter as a child of a LinearLayout, with an optional
 * divider view between consecutive items. Setting the adapter registers a private DataSetObserver
 * whose onChanged rebuilds all children, handing the previous item views back to the adapter as
 * convertViews and reusing old dividers. Attaching to and detaching from the window register and
 * unregister that observer, and a reattach forces a rebuild. Divider style can come from the
 * dividerLayout or dividerSize XML attributes, or from the setters later.
 */
package com.dorrebex.android.toolkit.adapters

import android.content.Context
import android.database.DataSetObserver
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import com.dorrebex.android.toolkit.R
import com.dorrebex.android.toolkit.view.BaseItemViewProvider
import com.dorrebex.android.toolkit.view.ItemViewCreator
import com.dorrebex.android.toolkit.view.setLayoutParams

/**
 *  applies to view:
 *  {@link Adapter}
 */
open class AdapterLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Setting the adapter clears the children, unregisters from the old adapter, registers with
     * the new one and rebuilds. Because the children are cleared first, no views are reused across
     * adapters.
     */
    var adapter: Adapter? = null
        set(value) {
            removeAllViews()

            // Unregistering has to happen before the field is reassigned, because
            // unregisterFromAdapter reads the adapter property to find the old adapter.
            field?.let {
                unregisterFromAdapter()
            }

            field = value
            registerInAdapter()
            observer.onChanged()
        }

    private val observer = Observer()
    /**
     * Guards against registering or unregistering the observer twice. DataSetObservable rejects
     * duplicate registration and removal of an unknown observer.
     */
    private var registered = false
    /**
     * Becomes true after leaving the window, so only a real reattach re-registers and rebuilds.
     * The first attach relies on the adapter setter having already registered.
     */
    private var detached = false
    /**
     * Produces the view placed between consecutive items. When it is null, no dividers are added.
     */
    var dividerCreator: ItemViewCreator? = null

    constructor(context: Context) : this(context, null)

    init {
        // A divider layout takes precedence over a divider size. The value -1 marks an attribute
        // that is absent.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AdapterLinearLayout, 0, 0)

        val dividerLayout =
            typedArray.getResourceId(R.styleable.AdapterLinearLayout_dividerLayout, -1)
        if (dividerLayout != -1) {
            setDivider(dividerLayout)
        } else {
            val dividerSize =
                typedArray.getDimensionPixelSize(R.styleable.AdapterLinearLayout_dividerSize, -1)

            // A size of 0 still installs a creator, which produces zero-sized spacer views.
            if (dividerSize > -1) {
                setDividerSizeInPx(dividerSize)
            }
        }

        typedArray.recycle()
    }

    private fun registerInAdapter() {
        if (!registered) {
            registered = true
            adapter?.registerDataSetObserver(observer)
        }
    }

    private fun unregisterFromAdapter() {
        if (registered) {
            registered = false
            adapter?.unregisterDataSetObserver(observer)
        }
    }

    /**
     * Only this layout's own state is restored. Child state is neither saved nor restored, because
     * the children are rebuilt from the adapter.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The rebuild picks up data changes that were missed while the observer was unregistered.
        if (adapter != null && detached) {
            registerInAdapter()
            observer.onChanged()
        }

        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        detached = true

        adapter?.let {
            unregisterFromAdapter()
        }
    }

    /**
     * Rebuilds the children from the current adapter without waiting for a data-change
     * notification.
     */
    fun refresh() {
        observer.onChanged()
    }

    fun setDivider(@LayoutRes dividerLayout: Int) {
        dividerCreator = BaseItemViewProvider(layoutId = dividerLayout)
    }

    fun setDividerSize(@DimenRes dimension: Int) {
        setDividerSizeInPx(resources.getDimensionPixelSize(dimension))
    }

    fun setDividerSizeInPx(pixelSize: Int) {
        // The orientation is read each time a divider is created, not when this setter is called.
        // In a vertical layout, a pixelSize of 8 gives a full-width spacer 8 px tall.
        dividerCreator = ItemViewCreator {
            View(context).apply {
                if (orientation == HORIZONTAL) {
                    setLayoutParams(
                        pixelSize,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                } else {
                    setLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        pixelSize
                    )
                }
            }
        }
    }

    private inner class Observer : DataSetObserver() {

        override fun onChanged() {
            // The children are captured before clearing and split by tag, so the old item views
            // and the old dividers can be handed out again in their original order.
            val views = 0.until(childCount).map { getChildAt(it) }
            val listItems = views.filter { it.tag != DIVIDER_TAG }
            val dividers = views.filter { it.tag == DIVIDER_TAG }
            var listItemsIterator = listItems.iterator()
            var dividersIterator = dividers.iterator()

            removeAllViews()
            adapter?.let { adapter ->
                with(this@AdapterLinearLayout) {
                    // For a count of 3 this adds item0, divider, item1, divider, item2, which is
                    // count − 1 dividers. A count of 0 leaves the layout empty.
                    for (i in 0 until adapter.count) {

                        // The i-th previously shown item view is passed as convertView, or null
                        // once those run out, so a grown list inflates new views only for the
                        // extra positions.
                        val adapterView = adapter.getView(
                            i,
                            if (listItemsIterator.hasNext()) listItemsIterator.next() else null,
                            this
                        )
                        addView(adapterView)

                        if (i < adapter.count - 1) {
                            dividerCreator?.let {
                                val divider = if (dividersIterator.hasNext()) {
                                    dividersIterator.next()
                                } else {
                                    // A new divider is created only after the old ones are used
                                    // up.
                                    it.createView(this)
                                }
                                // The tag is the only thing that marks a divider at the next
                                // rebuild. An item view whose tag equals DIVIDER_TAG would be
                                // treated as a divider.
                                divider.tag = DIVIDER_TAG
                                addView(divider)
                            }
                        }
                    }
                }
            }
        }

        override fun onInvalidated() {
            // An invalidated data set only clears the children. Nothing is rebuilt until the next
            // onChanged or refresh.
            removeAllViews()
        }
    }

    companion object {
        const val DIVIDER_TAG = "AdapterLinearLayout.DIVIDER"
    }
}
