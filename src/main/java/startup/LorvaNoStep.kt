/*
 * Pairs an optional StartUpCondition with a no-argument function returning Boolean.
 */
package startup

import kotlin.jvm.functions.Function0

data class LorvaNoStep(val condition: StartUpCondition?, val actionAndContinueOrNot: Function0<Boolean>)
