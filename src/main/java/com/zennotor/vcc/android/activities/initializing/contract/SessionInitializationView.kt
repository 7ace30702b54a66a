/*
 * Contract for session initialization that adds nothing to InitializationView.
 */
package com.zennotor.vcc.android.activities.initializing.contract

interface SessionInitializationView : InitializationView
