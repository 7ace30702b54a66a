/*
 * Relative folder for SWIFT helper images, shared with IBAN images.
 */
package sendmoney.utils

internal object SwiftHelperImageHolder {
    const val HELPER_IMAGES_PATH = "helper/images"
}
