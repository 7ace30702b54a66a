/*
 * Agent visibility modes. isActive returns true for every mode except NONE.
 */
package com.zennotor.vcc.android.business

enum class VccAgentVisibility {
    NONE, AGENT_HOST, AGENT_GUEST;

    fun isActive() = this != NONE
}
