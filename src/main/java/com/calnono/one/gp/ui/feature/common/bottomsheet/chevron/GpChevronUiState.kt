package com.calnono.one.gp.ui.feature.common.bottomsheet.chevron

import gp.model.GpUserChevronBottomSheetModel

/**
 * What the chevron sheet shows: the user's details.
 */
data class GpChevronUiState(val viewItem: GpUserChevronBottomSheetModel)
