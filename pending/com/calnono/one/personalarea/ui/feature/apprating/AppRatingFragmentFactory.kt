/*
 * Builds the app rating bottom sheet dialog, passing the alias and section id as arguments and
 * setting its height offset, anchoring, close description and title resources.
 */
package com.calnono.one.personalarea.ui.feature.apprating

import alert.newInstance
import androidx.fragment.app.DialogFragment
import dimens.BottomSheetDimens
import resources.ResourceIds

fun createAppRatingBottomSheet(alias: String?, sectionId: String): DialogFragment =
    newInstance(AppRatingBottomSheetFragment::class.java).apply {
        // Because of the safe calls, both keys are written only if newInstance attached an
        // arguments bundle. A null alias is stored as a null string.
        arguments?.putString("KEY_ALIAS", alias)
        arguments?.putString("SECTION_ID", sectionId)
        heightOffsetRes = BottomSheetDimens.BottomSheet_HeightOffset_Inset
        anchorToContent = false
        closeDescriptionRes = ResourceIds.bottomSheet_close_content_description
        titleRes = ResourceIds.app_rating_bottom_sheet_title
    }
