/*
 * Declares LoanStatus as a class with no members.
 */
package loan.carousel

class LoanStatus
