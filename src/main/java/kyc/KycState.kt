/*
 * Marker interface that ties the KYC states to ViewModelState without adding members.
 */
package kyc

import mvp.ViewModelState

interface KycState : ViewModelState{ }
