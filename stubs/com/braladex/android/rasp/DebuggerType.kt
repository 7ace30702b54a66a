package com.braladex.android.rasp

/**
 * Stand-in for the app-protection SDK's (com.braladex, not in the tree, served by no registry) kind of
 * debugger a scan looks for: the Java (JDWP) debugger or a native one.
 */
enum class DebuggerType {
    JAVA,
    NATIVE
}
