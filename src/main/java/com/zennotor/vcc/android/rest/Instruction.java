/*
 * One instruction entry: a layout, an icon URL and content text, with plain accessors and no base
 * type.
 */
package com.zennotor.vcc.android.rest;

public class Instruction {

    public String getContent() {
        return Content;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public InstructionLayout getLayout() {
        return Layout;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public void setLayout(InstructionLayout layout) {
        Layout = layout;
    }

    /**
     * Holds an InstructionLayout constant; it stays null when unset, which is distinct from the
     * Unknown constant coded 0.
     */
    private InstructionLayout Layout;
    private String IconUrl;
    private String Content;

    @Override
    public String toString() {
        return "Instruction: [Layout: " + Layout + ", IconUrl: " + IconUrl + ", Content: " + Content + "]";
    }

}
