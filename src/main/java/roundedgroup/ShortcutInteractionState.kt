package roundedgroup

/**
 * The rounded shortcut group's own interaction state. The group reads nothing from it: each button
 * carries its own interaction (ShortcutItem.interaction), so a default instance serves every group.
 */
class ShortcutInteractionState
