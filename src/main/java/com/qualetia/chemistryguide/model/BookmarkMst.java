/*
 * Immutable pair of a bookmarked question's text and its answer, filled from a bookmark row and
 * read by the row adapter.
 */
package com.qualetia.chemistryguide.model;

/**
 * One bookmarked question: its text and answer.
 */
public class BookmarkMst {
    private final String question;
    private final String answer;

    public BookmarkMst(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
