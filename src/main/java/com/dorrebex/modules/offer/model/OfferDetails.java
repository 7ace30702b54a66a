/*
 * Holds one offer row read from XML by the Simple framework: each field is filled from a coded
 * child element and stays null if that element is missing, and there are only getters to read the
 * values back, with no setters or defaults.
 */
package com.dorrebex.modules.offer.model;

import eu.pelravex.android.finance.modules.common.actions.ActionType;
import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class OfferDetails extends LogicObject {

    /**
     * The parser matches the XML names C2 to C10, not the Java field names, so a field can be
     * renamed freely but editing a name string stops that element from loading; because required
     * is false, a missing element gives no parse error.
     */
    @Element(name = "C2", required = false)
    protected String title;
    @Element(name = "C3", required = false)
    protected String description;
    @Element(name = "C4", required = false)
    protected String pictureLink;
    @Element(name = "C5", required = false)
    protected String pageLink;
    @Element(name = "C6", required = false)
    protected String pageLabel;
    @Element(name = "C7", required = false)
    protected String actionLabel;
    /**
     * The framework converts the element text into an ActionType, so the text must equal one of
     * that enum's constant names.
     */
    @Element(name = "C8", required = false)
    protected ActionType actionType;
    @Element(name = "C9", required = false)
    protected String actionTypeParameter;
    @Element(name = "C10", required = false)
    protected String actionParameter;

    public String getTitle() {
        return title;
    }


    public String getDescription() {
        return description;
    }


    public String getPictureLink() {
        return pictureLink;
    }


    public String getPageLink() {
        return pageLink;
    }


    public String getPageLabel() {
        return pageLabel;
    }


    public String getActionLabel() {
        return actionLabel;
    }


    public ActionType getActionType() {
        return actionType;
    }


    public String getActionTypeParameter() {
        return actionTypeParameter;
    }


    public String getActionParameter() {
        return actionParameter;
    }


}
