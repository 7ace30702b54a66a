/*
 * Relative folder for IBAN helper images, the same folder as SWIFT images.
 */
package sendmoney.utils

internal object IbanHelperImageHolder {
    const val IMAGES_PATH = "helper/images"
}
