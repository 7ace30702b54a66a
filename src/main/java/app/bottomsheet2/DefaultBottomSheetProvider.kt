/*
 * Supplies one shared internal instance of TextFieldModalContent, adding no members of its own.
 */
package app.bottomsheet2

import app.bottomsheet2.TextFieldModalContent as BaseProvider

internal object DefaultBottomSheetProvider : BaseProvider
