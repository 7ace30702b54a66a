/*
 * Holds one fixed tag string for a dialog's close element.
 */
package tags

sealed class OneOperateDialogTags(
    val tag: String
) {
    object OneOperateDialogCloseTags :
        OneOperateDialogTags(tag = "oneOperateDialogCloseTestTagSuffix")
}
