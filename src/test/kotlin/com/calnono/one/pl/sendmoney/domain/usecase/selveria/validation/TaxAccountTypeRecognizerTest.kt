package com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation

import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TaxAccountTypeRecognizerTest {

    private val recognizer = TaxAccountTypeRecognizer()

    // Check digits, the IRP bank fragment, type digit 1 (PESEL), a valid PESEL and its zero padding.
    private val irpAccount = "12" + "10100071222" + "1" + "44051401359" + "0"

    @Test
    fun anIrpAccountYieldsThePayersPesel() {
        assertEquals(CylaRelModel.AccountType.IRP, recognizer.classifyAccount("PL$irpAccount"))
        assertEquals(
            CylaRelModel.IrpPayerIdentifier("44051401359", TaxPayerModel.IdType.SOCIAL_SECURITY_NUMBER),
            recognizer.toIrpPayerIdentifier(irpAccount)
        )
    }

    @Test
    fun otherAccountsAreUsOrNotTaxAccounts() {
        // A wrong PESEL checksum makes the same pattern an ordinary tax office (US) account.
        val badPesel = irpAccount.replaceRange(14, 25, "44051401358")
        assertEquals(CylaRelModel.AccountType.US, recognizer.classifyAccount(badPesel))
        assertNull(recognizer.toIrpPayerIdentifier(badPesel))
        assertEquals(CylaRelModel.AccountType.US, recognizer.classifyAccount("PL61 1090 1014 0000 0712 1981 2874"))
        assertNull(recognizer.classifyAccount("6110901014000007121981287"))
        assertNull(recognizer.classifyAccount("61109010140000071219812A74"))
    }
}
