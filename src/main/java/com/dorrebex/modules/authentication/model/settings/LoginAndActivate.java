/*
 * One row of the login-and-activate table, with three optional AccountExtras values for
 * activation, login and unlock and an application name, filled by Simple XML from elements C0 to
 * C3.
 */
package com.dorrebex.modules.authentication.model.settings;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class LoginAndActivate extends LogicObject {

    @Element(name = "C0", required = false)
    protected AccountExtras activation;
    @Element(name = "C1", required = false)
    protected AccountExtras login;
    @Element(name = "C2", required = false)
    protected AccountExtras unlock;
    /**
     * Optional like the other fields, so getAppName returns null when C3 is missing.
     */
    @Element(name = "C3", required = false)
    protected String appName;

    public AccountExtras getActivation() {
        return activation;
    }

    public AccountExtras getLogin() {
        return login;
    }

    public AccountExtras getUnlock() {
        return unlock;
    }

    public String getAppName() {
        return appName;
    }

}
