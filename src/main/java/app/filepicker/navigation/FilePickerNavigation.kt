/*
 * Maps file-picker navigation data to ImageParams, copying the image quality and size limits and
 * passing false as the first argument.
 */
package app.filepicker.navigation

import com.calnono.one.filepicker.domain.navigation.FilePickerNavigationData
import params.ImageParams

fun FilePickerNavigationData.toNavigationData(): ImageParams = ImageParams(false, imageQuality = imageQuality, maxWidth = maxWidth, maxHeight = maxHeight)
