/*
 * FragmentStateAdapter, scoped to the given host fragment, whose page count is the size of the
 * factory list and which builds each page's fragment by calling the factory at that position.
 */
package com.dorrebex.android.toolkit.viewpager2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2FragmentAdapter(fragment: Fragment, private val fragments: List<() -> Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
