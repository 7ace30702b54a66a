/*
 * Provides one shared composable, run inside a lazy list item, that shows the localized account
 * selection title in a full-size column styled from the current Flame theme configuration.
 */
package com.calnono.one.pl.topup.ui.featurenew.selectaccount.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import com.calnono.flame.components.theme.config.FlameConfigState
import res.Strings
import resources.localizedString

/**
 * As an object property, the lambda is created once and reused by every caller.
 */
public object ComposableSingletons {
  // List item holding the title text of the account selection.
  public val contentLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.h,
      horizontalAlignment = Alignment.k
    ) {
      // Spacing and style are read from FlameConfigState.current each time this composes; heading
      // semantics expose the title as a heading to accessibility services.
      Text(
        text = localizedString(Strings.selectAccountTitle),
        modifier = Modifier
          .padding(top = FlameConfigState.current.spacing.titleTop)
          .semantics { heading() },
        style = FlameConfigState.current.typography.titleStyle(true)
      )
    }
  }
}
