/*
 * Builders for image actions. iconFrom and imageColorFilter make creators bound to an ImageView.
 * The icon variants retarget those creators to a child of a parent View, found by id or by a
 * lookup function. fillResIcon is the same as icon by id.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import android.widget.ImageView

fun <T> icon(viewId: Int, extractor: (T) -> Int?): ViewActionCreator<T, View> =
    iconFrom(extractor).to(viewId)

fun <T> icon(view: (View) -> ImageView?, extractor: (T) -> Int?): ViewActionCreator<T, View> =
    iconFrom(extractor)._toView(view)

fun <T> fillResIcon(viewId: Int, extractor: (T) -> Int?): ViewActionCreator<T, View> = icon(viewId, extractor)

fun <T> iconFrom(extractor: (T) -> Int?): ViewActionCreator<T, ImageView> =
    ViewActionCreator { view -> ImageResFiller(view, extractor) }

fun <T> imageColorFilter(extractor: (T) -> Int?): ViewActionCreator<T, ImageView> =
    ViewActionCreator { view -> ImageColorFilterFiller(view, extractor) }
