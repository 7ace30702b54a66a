/*
 * Provides helpers that capture a fragment as an IntentFragmentExtra, declare such an extra as an
 * Intent property, and rebuild the fragment from it through a FragmentManager.
 */
@file:JvmName("IntentFragmentExtraKt")

package com.dorrebex.android.toolkit.intents

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorrebex.android.toolkit.addFragmentOnce
import com.dorrebex.android.toolkit.fragments.instantiate

fun <F : Fragment> IntentFragmentExtra(fragment: F): IntentFragmentExtra<F> =
    IntentFragmentExtra(fragment.javaClass, fragment.arguments)

inline fun <reified F : Fragment> intentFragmentExtra(key: String) =
    intentParcelableExtra<IntentFragmentExtra<F>>(key)

inline fun <reified F : Fragment> FragmentManager.instantiateFragmentFromExtra(extra: IntentFragmentExtra<F>) =
    instantiate(extra.fragmentClass.name, extra.fragmentArgs?.apply {
        classLoader = extra.fragmentClass.classLoader
    }) as F

inline fun <reified F : Fragment> FragmentActivity.addFragmentOnceFromExtra(savedInstanceState: Bundle?, @IdRes container: Int, crossinline fragment: () -> IntentFragmentExtra<F>, tag: String? = null) =
    addFragmentOnce(savedInstanceState, container, { supportFragmentManager.instantiateFragmentFromExtra(fragment()) }, tag)
