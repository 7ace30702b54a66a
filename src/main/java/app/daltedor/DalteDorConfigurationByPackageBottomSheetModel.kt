/*
 * Text-field modal content carrying only the product package type for the package configuration
 * bottom sheet.
 */
package app.daltedor

import app.bottomsheet2.TextFieldModalContent
import com.calnono.one.daltedor.ui.model.DalteDorProductPackageType

data class DalteDorConfigurationByPackageBottomSheetModel(
    val packageType: DalteDorProductPackageType
) : TextFieldModalContent
