package app.bottomsheet2

/**
 * A single shared instance, visible only within this module.
 */
internal object DefaultBottomSheetProvider : BaseProvider
