package com.dynatrace.android.agent.conf;

/**
 * Stand-in for the Dynatrace monitoring SDK's data-collection levels (the SDK is not in the tree and
 * no registry serves it): how much the agent may record about the user.
 */
public enum DataCollectionLevel {
    OFF,
    PERFORMANCE,
    USER_BEHAVIOR
}
