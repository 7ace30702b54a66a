/*
 * Shows the feature flag list from the view model's state as a Compose screen under a top bar with
 * a close button. A fixed first row toggles a TalkBack override. Each boolean flag gets an
 * editable row whose changes go to viewModel.onBooleanFlagChange, and other flag types get a text
 * line. onViewCreated records whether the toolbar is visible and then disables the drawer, and
 * onDestroyView passes that recorded value back to lockDrawer.
 */
package com.calnono.one.featureflags.ui.feature

import accessibility.isTalkBackOverridden
import accessibility.setTalkBackOverride
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import injection.config.AppScope
import app.common.view.popBackStackIfAdded
import app.featureflag.AbstractFeatureFlag
import app.theme2.AppColorPalette
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Fragment that lists feature flags.
 * For boolean [AbstractFeatureFlag], display views to change their value.
 */
@ContributesMultibinding(
    boundType = Fragment::class,
    scope = AppScope::class
)
class FeatureFlagsFragment(
    private val viewModelFactory: ViewModelFactory,
    private val topBarManager: OneTopBarManager
) : ComposeFragment() {

    /**
     * Built by the injected factory and scoped to this fragment, so it survives recomposition and
     * configuration changes.
     */
    private val viewModel: FeatureFlagsViewModel by viewModels { viewModelFactory }

    /**
     * Keeps the default true only until onViewCreated overwrites it with the manager's toolbar
     * visibility, so onDestroyView can pass that same value to lockDrawer.
     */
    private var isUsingToolbar: Boolean = true

    @Composable
    override fun UI() {
        // Collection pauses while the lifecycle is below STARTED, so the list only updates while
        // the screen is visible.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // While featureFlags is null the whole screen, toolbar included, draws nothing.
        uiState.featureFlags?.let { featureFlags ->
            val isTalkBackEnabled = remember {
                mutableStateOf(isTalkBackOverridden())
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColorPalette.color06),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FeatureFlagsToolbar { popBackStackIfAdded() }
                LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                    item {
                        // This row does not come from the view model; it updates both the local
                        // state, so the row redraws, and the global override.
                        ShowBooleanListItem(
                            title = "AutomatizationTest",
                            value = isTalkBackEnabled.value,
                            onValueChange = { newValue ->
                                isTalkBackEnabled.value = newValue
                                setTalkBackOverride(newValue)
                            }
                        )
                    }
                    // Rows are keyed by item.key so they keep their identity when the list
                    // changes, and LazyColumn rejects two flags with the same key.
                    itemsIndexed(
                        featureFlags,
                        key = { _, item -> item.key }
                    ) { _, item ->
                        Divider()
                        // Only BooleanFlag rows can be edited here.
                        when (item) {
                            is AbstractFeatureFlag.BooleanFlag -> {
                                ShowBooleanFeatureFlagItem(
                                    item,
                                    viewModel::onBooleanFlagChange
                                )
                            }
                            else -> {
                                // For example, a flag of class Foo shows "Unsupported FeatureFlag
                                // type: Foo".
                                val type = item.javaClass.simpleName
                                Text("Unsupported FeatureFlag type: $type")
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun FeatureFlagsToolbar(onBack: () -> Unit) {
        // The factory runs once when the view is first composed, so binding and listener setup are
        // not repeated on recomposition.
        AndroidView(
            factory = { context ->
                OneTopBar(context).also { oneTopBar ->
                    topBarManager.bindTopBar(oneTopBar)
                    oneTopBar.setTitle("Feature flags")
                    oneTopBar.setBackVisible(false)
                    oneTopBar.setCloseButtonVisible(true)
                    // The fragment is passed as the listener's owner, and closing calls onBack,
                    // which pops this fragment if it is added.
                    topBarManager.setCloseListener(this@FeatureFlagsFragment) {
                        onBack()
                    }
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the visibility recorded in onViewCreated, not the current state.
        topBarManager.lockDrawer(isUsingToolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarStyler.applyStyle(requireActivity(), true)
        // Read before disableDrawer so the stored value reflects the state this screen found.
        isUsingToolbar = topBarManager.isToolbarVisible()
        topBarManager.disableDrawer()
    }
}
