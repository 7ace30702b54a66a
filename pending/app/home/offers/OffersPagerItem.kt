/*
 * List item hosting a pager of BookmarkPage entries. It fills the first bound PagerHolder with
 * pages once and remembers the last selected page through its own page listener. It restores that
 * page on every bind until release clears the cached holder.
 */
package app.home.offers

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.adapter2.ListItem
import app.renverex.PagerHolder
import app.resids.LayoutIds
import ui.header.HeaderMarker

class OffersPagerItem(
    private val listPages: List<BookmarkPage>,
    private val fragmentManager: FragmentManager
) : ListItem<PagerHolder>(), PagerHolder.PageSelectedListener, HeaderMarker {

    private var pager: PagerHolder? = null
    var currentPosition = 0
    override fun getViewType(): Int {
        return LayoutIds.offersPagerItem
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    override fun release() {
        pager?.apply {
            clear()
            pager = null
        }
    }

    override fun bindViewHolder(viewHolder: PagerHolder) {
        // Pages are set only while no holder is cached; after release, the next bind sets them
        // again.
        pager ?: run {
            viewHolder.setClipToPad(false)
            viewHolder.setPages(fragmentManager, listPages)
            pager = viewHolder
        }
        // If the user picked page 2 before the row was scrolled away, currentPosition is 2 and the
        // rebind returns the pager to page 2.
        pager?.setCurrentPage(currentPosition, false)
        viewHolder.attachPageListener(this)
    }

    override fun createViewHolder(parent: ViewGroup): PagerHolder {
        return PagerHolder(
            parent, getViewType()
        )
    }
}
