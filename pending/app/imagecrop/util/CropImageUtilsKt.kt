/*
 * Helpers that let the crop screen check free storage, read the display rotation, and show
 * bottom-sheet error messages. The storage sheet is built from calculateAvailableSpace, whose
 * result picks the title and subtitle text. Both sheet builders pass through
 * buildVerificationSheet, which loads the strings, wraps them in a VerificationModel2 with one
 * primary action, and shows the sheet on the activity's support fragment manager under a fixed
 * tag. The storage check may return null, meaning there is no sheet to show.
 */
package app.imagecrop.util

import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.view.Display
import android.view.Surface
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.text.AnnotatedString
import app.bottomsheet2.BottomSheetConfig
import app.resources.icons.IconIds
import app.resources.ids.DrawableIds
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.imagepicker.crop.activity.CropImageActivity
import com.calnono.one.imagepicker.crop.view.ActivityVerificationSheet
import com.calnono.one.imagepicker.crop.view.VerificationModel2
import com.calnono.one.imagepicker.crop.view.showVerificationSheet
import com.calnono.one.imagepicker.crop.viewmodel.CropImageViewModel

/**
 * Counts free bytes in 400000-byte units, so 800000 free bytes gives 2 and anything under 400000
 * gives 0. Any exception returns -2.
 */
internal fun AppCompatActivity.calculateAvailableSpace(): Int = try {
    // Uses the app's external Pictures directory when external storage is mounted, otherwise
    // internal files storage.
    val path = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()
    } else {
        filesDir.toString()
    }
    val stat = StatFs(path)
    val avalilable = stat.availableBlocksLong.toFloat() * stat.blockSizeLong.toFloat() / 400000f
    avalilable.toInt()
} catch (e: Exception) {
    -2
}

internal fun AppCompatActivity.getDisplayRotation(): Int {
    // On API 30 and later the activity's own display is used; older versions fall back to the
    // window manager's default display.
    val display: Display? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> this.display
        else -> @Suppress("deprecation") windowManager.defaultDisplay
    }
    // A null display or an unrecognised rotation constant gives 0 degrees.
    return when (display?.rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
}

internal fun CropImageActivity.createErrorVerificationSheet(
    event: CropImageViewModel.CropEvent.ErrorMessage
): ActivityVerificationSheet {
    return buildVerificationSheet(
        titleRestId = event.titleResId,
        subtitleResId = event.subtitleResId,
        iconResId = DrawableIds.errorSheetIcon,
        tag = "CROP_IMAGE_ERROR_VERIFICATION_SHEET_TAG"
    )
}

internal fun CropImageActivity.createStorageVerificationSheet(): ActivityVerificationSheet? {
    // A result of -1 picks the "checking" or "unavailable" text from the external storage state.
    // Any other value below 1, including the -2 error result, picks the low-storage text. Enough
    // space gives null.
    val (titleResId, subtitleResId) = when (val availableSpace = calculateAvailableSpace()) {
        -1                 -> if (Environment.getExternalStorageState() == Environment.MEDIA_CHECKING) {
            ResourceIds2.resourceIdStorageCheckingTitle to ResourceIds2.resourceIdStorageCheckingSubtitle
        } else {
            ResourceIds2.resourceIdStorageUnavailableTitle to ResourceIds2.resourceIdStorageUnavailableSubtitle
        }
        else                                             -> if (availableSpace < 1) {
            ResourceIds2.resourceIdStorageLowTitle to ResourceIds2.resourceIdStorageLowSubtitle
        } else {
            null
        }
    }.let { Pair(it?.first, it?.second) }
    // Returns null when storage is sufficient. The subtitle ID is non-null whenever the title ID
    // is, because both come from the same pair.
    return titleResId?.let {
        buildVerificationSheet(
            titleRestId = it,
            subtitleResId = subtitleResId!!,
            iconResId = IconIds.storageSheetIcon,
            tag = "CROP_IMAGE_STORAGE_VERIFICATION_SHEET_TAG"
        )
    }
}

private fun CropImageActivity.buildVerificationSheet(
    @StringRes titleRestId: Int,
    @StringRes subtitleResId: Int,
    @DrawableRes iconResId: Int,
    tag: String
): ActivityVerificationSheet {
    // The same text is used for both the button label and its accessibility label.
    val primaryActionText = stringResults.getString(ResourceIds2.resourceIdPrimaryAction).toString()
    val verificationData = VerificationModel2(
        image = FlameImage.Resource(iconResId),
        title = stringResults.getString(titleRestId).toString(),
        subtitle = AnnotatedString(stringResults.getString(subtitleResId).toString()),
        actions = VerificationModel2.Actions.PrimaryAction(
            primaryAction = VerificationModel2.Action(
                label = primaryActionText,
                ariaLabel = primaryActionText,
            )
        ),
    )
    // Uses the default sheet state with default settings.
    val config = BottomSheetConfig(
        type = SheetStateType.Default,
        settings = BottomSheetConfig.Settings(),
    )
    return showVerificationSheet(
        verificationSheet = ActivityVerificationSheet(),
        fragmentManager = supportFragmentManager,
        verificationData = verificationData,
        bottomSheetConfig = config,
        tag = tag
    )
}
