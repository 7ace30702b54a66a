/*
 * Hosts an inflated Android search layout inside Compose. Text edits reach onTextChange through a
 * remembered SearchEditTextListener. Its empty-state callback sets isFilled, and because update
 * reads isFilled, Compose reruns update and swaps which of the two images is visible.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.composable

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.calnono.one.components.extension.clearText
import com.calnono.one.components.extension.hideKeyboard
import com.calnono.one.pl.sendmoney.ui.databinding.PolandSendMoneySearchLayoutBinding
import layoutids.LayoutIds
import resources.ResourceIds
import app.common.view.setDefaultThrottledClickListener

@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    hint: CharSequence? = null,
    text: CharSequence? = null,
    onTextChange: (text: String) -> Unit
) {
    // This starts as false, so the second image shows until the listener reports that the field is
    // not empty.
    val isFilled = remember { mutableStateOf(false) }
    // remember creates the listener only once, so it keeps the onTextChange lambda from the first
    // composition.
    val textListener = remember {
        mutableStateOf(
            SearchEditTextListener(
                onTextChange
            ) { isFilled.value = !it }
        )
    }
    // This is read here because factory is not composable and cannot call stringResource. The
    // value becomes the clear image's content description.
    val searchHint = stringResource(id = ResourceIds.searchHintRes)

    // factory runs only once, so text and hint are applied just at creation. Later changes to
    // those parameters do not reach the view.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val binding = PolandSendMoneySearchLayoutBinding.bind(
                LayoutInflater.from(context)
                    .inflate(LayoutIds.searchLayout, null, false)
            )
            binding.searchInput.setText(text ?: "")
            binding.secondImage.visibility = View.VISIBLE
            binding.firstImage.visibility = View.GONE
            binding.searchInput.setDeliveryDelayMiliseconds(0)
            binding.searchInput.setOnSearchTermsChangedListener(textListener.value)
            binding.firstImage.setDefaultThrottledClickListener {
                binding.searchInput.clearText()
                binding.searchInput.hideKeyboard()
            }
            binding.firstImage.contentDescription = searchHint
            hint?.let {
                // If hint is null, the layout keeps whatever hint it already had.
                binding.inputLayout.hint = it
            }
            binding.root
        }, update = { layout ->
            // While the field holds text the clear button replaces the other image
            PolandSendMoneySearchLayoutBinding.bind(layout).secondImage.visibility =
                if (isFilled.value) View.GONE else View.VISIBLE
            PolandSendMoneySearchLayoutBinding.bind(layout).firstImage.visibility =
                if (isFilled.value) View.VISIBLE else View.GONE
        })
}
