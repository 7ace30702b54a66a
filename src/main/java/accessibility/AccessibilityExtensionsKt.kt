/*
 * Reports whether TalkBack or Switch Access is active and hides Compose semantics from them. A
 * process-wide override flag makes every TalkBack check report false.
 * ProvideTalkBackCompositionLocal publishes live TalkBack state through LocalTalkBackEnabled,
 * which hiddenForTalkBack reads. It must wrap the content, or readers see the default false. The
 * Context functions query AccessibilityManager at call time and do not observe changes.
 */
package accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility as z
import androidx.core.content.ContextCompat

fun setTalkBackOverride(override: Boolean) {
    talkBackOverride = override
}

fun isTalkBackOverridden(): Boolean = talkBackOverride

/**
 * Defaults to false when no provider is present. Because it is static, a new value recomposes the
 * whole provided content, not only the readers.
 */
val LocalTalkBackEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

// When set, TalkBack is always reported as disabled.
private var talkBackOverride = false

@Composable
fun ProvideTalkBackCompositionLocal(
    isEnabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // When isEnabled is true, the value is forced to true and the system is never queried, so the
    // override flag does not apply.
    val isTalkBackEnabled = if (isEnabled) true else rememberTalkBackState()
    CompositionLocalProvider(
        LocalTalkBackEnabled provides isTalkBackEnabled,
        content = content
    )
}

@Composable
private fun rememberTalkBackState(): Boolean {
    if (isTalkBackOverridden()) return false
    val context = LocalContext.current
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val enabledState = remember { mutableStateOf(accessibilityManager.isEnabled) }
    val touchState = remember { mutableStateOf(accessibilityManager.isTouchExplorationEnabled) }
    // TalkBack counts as on only when accessibility and touch exploration are both enabled. Either
    // listener's update recomputes this value.
    val talkBackState by remember { derivedStateOf { enabledState.value && touchState.value } }
    // The listeners are removed on dispose or when the context changes, so the manager keeps no
    // stale callbacks.
    DisposableEffect(context) {
        val accessibilityListener = AccessibilityManager.AccessibilityStateChangeListener {
            enabledState.value = it
        }
        val touchExplorationListener = AccessibilityManager.TouchExplorationStateChangeListener {
            touchState.value = it
        }
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityListener)
        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationListener)
        onDispose {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener)
            accessibilityManager
                .removeTouchExplorationStateChangeListener(touchExplorationListener)
        }
    }
    return talkBackState
}

fun Modifier.hiddenForSwitchAccess(
    shouldMerge: Boolean = false
): Modifier = composed {
    val context = LocalContext.current
    // Queried on each composition, with no listener, so a change shows only after recomposition.
    val hasSwitchAccess = context.hasSwitchAccessService()
    return@composed semantics(
        shouldMerge,
        properties = remember(hasSwitchAccess) {
            {
                if (hasSwitchAccess) { z() }
            }
        }
    )
}

fun Modifier.hiddenForTalkBack(
    shouldMerge: Boolean = false
): Modifier = composed {
    val isTalkBackEnabled = LocalTalkBackEnabled.current
    return@composed semantics(
        shouldMerge,
        properties = remember(isTalkBackEnabled) {
            {
                if (isTalkBackEnabled) { z() }
            }
        }
    )
}

fun Context.isAccessibilityEnabled(): Boolean {
    val accessibilityManager = ContextCompat.getSystemService(
        this,
        AccessibilityManager::class.java
    )
    val talkBackActive = if (isTalkBackOverridden()) {
        false
    } else {
        // A null manager yields false.
        accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
    }
    return talkBackActive || hasSwitchAccessService()
}

fun Context.isAnimationDisabled(): Boolean =
    try {
        Settings.Global.getFloat(
            contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE
        )
    } catch (e: Settings.SettingNotFoundException) {
        // A missing setting is treated as the normal scale of 1. Animations are reported as
        // disabled only when the scale is exactly 0.
        1.0f
    } == 0.0f

fun Context.hasSwitchAccessService(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val enabledServices = manager
        .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
    // Matches the enabled services of every feedback type against the Switch Access service class
    // name.
    return enabledServices.any { service ->
        service.resolveInfo.serviceInfo.name == "com.android.switchaccess.SwitchAccessService"
    }
}

fun Context.isTalkBackEnabled(): Boolean {
    val accessibilityManager =
        ContextCompat.getSystemService(this, AccessibilityManager::class.java)
    return if (!isTalkBackOverridden()) {
        accessibilityManager?.isEnabled == true && accessibilityManager.isTouchExplorationEnabled
    } else {
        false
    }
}
