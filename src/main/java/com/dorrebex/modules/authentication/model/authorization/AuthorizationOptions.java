/*
 * Holds one option row for an authorization, read from four optional coded elements. It also keeps
 * a finished flag that lives only in memory. The flag has no XML annotation, so reading never sets
 * it and it starts false on every new instance until setFinished changes it.
 */
package com.dorrebex.modules.authentication.model.authorization;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class AuthorizationOptions extends LogicObject {
    /**
     * Read as an AuthorizationOptionsType constant name, and null when the element is absent.
     */
    @Element(name = "C1", required = false)
    protected AuthorizationOptionsType type;
    @Element(name = "C2", required = false)
    protected String label;
    @Element(name = "C3", required = false)
    protected String parameter;
    @Element(name = "C4", required = false)
    protected String description;

    private boolean finished = false;

    public AuthorizationOptionsType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getParameter() {
        return parameter;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
