/*
 * Declares LoanCarouselDefaults as a singleton object with no members.
 */
package loan.carousel

object LoanCarouselDefaults
