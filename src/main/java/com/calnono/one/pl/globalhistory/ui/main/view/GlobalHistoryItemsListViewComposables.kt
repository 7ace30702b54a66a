/*
 * Provides two composable lambdas to be used as lazy list items. One shows
 * GlobalHistoryLiteInfoView. The other shows a looping Lottie preloader inside LoaderPrimary.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.view.loader.LoaderPrimary
import app.res2.StyleIds

object GlobalHistoryItemsListViewComposables {

    val lambda1: @Composable LazyItemScope.() -> Unit =
        { GlobalHistoryLiteInfoView() }

    /**
     * rememberLottieComposition loads the raw resource asynchronously, so preloader is null until
     * it loads and the animation draws nothing until then. IterateForever repeats it without end
     * while the item is shown, with 24dp of vertical padding around the loader.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        val preloader by rememberLottieComposition(
            LottieCompositionSpec.RawRes(StyleIds.preloaderAnimation),
        )
        LoaderPrimary(
            modifier = Modifier.padding(vertical = 24.dp),
            content = {
                LottieAnimation(
                    composition = preloader,
                    iterations = LottieConstants.IterateForever,
                )
            }
        )
    }

}
