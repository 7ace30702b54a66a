/*
 * Loads dark and light theme tokens from bundled JSON assets into FlameConfigManager, then applies
 * the requested UI mode. initFlame stores the resolved toolbar colors synchronously and returns. A
 * background coroutine then reads each option-token file and parses it with Gson into a theme. It
 * merges in the matching semantic decision file, and only once both configs are assigned does it
 * call setUiMode on the main thread.
 */
package com.calnono.flame.components.theme.config

import android.content.Context
import com.google.gson.Gson
import com.calnono.flame.components.theme.dto.DecisionDTO
import com.calnono.flame.components.theme.dto.FlameThemeDTO
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onCompletion

object FlameInitializer {
    /**
     * Initializes the Flame Theme with custom configurations and default toolbar attributes.
     *
     * @param context The application's context.
     * @param uiMode Defines the active UI mode for the theme. Defaults to [FlameUIMode.LIGHT_MODE].
     * @param defaultToolbarBackgroundColor Optional resource integer representing the default toolbar background color.
     * @param defaultToolbarIconColor Optional resource integer representing the default toolbar icon color.
     * @param defaultToolbarTitleColor Optional resource integer representing the default toolbar title color.
     */
    fun initFlame(
        context: Context,
        uiMode: FlameUIMode = FlameUIMode.LIGHT_MODE,
        defaultToolbarBackgroundColor: Int? = null,
        defaultToolbarIconColor: Int? = null,
        defaultToolbarTitleColor: Int? = null
    ) {
        // Each resource ID is resolved to a color now, on the caller's thread. A null argument
        // stores null and replaces any earlier default.
        FlameThemeComponent.defaultToolbarBackgroundColor = defaultToolbarBackgroundColor?.let { context.getColor(it) }
        FlameThemeComponent.defaultToolbarIconColor = defaultToolbarIconColor?.let { context.getColor(it) }
        FlameThemeComponent.defaultToolbarTitleColor = defaultToolbarTitleColor?.let { context.getColor(it) }

        // The new Default-dispatcher scope lets initFlame return before either theme is loaded,
        // and no handle to the job is kept.
        CoroutineScope(Dispatchers.Default).launch {
            // Each argument's collect runs to the end while flowOf's arguments are evaluated. So
            // the dark files load fully, then the light files, and only then is the two-item flow
            // built.
            flowOf(
                flow { emit(readAsset(context, "theme/option_tokens_dark.json")) }
                    .collect { dataJson ->
                        val dto =
                            Gson().fromJson(dataJson, FlameThemeDTO::class.java)
                        // This must be assigned before the decision step, because that step reads
                        // it back to build the copy.
                        FlameConfigManager.firstConfig = dto.toFlameTheme()
                        flow { emit(readAsset(context, "theme/semantic-tokens-dark.json")) }
                            .collect { decisionJson ->
                                val decisionDTO = Gson().fromJson(
                                    decisionJson,
                                    DecisionDTO::class.java
                                )
                                val decision = decisionDTO.toDecision()
                                // copy keeps every option-token field and replaces only decision,
                                // so the dark config combines both dark files.
                                FlameConfigManager.firstConfig = FlameConfigManager.firstConfig.copy(
                                    decision = decision
                                )
                            }
                    },
                flow { emit(readAsset(context, "theme/option_tokens_light.json")) }
                    .collect { dataJson ->
                        val dto =
                            Gson().fromJson(dataJson, FlameThemeDTO::class.java)
                        // Light tokens fill secondConfig, mirroring the dark path into
                        // firstConfig.
                        FlameConfigManager.secondConfig = dto.toFlameTheme()
                        flow { emit(readAsset(context, "theme/semantic-tokens-light.json")) }
                            .collect { decisionJson ->
                                val decisionDTO = Gson().fromJson(
                                    decisionJson,
                                    DecisionDTO::class.java,
                                )
                                val decision = decisionDTO.toDecision()
                                FlameConfigManager.secondConfig = FlameConfigManager.secondConfig.copy(
                                    decision = decision
                                )
                            }
                    },
            )
                .onCompletion {
                    // Apply the UI mode on the main dispatcher once both themes are loaded
                    withContext(Dispatchers.Main) {
                        // onCompletion runs after the flow ends, which is after both configs were
                        // set.
                        FlameConfigManager.setUiMode(uiMode)
                    }
                }
                .collect()
        }
    }

    /**
     * Returns the whole asset as text, or null instead of throwing when it cannot be opened or
     * read.
     */
    private fun readAsset(context: Context, fileName: String): String? {
        return try {
            val inputStream: InputStream = context.assets.open(fileName)
            // use closes the reader, and with it the asset stream, even if readText throws.
            inputStream.bufferedReader().use { reader ->
                reader.readText()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
