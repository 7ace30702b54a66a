/*
 * Pairs a survey Id with its array of question descriptions; the array is stored as passed and
 * printed element by element with Arrays.toString, which gives "null" when unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class SurveyDescriptionDTO {
    private Long Id;
    private QuestionDescriptionDTO[] Questions;

    public Long getId() {
        return Id;
    }

    public QuestionDescriptionDTO[] getQuestions() {
        return Questions;
    }

    public void setId(Long value) {
        Id=value;
    }

    public void setQuestions(QuestionDescriptionDTO[] value) {
        Questions=value;
    }

    @Override
    public String toString() {
        return "SurveyDescriptionDTO: [Id: " + Id
                + ", Questions: " + Arrays.toString(Questions)
                + "]";
    }
}
