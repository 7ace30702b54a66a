/*
 * Draws grey placeholder layouts for the alert subscription screens out of SkeletonItem bars sized
 * mostly from FlameConfigState spacing tokens. Three public show functions wrap the private
 * header, product card and subscription list blocks so they can be called from outside this file.
 * Alerts24SubscriptionsSkeleton chooses between two Skeleton previews by subscription type. Every
 * bar uses the ShapeProvider passed in, so all bars in one skeleton share the same shape source.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.compose

import accessibility.shadow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.Alerts24SubscriptionsType
import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import heightadjusted.SkeletonItem
import shape.cornerShape

@Composable
fun showHeaderSkeleton(shapeProvider: ShapeProvider) {
    HeaderSkeleton(shapeProvider)
}

@Composable
fun showProductRowSkeleton(shapeProvider: ShapeProvider) {
    ProductRowSkeleton(shapeProvider)
}

/**
 * Each count step draws one pair of bars. For example, a count of 3 gives six bars, and a count of
 * zero or below draws an empty column, because repeat runs no iterations.
 */
@Composable
fun showSubscriptionsSkeleton(shapeProvider: ShapeProvider, count: Int) {
    SubscriptionsSkeleton(shapeProvider, count)
}

@Composable
fun Alerts24SubscriptionsSkeleton(type: Alerts24SubscriptionsType) {
    // The three product-backed types get the product skeleton and the two others get the
    // non-product one. A type added to the enum must be placed in one of these branches.
    when (type) {
        Alerts24SubscriptionsType.ACCOUNT_AND_CARDS,
        Alerts24SubscriptionsType.SAVINGS_ACCOUNT,
        Alerts24SubscriptionsType.CREDIT_CARD -> Alerts24SubscriptionsProductSkeleton()
        Alerts24SubscriptionsType.ONLINE_BANKING_AND_APP,
        Alerts24SubscriptionsType.FX_EXCHANGE -> Alerts24SubscriptionsNonProductSkeleton()
    }
}

@Composable
private fun HeaderSkeleton(shapeProvider: ShapeProvider) {
    // Draws four stacked bars. A large-height title bar is inset xxLarge at the end with a fixed
    // 19.dp gap below it. Two small lines are inset xLarge. A short line is fixed at 89.dp wide.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = FlameConfigState.config.spacing().medium),
        Arrangement.Top,
        Alignment.Start
    ) {
        SkeletonItem(
            shapeProvider,
            Modifier
                .padding(
                    end = FlameConfigState.config.spacing().xxLarge(),
                    bottom = 19.dp
                )
                .fillMaxWidth()
                .height(FlameConfigState.config.spacing().large)
        )
        SkeletonItem(
            shapeProvider,
            Modifier
                .padding(
                    end = FlameConfigState.config.spacing().xLarge,
                    bottom = FlameConfigState.config.spacing().small
                )
                .fillMaxWidth()
                .height(FlameConfigState.config.spacing().small)
        )

        SkeletonItem(
            shapeProvider,
            Modifier
                .padding(
                    end = FlameConfigState.config.spacing().xLarge,
                    bottom = FlameConfigState.config.spacing().small
                )
                .fillMaxWidth()
                .height(FlameConfigState.config.spacing().small)
        )

        SkeletonItem(
            shapeProvider,
            Modifier
                .width(89.dp)
                .height(FlameConfigState.config.spacing().small)
        )
    }
}

@Composable
private fun ProductRowSkeleton(shapeProvider: ShapeProvider) {

    // The outer padding comes before shadow, so the shadow and rounded card are drawn inside the
    // padded area and the padding acts as a margin around the card.
    Surface(
        Modifier
            .padding(top = FlameConfigState.config.spacing().large)
            .padding(horizontal = FlameConfigState.config.spacing().medium)
            .shadow(FlameConfigState.config.elevation().low())
            .fillMaxWidth(),
        shape = cornerShape(FlameConfigState.config.radius().card()),
        color = FlameConfigState.config.colors().surface()
    ) {
        // Inner padding keeps the two bars off the card edges. The bars are a full-width line and
        // then a short line fixed at 89.dp, like the header's last line.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(FlameConfigState.config.spacing().medium),
            Arrangement.Top,
            Alignment.Start
        ) {
            SkeletonItem(
                shapeProvider,
                Modifier
                    .fillMaxWidth()
                    .height(FlameConfigState.config.spacing().small)
            )

            SkeletonItem(
                shapeProvider,
                Modifier
                    .padding(top = FlameConfigState.config.spacing().small)
                    .width(89.dp)
                    .height(FlameConfigState.config.spacing().small)
            )
        }
    }
}

@Composable
private fun SubscriptionsSkeleton(shapeProvider: ShapeProvider, count: Int) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = FlameConfigState.config.spacing().medium),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Each pair is a large-height title bar inset xxLarge at the end, then a full-width,
        // medium-height bar below it. The large top padding on the title bar separates one pair
        // from the next.
        repeat(count) {
            SkeletonItem(
                shapeProvider,
                Modifier
                    .padding(
                        top = FlameConfigState.config.spacing().large,
                        end = FlameConfigState.config.spacing().xxLarge()
                    )
                    .fillMaxWidth()
                    .height(FlameConfigState.config.spacing().large)
            )

            SkeletonItem(
                shapeProvider,
                Modifier
                    .padding(
                        top = FlameConfigState.config.spacing().small
                    )
                    .fillMaxWidth()
                    .height(FlameConfigState.config.spacing().medium)
            )
        }
    }
}

/**
 * This wrapper and the next differ only in which preview value they hand to Skeleton.
 */
@Composable
private fun Alerts24SubscriptionsProductSkeleton() {
    Skeleton(skeletonPreviewFirst)
}

@Composable
private fun Alerts24SubscriptionsNonProductSkeleton() {
    Skeleton(skeletonPreviewSecond)
}
