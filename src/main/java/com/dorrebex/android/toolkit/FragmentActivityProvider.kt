/*
 * Narrows the inherited context property to FragmentActivity.
 */
package com.dorrebex.android.toolkit

import androidx.fragment.app.FragmentActivity

interface FragmentActivityProvider : ActivityProvider {

    override val context: FragmentActivity
}
