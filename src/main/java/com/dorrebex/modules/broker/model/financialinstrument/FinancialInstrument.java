/*
 * Read-only model of one financial instrument row that the Simple XML framework fills from child
 * elements C2 to C5. Each getter returns its field unchanged, and any absent element leaves that
 * field null.
 */
package com.dorrebex.modules.broker.model.financialinstrument;

import eu.pelravex.mobilebanking.data.LogicObject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class FinancialInstrument extends LogicObject {

    @Element(name = "C2", required = false)
    protected String name;

    @Element(name = "C3", required = false)
    protected String secondLine;

    /**
     * A Float wrapper, so a missing C4 gives null, and unboxing it to float would throw
     * NullPointerException.
     */
    @Element(name = "C4", required = false)
    protected Float valueChange;

    @Element(name = "C5", required = false)
    protected String groupName;

    public String getName() {
        return name;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public Float getValueChange() {
        return valueChange;
    }

    public String getGroupName() {
        return groupName;
    }
}
