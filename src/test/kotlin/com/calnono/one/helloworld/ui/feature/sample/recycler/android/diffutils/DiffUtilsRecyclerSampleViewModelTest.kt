/*
 * Checks the view model's published item list: five options at start, toggleItem flipping only the
 * given index, and expandAll and collapseAll setting every item. items.value is read again after
 * each call, so each change must be published.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.android.diffutils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiffUtilsRecyclerSampleViewModelTest {

    @Test
    fun `toggling one item and expanding or collapsing all publish the new states`() {
        val viewModel = DiffUtilsRecyclerSampleViewModel()
        assertEquals(listOf("Option 0", "Option 1", "Option 2", "Option 3", "Option 4"),
            viewModel.items.value!!.map { it.question })

        // Index 1 is the second item.
        viewModel.toggleItem(1)
        assertEquals(listOf(false, true, false, false, false), viewModel.items.value!!.map { it.expanded })

        viewModel.expandAll()
        assertEquals(List(5) { true }, viewModel.items.value!!.map { it.expanded })
        viewModel.collapseAll()
        assertEquals(List(5) { false }, viewModel.items.value!!.map { it.expanded })
    }
}
