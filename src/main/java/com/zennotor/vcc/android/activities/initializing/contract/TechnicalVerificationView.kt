/*
 * Contract for technical verification that adds nothing to InitializationView.
 */
package com.zennotor.vcc.android.activities.initializing.contract

interface TechnicalVerificationView : InitializationView
