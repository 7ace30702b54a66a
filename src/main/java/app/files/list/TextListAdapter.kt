/*
 * Shows a list of strings in a RecyclerView, one TextView row per entry, colored by the style
 * provider. Callers edit the public items list directly. The adapter issues no change
 * notifications itself, so edits appear only after the caller tells the RecyclerView.
 */
package app.files.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.shared.configuration.IStyleProvider

class TextListAdapter(private val context: Context, private val styleProvider: IStyleProvider) : RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {

    /**
     * getItemCount and binding both read this list, so it must not shrink between a notify call
     * and the bind that follows.
     */
    val items: MutableList<String> = ArrayList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val textView = holder.textView
        textView.text = items[position]
        // The color is reapplied on every bind, so recycled rows take the provider's current
        // messageNotificationColor.
        styleProvider.setTextViewTextColor(textView, styleProvider.fastCustomizationConfig.messageNotificationColor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so layout params resolve.
        val itemView = LayoutInflater.from(context).inflate(LayoutIds.textListItem, parent, false)
        return TextViewHolder(itemView)
    }

    /**
     * TextViewHolder
     *
     *
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so binding does not search the view tree again.
         */
        val textView: TextView = itemView.findViewById(ViewIds.itemText)

    }
}
