/*
 * Holds the signature step's state in one Compose MutableState and exposes it read-only as
 * uiState. Each public method swaps in a copy of SignatureUiState with some fields changed. Only
 * updateSignature fills the model, the formatted positions text and the locked indices, and it
 * derives both of the latter from the model's positions. Calls to SafeFlowUseCaseDelegate members
 * go to the injected delegate.
 */
package com.calnono.one.dalvonia.steps.signature

import accessibility.toAnnotatedString
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.sca.SignatureScaModel
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(
    scope = injection.config.AppScope::class,
    boundType = ViewModel::class
)
public class SignatureViewModel(
  safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
  private val stringLoader: LocalizedStrings,
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {
  private val mutableState: MutableState<SignatureUiState>

  public val uiState: State<SignatureUiState>

  init {
    mutableState = mutableStateOf(SignatureUiState())
    // uiState is the same object typed as State, so outside code can read and observe it but
    // cannot assign it.
    uiState = mutableState
  }

  public fun setShowOperationButton(showOperationButton: Boolean) {
    mutableState.updateState {
      copy(showOperationButton = showOperationButton)
    }
  }

  public fun clearInput() {
    mutableState.updateState {
      // Clearing the input also hides the operation button.
      copy(inputData = "", showOperationButton = false)
    }
  }

  public fun updateInputData(inputData: String) {
    mutableState.updateState {
      copy(inputData = inputData)
    }
  }

  public fun updateSignature(signature: SignatureScaModel) {
    mutableState.updateState {
      copy(signatureScaModel = signature, positionsText = buildPositionsText(signature.positions),
          lockedCodeList = computeFreePositions(signature.positions, signature.length))
    }
  }

  // One-based positions 1..codeLength that are not requested, returned as zero-based indices.
  private fun computeFreePositions(positions: List<Int>, codeLength: Int): List<Int> {
    // Example: positions [2, 5] with length 6 go from [1..6] to [1, 3, 4, 6] and then to [0, 2, 3,
    // 5]. Positions outside 1..length are ignored, and a negative length makes MutableList throw.
    val destination = MutableList(codeLength) { i -> i + 1 }
    destination.removeAll(positions)
    return destination.map { it - 1 }
  }

  private fun buildPositionsText(positions: List<Int>): AnnotatedString {
    val text = stringLoader.formatString(ResourceIds2.signaturePositionsText, *positions.map { number ->
        StringReplacement.forNumber().withNumber(number)
      }.toTypedArray())
    return text.toAnnotatedString()
  }

  private fun <T> MutableState<T>.updateState(block: T.() -> T) {
    value = block(value)
  }
}
