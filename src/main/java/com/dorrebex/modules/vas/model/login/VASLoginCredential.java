/*
 * Data object for one credential row read from XML. Every field is optional, so an element missing
 * from the response leaves its field null.
 */
package com.dorrebex.modules.vas.model.login;

import com.dorrebex.modules.vas.model.VASResponseStatus;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, child elements that no field maps are skipped instead of failing the
 * whole read.
 */
@Root(strict = false)
public class VASLoginCredential
    extends LogicObject
{
    /**
     * Elements use positional codes C0 to C5. A mismatch between a code here and the server's
     * column order puts a value in the wrong field.
     */
    @Element(name = "C0", required = false)
    protected VASResponseStatus vASResponseStatus;
    @Element(name = "C1", required = false)
    protected String login;
    @Element(name = "C2", required = false)
    protected String vASLogin;
    @Element(name = "C3", required = false)
    protected String vASPassword;
    @Element(name = "C4", required = false)
    protected Boolean promptForMask;
    @Element(name = "C5", required = false)
    protected String message;

    public VASResponseStatus getVASResponseStatus()
    {
        return vASResponseStatus;
    }

    public String getLogin()
    {
        return login;
    }

    public String getVASLogin()
    {
        return vASLogin;
    }

    public String getVASPassword()
    {
        return vASPassword;
    }

    /**
     * This is a Boolean object, not a primitive: it is null when C4 is absent, so callers must
     * check for null before unboxing.
     */
    public Boolean getPromptForMask()
    {
        return promptForMask;
    }

    public String getMessage()
    {
        return message;
    }

}
