/*
 * Backs an ArrayAdapter with its own mutable copy of the values and leaves binding to subclasses.
 * getView inflates the main layout when no recycled view is given, creates a holder with
 * createViewHolder, stores it in the view's tag, and reuses that tag on later calls before
 * bindViewHolder. getDropDownView inflates the drop-down layout, finds the fieldId TextView and
 * passes it to bindTextView. addAll and clear change the copy and notify listeners.
 */
package app.adapter4

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.activity.result.Ids

abstract class ListAdapterBase<T : Any?, VH> constructor(
    context: Context,
    layoutResourceId: Int,
    layoutDropDownResourceId: Int,
    fieldId: Int,
    values: List<T>
) : ArrayAdapter<T>(context, layoutResourceId) {
    private val layoutResourceId: Int
    private val dropDownResourceId: Int
    private val values: MutableList<T>
    private val fieldId: Int

    init {
        // toMutableList makes a new list, so later changes to the caller's list do not show here
        // and addAll and clear can mutate it.
        this.values = values.toMutableList()
        this.layoutResourceId = layoutResourceId
        this.dropDownResourceId = layoutDropDownResourceId
        this.fieldId = fieldId

    }

    // Resource whose name is reported when the field view is missing from the item layout
    private fun getFieldResourceId(): Int {
        return Ids.itemField
    }

    /**
     * Changes only the local copy and not ArrayAdapter's own storage, so getCount and getItem read
     * from values.
     */
    public override fun addAll(collection: Collection<T>) {
        val currentValues: MutableList<T>? = this.values
        if (currentValues != null) {
            currentValues.addAll(collection)
            super.notifyDataSetChanged()
        }

    }

    public override fun clear() {
        val currentValues: MutableList<T>? = this.values
        if (currentValues != null) {
            currentValues.clear()
            super.notifyDataSetChanged()
        }

    }

    abstract fun createViewHolder(view: View): VH

    /**
     * Reports the size of the local copy, so it stays in step with addAll and clear.
     */
    public override fun getCount(): Int {
        val currentValues: MutableList<T>? = this.values
        return if (currentValues != null) currentValues.size else 0
    }

    public override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return this.bindDropDownView(position, convertView, parent)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getCount.
     */
    public override fun getItem(position: Int): T? {
        return this.values.get(position)
    }

    public override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return this.bindView(position, convertView, parent)
    }

    abstract fun bindTextView(holder: TextView, item: T)
    abstract fun bindViewHolder(holder: VH, item: T)
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        val holder: Any?
        if (convertView == null) {
            val inflater: LayoutInflater = LayoutInflater.from(this.getContext())
            val resourceId: Int = this.layoutResourceId
            view = inflater.inflate(resourceId, parent, false)
            holder = this.createViewHolder(view!!)
            // The holder kept in the tag lets a recycled view skip creating a new holder.
            view!!.setTag(holder)
        } else {
            // A recycled view is taken to have come from this method, so its tag holds a VH; the
            // unchecked cast below relies on that.
            holder = view!!.getTag()
        }

        val item: T = this.values.get(position)
        this.bindViewHolder(holder as VH, item)
        return view!!
    }

    private fun bindDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        if (convertView == null) {
            view = LayoutInflater.from(this.getContext()).inflate(
                this.dropDownResourceId,
                parent,
                false
            )
        }

        // Drop-down views keep no holder, so the field is looked up on every call, recycled views
        // included.
        val textView: TextView? = view!!.findViewById(this.fieldId)
        if (textView != null) {
            val item: T = this.values.get(position)
            this.bindTextView(textView, item)
            return view!!
        } else {
            // Fails at once when the drop-down layout has no view with fieldId.
            throw RuntimeException(
                "Failed to find view with ID " + this.getContext().getResources()
                    .getResourceName(this.getFieldResourceId()) + " in item layout"
            )
        }
    }
}
