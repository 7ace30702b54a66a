/*
 * Adapts a list of bookmark presenters for a fragment pager, reading each page straight from the
 * inherited items list by position.
 */
package app.bookmarks

import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import app.adapter2.ItemPagerAdapter
import es.landatec.apps.mobile.features.garvalix.chevron.BookmarkBasePresenter

class BookmarksPagerAdapter(
    data: List<BookmarkBasePresenter<*, *>>,
    fm: FragmentManager
) : ItemPagerAdapter<BookmarkBasePresenter<*, *>>(data, fm) {

    override fun getItem(position: Int): BookmarkBasePresenter<*, *> {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * No state is returned here to be saved for this adapter.
     */
    override fun saveState(): Parcelable? {
        return null
    }
}
