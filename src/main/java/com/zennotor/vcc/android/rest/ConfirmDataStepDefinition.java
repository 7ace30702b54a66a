package com.zennotor.vcc.android.rest;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Inherits its title and availability fields from CustomStepDefinitionBase. The getters here
 * return the stored arrays and maps themselves, so edits made through them change this object.
 */
public class ConfirmDataStepDefinition extends CustomStepDefinitionBase {
    private StepButton[] Buttons;
    private ConfirmDataType ConfirmDataType;
    /**
     * HashMap keeps no key order, so iterating CustomerData gives no stable order.
     */
    private HashMap<String, String> CustomerData;
    /**
     * Held separately from CustomerData, and no code here checks the two against each other.
     */
    private String[] CustomerDataOrder;
    private HashMap<String, String> CustomerDataTextResources;
    private String CustomerDataTitle;

    /**
     * returns Buttons
     */

    public StepButton[] getButtons() {
        return this.Buttons;
    }

    /**
     * returns ConfirmDataType
     */

    public ConfirmDataType getConfirmDataType() {
        return this.ConfirmDataType;
    }

    /**
     * returns CustomerData
     */

    public HashMap<String, String> getCustomerData() {
        return this.CustomerData;
    }

    /**
     * returns CustomerDataOrder
     */

    public String[] getCustomerDataOrder() {
        return this.CustomerDataOrder;
    }

    /**
     * returns CustomerDataTextResources
     */

    public HashMap<String, String> getCustomerDataTextResources() {
        return this.CustomerDataTextResources;
    }

    /**
     * returns CustomerDataTitle
     */

    public String getCustomerDataTitle() {
        return this.CustomerDataTitle;
    }

    /**
     * set the Buttons to the given value
     */

    public void setButtons(StepButton[] Buttons) {
        this.Buttons = Buttons;
    }

    /**
     * set the ConfirmDataType to the given value
     */

    public void setConfirmDataType(ConfirmDataType ConfirmDataType) {
        this.ConfirmDataType = ConfirmDataType;
    }

    /**
     * set the CustomerData to the given value
     */

    public void setCustomerData(HashMap<String, String> CustomerData) {
        this.CustomerData = CustomerData;
    }

    /**
     * set the CustomerDataOrder to the given value
     */

    public void setCustomerDataOrder(String[] CustomerDataOrder) {
        this.CustomerDataOrder = CustomerDataOrder;
    }

    /**
     * set the CustomerDataTextResources to the given value
     */

    public void setCustomerDataTextResources(HashMap<String, String> CustomerDataTextResources) {
        this.CustomerDataTextResources = CustomerDataTextResources;
    }

    /**
     * set the CustomerDataTitle to the given value
     */

    public void setCustomerDataTitle(String CustomerDataTitle) {
        this.CustomerDataTitle = CustomerDataTitle;
    }

    /**
     * A null array prints as null through Arrays.toString. The base class fields are appended at
     * the end inside an extra pair of brackets.
     */
    @Override
    public String toString() {
        return "ConfirmDataStepDefinition: [Buttons: " + Arrays.toString(Buttons) + ", CustomerDataTitle: " + CustomerDataTitle + ", CustomerData: " + CustomerData + ", ConfirmDataType: " + ConfirmDataType + ", CustomerDataTextResources: " + CustomerDataTextResources + ", CustomerDataOrder: " + Arrays.toString(CustomerDataOrder) + ", [" + super.toString() + "]]";
    }
}
