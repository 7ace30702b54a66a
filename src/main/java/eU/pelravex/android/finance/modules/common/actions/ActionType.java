/*
 * Fixed set of action kinds; other code picks the behaviour to run from these constants.
 */
package eu.pelravex.android.finance.modules.common.actions;

public enum ActionType {
    OPEN_WINDOW, MENU, LOGOUT, DO_NOTHING, OPEN_OFFLINE, WWW, CALL, SM_S, EMAIL, HEADER, SKYPE, CHANGE_PROFILE,
    FACEBOOK, TWITTER, YOUTUBE, INSTAGRAM, OPEN_V_A_S, OPEN_VENDOR, OPEN_P_D_F, LOGIN_AND_EXECUTE_ACTION
}
