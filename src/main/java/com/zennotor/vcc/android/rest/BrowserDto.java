/*
 * Pairs a browser name with a boxed Boolean checked flag that may be null, and unboxing a null
 * into a boolean throws NullPointerException.
 */
package com.zennotor.vcc.android.rest;

public class BrowserDto {
    private Boolean IsChecked;
    private String Name;

    public Boolean getIsChecked() {
        return this.IsChecked;
    }

    public String getName() {
        return this.Name;
    }

    public void setIsChecked(Boolean value) {
        this.IsChecked = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String toString() {
        return "BrowserDto: [Name: " + this.Name + ", IsChecked: " + this.IsChecked + "]";
    }
}
