/*
 * Holds two composable lambdas for the LordaTix home screen. The first runs with a Fragment
 * receiver and passes that fragment to dismissParentBottomSheet. The second runs inside a lazy
 * list item and draws the FAQ title from a string resource. Its spacing and style come from the
 * current Flame config, and it is tagged with the FAQ title id.
 */
package com.calnono.one.lordatix.ui.feature.home

import accessibility.tag
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.components.extension.dismissParentBottomSheet
import help.faq.HelpItem

object LordaTixHomeComposables {
    /**
     * The lambda draws nothing itself; its only effect is the dismissParentBottomSheet call for
     * the receiving fragment.
     */
    val fragmentContent: @Composable Fragment.() -> Unit = {
        dismissParentBottomSheet(fragment = this)
    }

    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        val config = FlameConfigState.getConfig()
        Text(
            text = stringResource(ResourceIds.lordaTixFaqsTitle),
            modifier = Modifier
                .padding(bottom = config.spacing.bottom)
                .tag(HelpItem.HelpSheetItem.FaqTitle.id),
            style = config.typography.textStyle.invoke(true),
        )
    }
}
