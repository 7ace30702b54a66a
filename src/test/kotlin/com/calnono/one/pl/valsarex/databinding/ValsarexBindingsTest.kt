/*
 * Inflates two generated view bindings against a Material-themed activity and checks their
 * structure.
 */
package com.calnono.one.pl.valsarex.databinding

import android.app.Activity
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValsarexBindingsTest {

    /**
     * The Material theme is set before the inflater is used, so any Material components in the
     * layouts can inflate.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun paymentForm_scrollRootHoldsOneContentChild() {
        val binding = FragmentValsarexPaymentBinding.inflate(inflater)

        // The root holds a single direct child, and labelText is found inside that child as the
        // same object the binding exposes.
        assertEquals(1, binding.root.childCount)
        assertSame(binding.root.getChildAt(0).findViewById(binding.labelText.id), binding.labelText)
    }

    @Test
    fun registrationActivity_hasItsContainer() {
        val binding = RegistrationActivityBinding.inflate(inflater)

        assertNotNull(binding.frameContainer)
    }
}
