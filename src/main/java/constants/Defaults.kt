/*
 * Exposes a zero DEFAULT_VALUE constant through an activity subclass's companion object.
 */
package constants

import androidx.appcompat.app.AppCompatActivity as d_2
class Defaults: d_2() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
