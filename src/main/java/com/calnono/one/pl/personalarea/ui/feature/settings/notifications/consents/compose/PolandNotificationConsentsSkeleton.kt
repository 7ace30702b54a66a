/*
 * Draws the loading placeholder for the notification consents screen inside Skeleton, and every
 * block reuses Skeleton's ShapeProvider. The outer column separates an optional tall alert block
 * and four consent groups by the medium spacing. ConsentSkeleton builds each group as a header
 * bar, a run of thin lines and a short closing line.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.compose

import ui.heightadjusted.ShapeProvider
import ui.heightadjusted.Skeleton
import ui.heightadjusted.SkeletonItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calnono.flame.components.theme.config.FlameConfigState

import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsState

@Composable
fun PolandNotificationConsentsSkeleton(state: PolandNotificationsSettingsState) {
    Skeleton { shape ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(FlameConfigState.config.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.spacing.medium)
        ) {
            // The 212dp block appears only when the state flag calls for the
            // disabled-notifications alert, so the placeholder stays close to the real layout.
            if (state.showDisabledNotificationsInfoAlert) {
                SkeletonItem(
                    shapeProvider = shape,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(212.dp)
                )
            }

            // The line counts 1, 3, 2 and 4 give the groups different heights; with 3, a group is
            // a 48dp header, three 12dp lines and the short line.
            ConsentSkeleton(shape = shape, numberOfItems = 1)
            ConsentSkeleton(shape = shape, numberOfItems = 3)
            ConsentSkeleton(shape = shape, numberOfItems = 2)
            ConsentSkeleton(shape = shape, numberOfItems = 4)
        }
    }
}

@Composable
private fun ConsentSkeleton(shape: ShapeProvider, numberOfItems: Int) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier
                .padding(bottom = FlameConfigState.config.spacing.small)
                .fillMaxWidth()
                .height(48.dp)
        )

        // repeat does nothing for a count of zero or less, which leaves only the header and the
        // short line.
        repeat(numberOfItems) {
            SkeletonItem(
                shapeProvider = shape,
                modifier = Modifier
                    .padding(bottom = FlameConfigState.config.spacing.extraSmall)
                    .fillMaxWidth()
                    .height(12.dp)
            )
        }

        // This fixed 89dp line has no bottom padding, because the gap to the next group comes from
        // the parent's spacedBy.
        SkeletonItem(
            shapeProvider = shape,
            modifier = Modifier
                .width(89.dp)
                .height(12.dp)
        )
    }
}
