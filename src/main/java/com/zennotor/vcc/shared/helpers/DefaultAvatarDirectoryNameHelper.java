/*
 * Maps two avatar categories to the directory name strings that getName returns.
 */
package com.zennotor.vcc.shared.helpers;

public enum DefaultAvatarDirectoryNameHelper {
    DefaultCustomer("defaultCustomer"),
    WaitingConsultants("waitingConsultants");
    
    private String name;

    private DefaultAvatarDirectoryNameHelper(String name2) {
        this.name = name2;
    }

    public String getName() {
        return this.name;
    }
}
