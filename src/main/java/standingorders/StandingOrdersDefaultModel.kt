/*
 * Single shared instance of StandingOrderBase that carries no data.
 */
package standingorders

object StandingOrdersDefaultModel : StandingOrderBase()
