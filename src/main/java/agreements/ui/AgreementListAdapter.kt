/*
 * Adapts a list of QrSummaryItem values to a BaseAdapter and shows each item's title and content
 * in a newly inflated item_qr_summary row.
 */
package agreements.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import model.qrsummary.QrSummaryItem
import qrsummary.R

class AgreementListAdapter(
    private val context: Context,
    private var items: List<QrSummaryItem>
) : BaseAdapter() {

    override fun getItem(position: Int): QrSummaryItem {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        // The position serves as the id, so an id follows the slot in the list rather than the
        // item.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so each call inflates a new row, and attachToRoot false returns
        // the row without adding it to parent.
        val view = LayoutInflater.from(context).inflate(R.layout.item_qr_summary, parent, false)
        val title = view.findViewById<TextView>(R.id.title)
        val content = view.findViewById<TextView>(R.id.content)
        title.text = items[position].title
        content.text = items[position].content
        return view
    }
}
