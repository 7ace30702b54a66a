/*
 * Immutable signature screen state whose defaults mean empty input, a hidden button, and no
 * signature, positions text or locked list yet.
 */
package com.calnono.one.dalvonia.steps.signature

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.model.sca.SignatureScaModel

public data class SignatureUiState(
  public val inputData: String = "",
  public val showOperationButton: Boolean = false,
  public val signatureScaModel: SignatureScaModel? = null,
  public val positionsText: AnnotatedString? = null,
  public val lockedCodeList: List<Int>? = null,
)
