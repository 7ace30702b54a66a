/*
 * Defines a take-photo step as a set of sub-steps (instruction, realization, summary and file
 * upload), plus the photo type and an optional flag, on top of CustomStepDefinitionBase. Sub-step
 * objects are held by reference as set, and toString prints each through its own toString, so the
 * output nests every sub-step's fields and ends with the parent's output.
 */
package com.zennotor.vcc.android.rest;

public class TakePhotoStepDefinition extends CustomStepDefinitionBase {
    private FileUploadStepDefinition FileUpload;
    private TakePhotoInstructionSubStepDefinition Instruction;
    /**
     * Boxed, so it may be null when unset; reading it as a primitive boolean without a null check
     * throws NullPointerException.
     */
    private Boolean IsOptional;
    private PhotoType PhotoType;
    /**
     * May be null; toString then prints "null" for it, as for the other sub-step fields.
     */
    private TakePhotoRealizationSubStepDefinition Realization;
    private SummarySubStepDefinition Summary;

    public FileUploadStepDefinition getFileUpload() {
        return FileUpload;
    }

    public TakePhotoInstructionSubStepDefinition getInstruction() {
        return Instruction;
    }

    public Boolean getIsOptional() {
        return IsOptional;
    }

    public PhotoType getPhotoType() {
        return PhotoType;
    }

    public TakePhotoRealizationSubStepDefinition getRealization() {
        return Realization;
    }

    public SummarySubStepDefinition getSummary() {
        return Summary;
    }

    public void setFileUpload(FileUploadStepDefinition value) {
        FileUpload=value;
    }

    public void setInstruction(TakePhotoInstructionSubStepDefinition value) {
        Instruction=value;
    }

    public void setIsOptional(Boolean value) {
        IsOptional=value;
    }

    public void setPhotoType(PhotoType value) {
        PhotoType=value;
    }

    public void setRealization(TakePhotoRealizationSubStepDefinition value) {
        Realization=value;
    }

    public void setSummary(SummarySubStepDefinition value) {
        Summary=value;
    }

    @Override
    public String toString() {
        return "TakePhotoStepDefinition: [PhotoType: " + PhotoType
                + ", IsOptional: " + IsOptional
                + ", Instruction: " + Instruction
                + ", Realization: " + Realization
                + ", Summary: " + Summary
                + ", FileUpload: " + FileUpload
                + ", [" + super.toString() + "]"
                + "]";
    }
}
