/*
 * Carries everything showGenericDialog reads to build one modal: text given directly or as string
 * resource ids, the icon with its tint and size, sheet style and dismissibility, button labels and
 * their order, fallback click lambdas, orientation and fragment tag.
 */
package ui.modalsheet

import androidx.compose.ui.graphics.Color
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData

interface ModalSheetConfig {
    val title: CharSequence?
    val titleRes: Int
    val description: CharSequence?
    val descriptionRes: Int?
    val headerTextRes: Int?
    val style: SheetStateType
    val isDismissible: Boolean
    val isSecondaryFirst: Boolean
    val primaryLabelRes: Int?
    val negativeLabelRes: Int?
    val closeLabelRes: Int?
    val action: (() -> Unit)?
    val secondaryAction: (() -> Unit)?
    val closeAction: (() -> Unit)?
    val buttonIconRes: Int?
    val icon: Int?
    val iconTint: Color?
    val tag: String?
    val orientation: ModalData.Orientation
    val iconHeight: Float
    val iconWidth: Float
}
