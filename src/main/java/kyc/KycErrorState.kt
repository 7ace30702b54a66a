/*
 * Singleton KycState without data; every reference is the same object.
 */
package kyc

object KycErrorState : KycState{}
