/*
 * Holds no state or logic; the step fragment obtains an instance scoped to itself.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.vertical

import androidx.lifecycle.ViewModel

class TestOperativeVerticalViewModel: ViewModel() {
}
