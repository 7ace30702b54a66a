/*
 * Declares no members; being final, it also cannot be subclassed.
 */
package com.dorrebex.android.toolkit.intents;

public final class IntentConstants
{
}
