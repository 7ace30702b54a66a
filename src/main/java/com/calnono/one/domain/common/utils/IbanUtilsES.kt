/*
 * Checks a 20-character Spanish bank account number by recomputing its two mod-11 control digits
 * and comparing them with the characters at indexes 8 and 9. Wrong length, a wrong digit or any
 * non-digit makes it invalid.
 */
package com.calnono.one.domain.common.utils

object IbanUtilsES{

    private const val SPAIN_BBAN_LENGTH = 20

    fun isBankAccount(bban: String):Boolean{
        return try {
            if(bban.length != SPAIN_BBAN_LENGTH){
                return false
            }

            // Prefixing two zeros lets characters 0..7 reuse the same ten-weight scheme as the
            // last ten. The zeros add nothing, so those characters effectively carry weights
            // 4,8,5,10,9,7,3,6.
            val sCFC = "00" + bban.substring(0, 8)
                    val i1 = sCFC.substring(0, 1)
                    val i2 = sCFC.substring(1, 2)
                    val i3 = sCFC.substring(8, 9)
                    val i4 = sCFC.substring(2, 3)
                    val i5 = sCFC.substring(4, 5)
                    val i6 = sCFC.substring(9, 10)
                    val i7 = sCFC.substring(7, 8)
                    val i8 = sCFC.substring(3, 4)
                    val i9 = sCFC.substring(6, 7)
                    val i10 = sCFC.substring(5, 6)
                    // Each picked character goes through toInt, so any non-digit throws
                    // NumberFormatException, which the catch turns into false.
                    val sumaSCFC: Int = i1.toInt() * 1 + i2.toInt() * 2 + i3.toInt() * 3 +
                            i4.toInt() * 4 + i5.toInt() * 5 + i6.toInt() * 6 + i7.toInt() * 7 +
                            i8.toInt() * 8 + i9.toInt() * 9 + i10.toInt() * 10

                    // 11 - sum % 11 lies in 1..11, then 10 becomes 1 and 11 becomes 0. For
                    // example, a sum of 23 gives 11-1=10, so the expected digit is 1, and a sum of
                    // 22 gives 11, so 0.
                    var digitoControl1: Int = 11 - sumaSCFC % 11
                    digitoControl1 = when (digitoControl1) {
                        10 -> 1
                        11 -> 0
                        else -> digitoControl1
                    }

            if(bban.substring(8, 9).toInt() != digitoControl1) {
                return false
            }

                    // Indexes 10..19 get weights 1,2,4,8,5,10,9,7,3,6 in position order, as sCFC
                    // does, and the result is checked against index 9.
                    val nDC = bban.substring(10, 11)
                    val i11 = bban.substring(11, 12)
                    val i12 = bban.substring(18, 19)
                    val i13 = bban.substring(12, 13)
                    val i14 = bban.substring(14, 15)
                    val i15 = bban.substring(19, 20)
                    val i16 = bban.substring(17, 18)
                    val i17 = bban.substring(13, 14)
                    val i18 = bban.substring(16, 17)
                    val i19 = bban.substring(15, 16)
                    val sumanDC: Int = nDC.toInt() * 1 + i11.toInt() * 2 + i12.toInt() * 3 +
                            i13.toInt() * 4 + i14.toInt() * 5 + i15.toInt() * 6 + i16.toInt() * 7 +
                            i17.toInt() * 8 + i18.toInt() * 9 + i19.toInt() * 10

                    var digitoControl2: Int = 11 - sumanDC % 11
                    digitoControl2 = when (digitoControl2) {
                        10 -> 1
                        11 -> 0
                        else -> digitoControl2
                    }

            return bban.substring(9, 10).toInt() == digitoControl2

        } catch (nfe: NumberFormatException) {
            false
        }
    }
}
