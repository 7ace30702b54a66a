/*
 * Lists fourteen activation flags whose declaration order fixes their ordinal() values, with BIT10
 * at ordinal 10, so inserting or reordering constants shifts them.
 */
package com.dorrebex.modules.authentication.model.settings;

public enum ActivationSettings {
    COMPLEX_ACTIVITY,
    PASSWORD_MASKED,
    PASSWORD_ALPHANUMERIC,
    LOGIN_VISIBLE,
    LOGIN_ALPHANUMERIC,
    TOKEN_VISIBLE,
    AUTHENTICATION_BY_IMAGE,
    APP_ID_VISIBLE,
    FRIENDLY_NAME_VISIBLE,
    AUTO_SEND_FIRST_PART,
    BIT10,
    LOGIN_READ_ONLY,
    TELEPHONE_NUMBER_VISIBLE,
    TELEPHONE_NUMBER_REQUIRED

}
