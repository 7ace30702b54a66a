/*
 * Checks the stringArg and intArg fragment delegates. Values written through the properties land
 * in the fragment's arguments, so a second fragment given that bundle reads them back, and a
 * fragment without a bundle reads intArg's default.
 */
package com.dorrebex.android.toolkit.fragments

import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

class ArgumentsFragment : Fragment() {
    var title by stringArg()
    var page by intArg(defaultValue = 1)
}

@RunWith(RobolectricTestRunner::class)
class FragmentArgumentsTest {

    @Test
    fun `arguments set through the properties are kept in the fragment's arguments bundle`() {
        val fragment = ArgumentsFragment().apply {
            title = "Accounts"
            page = 3
        }

        val restored = ArgumentsFragment().apply { arguments = fragment.arguments }

        assertEquals("Accounts", restored.title)
        assertEquals(3, restored.page)
    }

    @Test
    fun `a fragment without arguments reads the defaults`() {
        val fragment = ArgumentsFragment()

        assertEquals(1, fragment.page)
        // Reading the default did not create an arguments bundle.
        assertNull(fragment.arguments)
    }
}
