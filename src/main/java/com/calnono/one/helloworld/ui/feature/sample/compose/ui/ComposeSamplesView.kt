/*
 * Shows either a lazy list of sample buttons or the selected composable sample, chosen by whether
 * selectedSample is null. The two animated blocks slide in opposite directions, so the list exits
 * left as the sample enters from the right. Selection lives with the caller, which must pass the
 * chosen sample back in.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.one.helloworld.ui.feature.sample.compose.ComposeSampleButton

@Composable
fun ComposeSamplesView(
    selectedSample: SampleItem.ComposableSample?,
    onClick: (SampleItem.ComposableSample) -> Unit,
    vararg samples: SampleItem
) {
    // With no samples nothing renders, not even a selected sample.
    if (samples.isEmpty()) return
    AnimatedVisibility(
        visible = selectedSample != null,
        enter = slideInHorizontally(initialOffsetX = { it }),
        exit = slideOutHorizontally(targetOffsetX = { it }),
        content = { selectedSample?.sample?.invoke() }
    )
    AnimatedVisibility(
        visible = selectedSample == null,
        enter = slideInHorizontally(initialOffsetX = { -it }),
        exit = slideOutHorizontally(targetOffsetX = { -it })
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(
                count = samples.size,
                key = { samples[it].toString() },
                contentType = { samples[it] }
            ) { index ->
                val item = samples[index]
                ComposeSampleButton(text = item.name) {
                    // Composable samples go to the caller; action samples run at once without
                    // changing the selection.
                    when (item) {
                        is SampleItem.ComposableSample -> onClick(item)

                        is SampleItem.ActionSample -> item.action()
                    }
                }
            }
        }
    }
}
