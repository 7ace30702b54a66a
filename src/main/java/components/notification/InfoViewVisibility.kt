package components.notification

import com.calnono.flame.components.view.info.ActionInfo

/**
 * Whether the help icon is shown; never for the toggle action.
 */
internal fun ActionInfo.isVisible(config: CommonConfig): Boolean {
    // There is no else branch, so any new ActionInfo subtype must be handled here to compile.
    return when (this) {
        is ActionInfo.WithTextAction,
        is ActionInfo.WithoutAction -> config.showIconHelp && config.helpIcon != null
        is ActionInfo.WithToggleAction -> false
    }
}
