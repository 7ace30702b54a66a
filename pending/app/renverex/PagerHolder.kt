/*
 * Drives a ViewPager of bookmark pages and its circle indicator inside a list row. setPages builds
 * one fragment per BookmarkPage, hands them to a BookmarksPagerAdapter and wires the indicator to
 * the pager, and setCurrentPage and attachPageListener then act on that same pager. The
 * pageListener field is the only state kept between calls. attachPageListener first removes the
 * previous listener before adding a new one. clear removes the listener, hides the indicator and
 * drops the adapter, leaving the pager with no pages.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import views.binding.findViewOnHolder
import app.bookmarks.BookmarksPagerAdapter
import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator
import es.landatec.apps.mobile.features.garvalix.chevron.BookmarkBasePresenter
import app.home.offers.BookmarkPage
import com.calnono.one.pl.app.R
import ui.support.FragmentFactory
import ui.adapter2.BaseItemViewHolder

class PagerHolder(
    view: ViewGroup,
    viewType: Int
) : BaseItemViewHolder(view, viewType) {

    /**
     * Remembered so that the same instance can later be passed to removeOnPageChangeListener;
     * without it, the old listener would stay on the pager.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    /**
     * Forwards only onPageSelected to the PageSelectedListener; scroll and scroll-state events are
     * ignored.
     */
    private class PageListenerAdapter(val pageSelectedListener: PageSelectedListener) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            pageSelectedListener.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun detachPageListener() {
        pageListener?.let { listener ->
            findViewOnHolder<ViewPager>(R.id.pagerBasket)?.apply {
                this.removeOnPageChangeListener(listener)
            }
        }
    }

    internal fun clear() {
        detachPageListener()
        findViewOnHolder<CirclePageIndicator>(R.id.pagerIndicator)?.apply {
            visibility = View.GONE
        }
        findViewOnHolder<ViewPager>(R.id.pagerBasket)?.adapter = null
    }

    internal fun attachPageListener(pageSelectedListener: PageSelectedListener) {
        // Must run before the field is overwritten, because detach removes whatever pageListener
        // holds at that moment.
        detachPageListener()
        pageListener = PageListenerAdapter(pageSelectedListener)
        findViewOnHolder<ViewPager>(R.id.pagerBasket)?.apply {
            pageListener?.let {
                this.addOnPageChangeListener(it)
            }
        }
    }

    internal fun setPages(fm: FragmentManager, listPages: List<BookmarkPage>) {
        findViewOnHolder<ViewPager>(R.id.pagerBasket)?.apply {
            // A null fragment is dropped by mapNotNull, so the adapter can get fewer pages than
            // listPages has. A fragment of another type makes the cast throw. Arguments are set
            // before the adapter ever sees the fragment.
            val pages = listPages.mapNotNull {
                val idPresenter = it.presenterClass
                val pageBundle = it.bundle
                (FragmentFactory.newFragment(idPresenter) as BookmarkBasePresenter?).apply {
                    this?.apply {
                        arguments = pageBundle
                    }
                }
            }
            val pagerAdapter = BookmarksPagerAdapter(pages, fm)
            // Keeps every page alive off screen; for example, 3 pages give a limit of 3.
            offscreenPageLimit = pagerAdapter.count
            adapter = pagerAdapter
        }
        findViewOnHolder<CirclePageIndicator>(R.id.pagerIndicator)?.apply {
            setViewPager(findViewOnHolder<ViewPager>(R.id.pagerBasket))
            // Counted from listPages, before null fragments were dropped.
            visibility = if (listPages.size > 1) View.VISIBLE else View.GONE
        }
    }

    internal fun setCurrentPage(currentPosition: Int, smoothScroll: Boolean) {
        findViewOnHolder<ViewPager>(R.id.pagerBasket)?.apply {
            setCurrentItem(currentPosition, smoothScroll)
        }
    }

    fun setClipToPad(clipToPad: Boolean) {
        findViewOnHolder<ViewPager>(R.id.pagerBasket)?.apply {
            clipToPadding = clipToPad
            // Values are raw pixels. With clipToPadding false, neighbouring pages can show inside
            // the 60 px side padding.
            setPadding(60, 0, 60, 0)
            pageMargin = 20
        }
    }

    interface PageSelectedListener {
        fun onPageSelected(position: Int)
    }
}
