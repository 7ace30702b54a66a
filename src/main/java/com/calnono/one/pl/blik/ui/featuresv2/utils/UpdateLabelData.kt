/*
 * Holds string resource ids for a labelled value input's title, text, errors and buttons, plus its
 * maximum value length; secondaryButton may be null.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

import androidx.annotation.StringRes

data class UpdateLabelData(
    @StringRes val title: Int,
    @StringRes val text: Int,
    @StringRes val valueLabel: Int,
    @StringRes val emptyError: Int,
    @StringRes val tooLongError: Int,
    @StringRes val primaryButton: Int,
    @StringRes val secondaryButton: Int?,
    val maxValueLength: Int
)
