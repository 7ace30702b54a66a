/*
 * Identifies a user by login and login type. Instances come only from the static create method,
 * and afterwards only the isPB flag can change, through setPB.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import com.calnono.one.sanlibrary.v3.common.dto.type.UserLoginType;

public class UserDTO {

    private UserLoginType loginType;

    private String login;

    /**
     * This flag is false until setPB is called.
     */
    private boolean isPB;

    /**
     * The constructor is private, so create is the only way to get an instance, and loginType and
     * login have no setters after that.
     */
    private UserDTO(UserLoginType loginType, String login) {
        this.loginType = loginType;
        this.login = login;
    }

    public static UserDTO create(UserLoginType loginType, String login) {
        return new UserDTO(loginType, login);
    }

    public String getLogin() {
        return login;
    }

    public UserLoginType getLoginType() {
        return loginType;
    }

    public boolean isPB() {
        return isPB;
    }

    public void setPB(boolean PB) {
        isPB = PB;
    }
}
