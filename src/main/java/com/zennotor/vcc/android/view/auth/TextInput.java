/*
 * Single-method contract for views that expose their entered text as a String.
 */
package com.zennotor.vcc.android.view.auth;

public interface TextInput {
    String getInputText();
}
