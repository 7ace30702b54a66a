/*
 * Holds one login row with an optional mask value and an optional login string, read from elements
 * C0 and C1. Either getter returns null when its element was absent.
 */
package com.dorrebex.modules.authentication.model.authorization.authlogin;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import unnamed.AccountExtras;

@Root(strict = false)
public class AuthorizationLogin extends LogicObject{

    @Element(name = "C0", required = false)
    protected AccountExtras mask;

    @Element(name = "C1", required = false)
    protected String login;

    public AccountExtras getMask() {
        return mask;
    }

    public String getLogin() {
        return login;
    }
}
