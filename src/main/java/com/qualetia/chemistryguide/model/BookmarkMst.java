package com.qualetia.chemistryguide.model;

/**
 * One bookmarked question: its chapter number, question number, question text and answer.
 */
public class BookmarkMst {
    private final int ch_no;
    private final int que_no;
    private final String question;
    private final String answer;

    public BookmarkMst(int ch_no, int que_no, String question, String answer) {
        this.ch_no = ch_no;
        this.que_no = que_no;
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
