/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.zennotor.vcc.android.activities.fragments.chat;

public final class ChatPackageMarker {
}
