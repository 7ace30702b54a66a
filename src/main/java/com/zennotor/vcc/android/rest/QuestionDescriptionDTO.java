package com.zennotor.vcc.android.rest;

import java.util.Arrays;

/**
 * Represents description of a question.
 */
public class QuestionDescriptionDTO {
    /**
     * Gets the answer orientation.
     *
     * @return AnswerOrientation property.
     */
    public AnswerOrientation getAnswerOrientation() {
        // AnswerOrientation and AnswerType each share a name with their type, so inside this class
        // a bare AnswerType.X means the field; enum constants need the package-qualified name.
        return AnswerOrientation;
    }

    /**
     * Gets the answer type.
     *
     * @return AnswerType property.
     */
    public AnswerType getAnswerType() {
        return AnswerType;
    }

    /**
     * Gets the collection of possible answer descriptions.
     *
     * @return Answers property.
     */
    public AnswerDescriptionDTO[] getAnswers() {
        // Returns the stored array, not a copy; null and empty are both possible, and
        // Arrays.toString prints them as "null" and "[]".
        return Answers;
    }

    /**
     * Gets the content of the question.
     *
     * @return Content property.
     */
    public String getContent() {
        return Content;
    }

    /**
     * Gets the description.
     *
     * @return description property.
     */
    public String getDescription() {
        return Description;
    }

    /**
     * Gets the identifier.
     *
     * @return Id property.
     */
    public Long getId() {
        // Id is a boxed Long, so compare ids with equals; == compares references and gives false
        // for equal values outside the small cached range of -128 to 127.
        return Id;
    }

    /**
     * Gets the question type.
     *
     * @return Type property.
     */
    public QuestionType getType() {
        return Type;
    }

    /**
     * Sets the answer orientation.
     *
     * @param value Value to set.
     */
    public void setAnswerOrientation(AnswerOrientation value) {
        AnswerOrientation = value;
    }

    /**
     * Sets the answer type.
     *
     * @param value Value to set.
     */
    public void setAnswerType(AnswerType value) {
        AnswerType = value;
    }

    /**
     * Sets the collection of possible answer descriptions.
     *
     * @param value Value to set.
     */
    public void setAnswers(AnswerDescriptionDTO[] value) {
        Answers = value;
    }

    /**
     * Sets the content of the question.
     *
     * @param value Value to set.
     */
    public void setContent(String value) {
        Content = value;
    }

    /**
     * Sets the description.
     *
     * @param value Value to set.
     */
    public void setDescription(String value) {
        Description = value;
    }

    /**
     * Sets the identifier.
     *
     * @param value Value to set.
     */
    public void setId(Long value) {
        Id = value;
    }

    /**
     * Sets the question type.
     *
     * @param value Value to set.
     */
    public void setType(QuestionType value) {
        Type = value;
    }

    /**
     * Returns a string that represents the current object.
     *
     * @return A String that represents the current object.
     */
    @Override
    public String toString() {
        // Prints Id, Content, Description, Type, AnswerType, AnswerOrientation, then Answers,
        // which is not the order the fields are declared in.
        return "QuestionDescriptionDTO: " +
                "[Id: " + Id + ", " +
                "Content: " + Content + ", " +
                "Description: " + Description + ", " +
                "Type: " + Type + ", " +
                "AnswerType: " + AnswerType + ", " +
                "AnswerOrientation: " + AnswerOrientation + ", " +
                "Answers: " + Arrays.toString(Answers) + "]";
    }

    /**
     * The answer orientation.
     */
    private AnswerOrientation AnswerOrientation;

    /**
     * The answer type.
     */
    private AnswerType AnswerType;

    /**
     * The collection of possible answer descriptions.
     */
    private AnswerDescriptionDTO[] Answers;

    /**
     * The content of the question.
     */
    private String Content;

    /**
     * The description.
     */
    private String Description;

    /**
     * The identifier.
     */
    private Long Id;

    /**
     * The question type.
     */
    private QuestionType Type;
}
