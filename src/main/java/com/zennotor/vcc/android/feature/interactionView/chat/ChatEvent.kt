/*
 * Marks chat events and models as view-model state; adds no members.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

import mvp.ViewModelState

interface ChatEvent : ViewModelState
