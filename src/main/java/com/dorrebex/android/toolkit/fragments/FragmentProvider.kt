/*
 * Gives access to a Fragment to code that holds only this interface.
 */
package com.dorrebex.android.toolkit.fragments

import androidx.fragment.app.Fragment

interface FragmentProvider {
    val fragment: Fragment
}
