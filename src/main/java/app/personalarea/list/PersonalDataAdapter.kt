/*
 * Plugs personal-area web rows into a delegate-based RecyclerView adapter. It claims positions
 * that hold a PersonalDataWebItem, builds holders that all share one processWeb callback, and
 * binds items to them.
 */
package app.personalarea.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.personalarea.ui.databinding.ItemPersonalAreaDataInfoBinding

class PersonalDataAdapter(
    private val processWeb: () -> Unit
) : AdapterDelegate<List<PersonalDataItem>>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder =
        PersonalDataWebViewHolder(
            ItemPersonalAreaDataInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            processWeb
        )

    /**
     * Only web rows match here; other PersonalDataItem types are left for other delegates.
     */
    override fun isForViewType(
        items: List<PersonalDataItem>,
        position: Int
    ): Boolean = items[position] is PersonalDataWebItem

    override fun onBindViewHolder(
        items: List<PersonalDataItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Returns silently if the item or holder has the wrong type. Payloads are ignored, so
        // every bind is a full rebind.
        val data = items[position] as? PersonalDataWebItem ?: return
        val viewHolder = holder as? PersonalDataWebViewHolder ?: return
        viewHolder.bind(data)
    }
}
