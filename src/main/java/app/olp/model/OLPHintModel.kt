/*
 * Hint sub-state; when omitted, the text key is null and the group is NoGroup.
 */
package app.olp.model

import com.zennotor.vcc.android.feature.onlinelegitimationprocess.MivoZaStepTypeGroup

data class OLPHintModel(val showHint: Boolean, val textResourceKey: String? = null, val hintStepGroup : MivoZaStepTypeGroup = MivoZaStepTypeGroup.NoGroup) : OlpSubModel
