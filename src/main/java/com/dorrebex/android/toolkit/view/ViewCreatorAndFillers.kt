/*
 * Pairs layout inflation with a view action creator; justInflate passes emptyViewAction as the
 * filler.
 */
package com.dorrebex.android.toolkit.view

import android.view.View

fun <Data, V : View> fillLayout(layoutId: Int,
                                with: ViewActionCreator<Data, V>): ViewCreatorAndFiller<Data> =
        ViewCreatorWithExternalFiller(inflate(layoutId), with)

fun <Data> justInflate(layoutId: Int): ViewCreatorAndFiller<Data> =
        fillLayout(layoutId, emptyViewAction())
