/*
 * Pager adapter holding fragment factories and optional titles; it builds each page's fragment by
 * calling its factory on request, and only the current fragment is resumed.
 */
package com.dorrebex.android.toolkit.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@Deprecated("not a public api")
class ViewPagerFragmentAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<() -> Fragment>()
    private val titles = mutableListOf<CharSequence?>()

    @JvmOverloads
    fun addFragment(fragment: () -> Fragment, title: CharSequence? = null) {
        // Adding to both lists together keeps titles[position] matched with fragments[position].
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]()

    override fun getPageTitle(position: Int) = titles[position]

}
