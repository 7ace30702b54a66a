/*
 * Builds loading placeholders from fixed-size SkeletonItem blocks inside a Skeleton container,
 * with a 15.dp Spacer before every block. Skeleton hands its content a ShapeProvider, and each
 * item receives it so all blocks share that shape. LimitsChangeSkeletonView forwards that provider
 * to SingleLoadingSkeletonView, which adds no Skeleton of its own.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import ui.heightadjusted.SkeletonItem

val TitleHeight = 64.dp

val CardHeight = 90.dp

/**
 * Derived as 2 × 90.dp = 180.dp through the Dp times operator, so it follows any change to
 * CardHeight.
 */
val DoubleCardHeight = 2 * CardHeight

val SmallSpacing = 8.dp

/**
 * Private, so only this file's composables can reference these widths.
 */
private val ShortBarWidth = 166.dp

private val WideBarWidth = 283.dp

private val FullBarWidth = 320.dp

@Composable
fun LimitsLoadSkeletonView() {
    // Seven blocks in order: a 64×64 square, two 283×16 bars, two 320×90 cards, then 166×24 and
    // 166×16 bars. The 283.dp and 166.dp literals equal WideBarWidth and ShortBarWidth but are
    // written out, so changing those constants leaves these sizes as they are.
    Skeleton { shape ->
        Spacer(modifier = Modifier.height(15.dp))
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier.size(width = 64.dp, height = 64.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier.size(width = 283.dp, height = 16.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier.size(width = 283.dp, height = 16.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier.size(width = FullBarWidth, height = CardHeight)
        )
        Spacer(modifier = Modifier.height(15.dp))
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier.size(width = FullBarWidth, height = CardHeight)
        )
        Spacer(modifier = Modifier.height(15.dp))
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier.size(width = 166.dp, height = 24.dp)
        )
        Spacer(modifier = Modifier.height(15.dp))
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier.size(width = 166.dp, height = 16.dp)
        )
    }
}

@Composable
fun LimitsChangeSkeletonView() {
    Skeleton { shape ->
        SingleLoadingSkeletonView(shape)
    }
}

/**
 * Needs a shape from an enclosing Skeleton's lambda, because it emits bare items. It yields five
 * blocks and ends in the same 166×24 and 166×16 bars as the load skeleton.
 */
@Composable
internal fun SingleLoadingSkeletonView(
    shape: ShapeProvider
) {
    Spacer(modifier = Modifier.height(15.dp))
    SkeletonItem(
        shapeProvider = shape,
        modifier = Modifier.size(width = ShortBarWidth, height = 24.dp)
    )
    Spacer(modifier = Modifier.height(15.dp))
    SkeletonItem(
        shapeProvider = shape,
        modifier = Modifier.size(width = WideBarWidth, height = 16.dp)
    )
    Spacer(modifier = Modifier.height(15.dp))
    // One 48.dp full-width block here takes the place of the load skeleton's two 90.dp cards.
    SkeletonItem(
        shapeProvider = shape,
        modifier = Modifier.size(width = FullBarWidth, height = 48.dp)
    )
    Spacer(modifier = Modifier.height(15.dp))
    SkeletonItem(
        shapeProvider = shape,
        modifier = Modifier.size(width = 166.dp, height = 24.dp)
    )
    Spacer(modifier = Modifier.height(15.dp))
    SkeletonItem(
        shapeProvider = shape,
        modifier = Modifier.size(width = 166.dp, height = 16.dp)
    )
}
