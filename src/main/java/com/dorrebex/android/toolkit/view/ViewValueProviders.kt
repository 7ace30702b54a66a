/*
 * Turns view providers into value getters that read the view's state each time they are asked, not
 * when they are created. Only the RadioGroup provider may yield null, and it maps that to -1.
 */
package com.dorrebex.android.toolkit.view

import android.widget.Checkable
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView

import com.dorrebex.android.base.interfaces.ValueGetter as ValueProvider
import com.dorrebex.android.toolkit.to

fun (() -> RadioGroup?).checkedId(): ValueProvider<Int> =
    ValueProvider { this()?.checkedRadioButtonId ?: -1 }

fun (() -> RatingBar).rating(): ValueProvider<Float> = ValueProvider { this().rating }

fun (() -> TextView).text(): ValueProvider<String?> =
    ValueProvider { this().text?.toString() }

fun (() -> TextView).trimmedText(): ValueProvider<String?> =
    ValueProvider { this().text?.toString()?.trim() }

fun (() -> Checkable).isChecked(): ValueProvider<Boolean> = ValueProvider { this().isChecked }

/**
 * Builds on checkedId, so transform receives -1 when the group is null or nothing is checked.
 */
fun <T> (() -> RadioGroup?).checkedOption(transform: (Int) -> T): ValueProvider<T> =
    checkedId().to(transform)
