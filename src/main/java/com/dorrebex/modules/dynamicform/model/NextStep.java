package com.dorrebex.modules.dynamicform.model;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One navigation step read from XML; all three columns are optional, so the getters may return
 * null.
 */
@Root(strict = false)
public class NextStep extends LogicObject {

    @Element(name = "C0", required = false)
    protected ActionType actionType;

    /**
     * action and actionParameter are raw strings; nothing here checks that a parameter comes with
     * an action.
     */
    @Element(name = "C1", required = false)
    protected String action;

    @Element(name = "C2", required = false)
    protected String actionParameter;

    /**
     * Gets the value of the actionType property.
     *
     * @return possible object is
     * {@link ActionType }
     */
    public ActionType getActionType() {
        return this.actionType;
    }

    /**
     * Gets the value of the action property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAction() {
        return this.action;
    }

    /**
     * Gets the value of the actionParameter property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getActionParameter() {
        return this.actionParameter;
    }
}
