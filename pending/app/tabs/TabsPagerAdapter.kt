/*
 * Fragment pager adapter whose page count, fragments and titles all come from the tabs list in
 * NavTabsData.
 */
package app.tabs

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter as M_2
import app.navigation5.NavTabsData

/**
 * Suppresses the lint check on the raw int flag passed to the superclass constructor.
 */
@SuppressLint("WrongConstant")
open class TabsPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    val tabsData: NavTabsData
) : M_2(fragmentManager, 1) { // 1: adapter behavior flag

    companion object {
        private val TAG = TabsPagerAdapter::class.java.simpleName
    }

    override fun getCount(): Int = tabsData.tabs.size

    override fun getItem(position: Int): Fragment {

        // A position at or past the tab count yields an empty Fragment instead of throwing.
        return if (tabsData.tabs.size > position) {
            tabsData.tabs[position].fragment
        } else {
            Fragment()
        }
    }

    /**
     * Reads the list directly, so position must stay below getCount.
     */
    override fun getPageTitle(position: Int): CharSequence = tabsData.tabs[position].title
}
