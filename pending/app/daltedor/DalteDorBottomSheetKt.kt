/*
 * Extension that shows the package-configuration bottom sheet under a tag, by default the sheet
 * class's simple name, then hands it the model and config and returns the same sheet so calls can
 * chain.
 */
package app.daltedor

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.one.daltedor.ui.feature.configurationbypackage.bottomsheet.DalteDorConfigurationByPackageBottomSheet

fun DalteDorConfigurationByPackageBottomSheet.showBottomSheet(
    fragmentManager: FragmentManager,
    data: DalteDorConfigurationByPackageBottomSheetModel,
    config: BottomSheetConfig,
    tag: String = DalteDorConfigurationByPackageBottomSheet::class.java.simpleName,
) = apply {
    this.show(fragmentManager, tag)
    setModelAndConfig(data)
    setConfig(config)
}
