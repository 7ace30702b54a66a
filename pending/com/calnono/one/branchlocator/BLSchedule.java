/*
 * Holds an opening schedule as one BLDay per weekday, each kept in its own field with a plain
 * getter and setter. Nothing is validated or defaulted, so each getter returns null until its
 * setter has been called. Callers read the days by name rather than by index, and no method here
 * orders or counts them.
 */
package com.calnono.one.branchlocator;

public class BLSchedule {
    /**
     * A null value here means that weekday was never set, not that it is closed.
     */
    private BLDay friday;
    private BLDay monday;
    private BLDay saturday;
    private BLDay sunday;
    private BLDay thursday;
    private BLDay tuesday;
    private BLDay wednesday;

    public BLDay getFriday() {
        return this.friday;
    }

    public BLDay getMonday() {
        return this.monday;
    }

    public BLDay getSaturday() {
        return this.saturday;
    }

    public BLDay getSunday() {
        return this.sunday;
    }

    public BLDay getThursday() {
        return this.thursday;
    }

    public BLDay getTuesday() {
        return this.tuesday;
    }

    public BLDay getWednesday() {
        return this.wednesday;
    }

    public void setFriday(BLDay friday) {
        this.friday = friday;
    }

    public void setMonday(BLDay monday) {
        this.monday = monday;
    }

    public void setSaturday(BLDay saturday) {
        this.saturday = saturday;
    }

    public void setSunday(BLDay sunday) {
        this.sunday = sunday;
    }

    public void setThursday(BLDay thursday) {
        this.thursday = thursday;
    }

    public void setTuesday(BLDay tuesday) {
        this.tuesday = tuesday;
    }

    public void setWednesday(BLDay wednesday) {
        this.wednesday = wednesday;
    }
}
