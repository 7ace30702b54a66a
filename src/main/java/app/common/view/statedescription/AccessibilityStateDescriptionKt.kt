package app.common.view.statedescription

import android.view.View
import app.common.view.setNodeInfo

// Its own package: app.common.view's setAccessibilityInfo(className, hintText) has the same
// parameter types.
/**
 * Announces the view as the given class (a Button, say) followed by its state description
 * ("disabled", "enabled"). Replaces the view's accessibility delegate.
 */
fun View.setAccessibilityInfo(className: String, stateDescription: CharSequence) = setNodeInfo { info ->
    info.className = className
    info.stateDescription = stateDescription
}
