/*
 * Adds shortcuts to a fragment initializer helper for child fragments, yes/no buttons,
 * RecyclerView adapters with optional item margins, long-click handlers and list item clicks. Each
 * add method passes a view id, or a provider, together with an action to the base
 * InitializerHelper. The fragment constructor treats a null saved state as a first creation and
 * uses the fragment's child fragment manager and context.
 */
package eu.pelravex.vas.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.toolkit.fragments.InitializerHelper
import com.dorrebex.android.toolkit.recyclerview.ItemMargins
import com.dorrebex.android.toolkit.recyclerview.ItemMarginsProvider
import com.dorrebex.android.toolkit.recyclerview.itemMargins
import com.dorrebex.android.toolkit.recyclerview.setAdapter
import eu.pelravex.vas.functional.Factory
import ui.adapter3.ItemClickListenerBinder
import app.android.resource.WidgetIds

open class ScreenInitializer : InitializerHelper {
    /**
     * requireContext() throws when the fragment is not attached, so this constructor is only
     * usable after attachment.
     */
    constructor(fragment: Fragment, savedInstanceState: Bundle?, viewProvider: () -> View?) : this(
        viewProvider, savedInstanceState == null,
        fragment.childFragmentManager,
        fragment.requireContext()
    )

    constructor(viewProvider: () -> View?, create: Boolean, fm: FragmentManager, c: Context) : super(
        viewProvider,
        create,
        fm,
        c
    )

    fun addFragmentScreen(name: String, fragmentFactory: Factory<out Fragment>, @IdRes containerId: Int) {
        // Wrapping the factory in a lambda delays creating the fragment until the helper calls it.
        addFragment(name, { fragmentFactory.create() }, containerId)
    }

    fun addButtons(
        textYes: Int,
        textNo: Int,
        actionYes: VoidAction,
        actionNo: VoidAction
    ) {
        // Both buttons are found through the fixed ids WidgetIds.buttonYes and WidgetIds.buttonNo,
        // not through parameters.
        addOnClick(WidgetIds.buttonYes, actionYes)
        addOnClick(WidgetIds.buttonNo, actionNo)
        addTextFill(WidgetIds.buttonYes, textYes)
        addTextFill(WidgetIds.buttonNo, textNo)
    }

    fun <A> addAdapter(@IdRes id: Int, adapter: A) where A : RecyclerView.Adapter<*>, A : ItemMarginsProvider {
        // The adapter supplies its own margins because it is also an ItemMarginsProvider.
        addAdapterSetup(id, adapter, adapter.itemMargins)
    }

    fun addAdapterSetup(id: Int, adapter: RecyclerView.Adapter<*>, margins: ItemMargins?) {
        // Setting the adapter is chained with applying margins; when margins are null the second
        // step is ValueAction.NO_OP, so only the adapter is set.
        addSetup(
            id, setAdapter(adapter) andThenConsumer
                    if (margins == null) ValueAction.NO_OP else itemMargins(margins)
        )
    }

    fun addClickSetup(
        @IdRes id: Int,
        action: VoidAction
    ) {
        // This registers a long-click handler, not a plain click handler.
        addSetup<View>(id) { v -> v.bindLongClick(action) }
    }

    private fun View.bindLongClick(action: VoidAction) {
        setOnLongClickListener { onLongClick(action) }
    }

    private fun onLongClick(action: VoidAction): Boolean {
        action.execute()
        // Returning true marks the long click as consumed, so Android does not also deliver a
        // regular click.
        return true
    }

    fun addListSetup(listener: AdapterView.OnItemClickListener, listProvider: () -> ListView?) {
        // The list comes from a provider instead of an id.
        addSetup(listProvider, ItemClickListenerBinder(listener))
    }
}
