/*
 * Holds one captcha row with text, image and sound strings from the optional elements C1 to C3.
 * Any of them is null when its element was absent.
 */
package com.dorrebex.modules.authentication.model.login.security;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class SecurityCaptcha extends LogicObject{

    @Element(name = "C1", required = false)
    protected String text;

    @Element(name = "C2", required = false)
    protected String image;

    @Element(name = "C3", required = false)
    protected String sound;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getSound() {
        return sound;
    }
}
