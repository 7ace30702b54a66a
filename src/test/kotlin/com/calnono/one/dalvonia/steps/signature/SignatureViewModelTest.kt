/*
 * Feeds an 8-character signature that asks for positions 2, 5 and 7 into SignatureViewModel, and
 * expects locked positions 0, 2, 3, 5 and 7 and a positions text formatted with three arguments.
 */
package com.calnono.one.dalvonia.steps.signature

import app.resources5.LocalizedStrings
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.sca.SignatureScaModel
import org.junit.Assert.assertEquals
import org.junit.Test

class SignatureViewModelTest {

    @Test
    fun onlyTheAskedPositionsOfTheSignatureAreLeftOpen() {
        // The fake reports the size of the second formatString argument, so the text shows how
        // many values were passed: 3 for three positions.
        val strings = fake<LocalizedStrings> { n, a -> if (n == "formatString") "positions ${(a[1] as Array<*>).size}" else error(n) }
        val viewModel = SignatureViewModel(NoErrorExpected, strings)
        viewModel.updateSignature(SignatureScaModel(length = 8, positions = listOf(2, 5, 7)))
        assertEquals(listOf(0, 2, 3, 5, 7), viewModel.uiState.value.lockedCodeList)
        assertEquals("positions 3", viewModel.uiState.value.positionsText?.text)
    }
}
