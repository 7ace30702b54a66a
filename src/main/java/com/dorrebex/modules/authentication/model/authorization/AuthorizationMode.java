/*
 * Enumerates the values an Authorization C1 element can take; the XML text must equal one of these
 * names.
 */
package com.dorrebex.modules.authentication.model.authorization;

public enum AuthorizationMode {
    NONE,
    DECLARATION,
    TEXTFIELD,
    TERMS,
    TOKEN,
    EXTERNAL_CHANNEL,
    SUMMARY,
    SILENT,
    LOG,
    QUESTION
}
