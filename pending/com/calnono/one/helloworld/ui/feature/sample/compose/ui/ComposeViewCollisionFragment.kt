/*
 * Puts six classic text views and a Compose section in one fragment, sharing one font scale. The
 * Compose callback clamps the requested scale, stores it so the section recomposes, then resizes
 * the text views to match.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentComposeViewCollisionBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import app.theme2.OneAppTheme

class ComposeViewCollisionFragment() : Fragment(R.layout.fragment_compose_view_collision) {

    private val binding by FragmentViewBindingDelegate(this, FragmentComposeViewCollisionBinding::class.java)
    /**
     * Snapshot state, so reading it inside setContent makes the section recompose whenever the
     * value changes.
     */
    private var fontScale by mutableStateOf(1f)

    private fun applyFontScale(binding: FragmentComposeViewCollisionBinding) {
        // Base size is 14 dip times the scale, e.g. scale 2 gives 28 dip on every text view.
        val fontSize = 14f * fontScale
        binding.firstText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        binding.thirdText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        binding.fourthText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        binding.fifthText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        binding.sixthText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Disposes the composition when the fragment's view is destroyed rather than the fragment
        // itself, so a recreated view gets a fresh composition.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            OneAppTheme {
                showFontScaleSection(fontScale) { value ->
                    val newValue = value.coerceIn(1f, 3f)
                    fontScale = newValue
                    applyFontScale(binding)
                }
            }
        }
    }
}
