/*
 * Builds a ViewPagerAdapter around a wrapped Adapter and ViewPager. defaultForPager keeps the
 * default full-width pages, while viewPager takes a function giving each position's width
 * fraction.
 */
package com.dorrebex.android.toolkit.viewpager

import android.widget.Adapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorrebex.android.toolkit.model.CountProvider

fun defaultForPager(adapter: Adapter, viewPager: ViewPager): PagerAdapter = ViewPagerAdapter(
    adapter = adapter,
    viewPager = viewPager
)

inline fun viewPager(
    adapter: Adapter,
    noinline pageWidthExtractor: (CountProvider, position: Int) -> Float,
    viewPager: ViewPager
): PagerAdapter = ViewPagerAdapter(
    pageWidthExtractor = pageWidthExtractor,
    adapter = adapter,
    viewPager = viewPager
)
