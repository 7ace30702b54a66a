/*
 * Supplies the startup steps as a Queue, so consumers take them in queue order.
 */
package app.startup2

import java.util.Queue

interface StartUpStepsProvider {
    fun getSteps(): Queue<StartUpStep>
}
