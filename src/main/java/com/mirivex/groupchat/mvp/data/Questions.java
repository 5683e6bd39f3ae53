/*
 * Holds one question being composed as a plain value. The full constructor sets every field and
 * there are no setters, so changing a question means building a new instance. Because it
 * implements Serializable, it can be passed as a whole through a Bundle or Intent extra. It has
 * four option slots, and isCommentsOn carries the comments choice alongside them.
 */
package com.mirivex.groupchat.mvp.data;

import java.io.Serializable;

/**
 * A poll or question being composed: its type ("Multiple Choice" or "Comments"), the question,
 * up to four options and whether comments are allowed.
 */
public class Questions implements Serializable {
    private String type;
    private String question;
    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private boolean commentsOn;

    public Questions() {
    }

    public Questions(String type, String question, String option1, String option2, String option3,
                     String option4, boolean commentsOn) {
        this.type = type;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.commentsOn = commentsOn;
    }

    public String getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public boolean isCommentsOn() {
        return commentsOn;
    }
}
