/*
 * Singleton object with no members, fields or behaviour of its own.
 */
package loan.schedule

object LoanScheduleToken
