package com.calnono.one.funds.ui.feature.orderstransaction.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources5.ResourceIds2
import ui.FundEmptyState
import com.calnono.one.ui.compose.text.stringloader.StringLoader

// List item that shows a single loaded text
val titleContent: @Composable LazyItemScope.() -> Unit = {
    FundEmptyState(StringLoader.getString(ResourceIds2.bo_one_funds_movements_empty_state_title))
}
