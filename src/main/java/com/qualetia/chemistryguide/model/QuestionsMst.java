package com.qualetia.chemistryguide.model;

/**
 * One chapter: its number, its name and how many questions it holds.
 */
public class QuestionsMst {
    private final int ch_no;
    private final String ch_name;
    private final int que_no;

    public QuestionsMst(int ch_no, String ch_name, int que_no) {
        this.ch_no = ch_no;
        this.ch_name = ch_name;
        this.que_no = que_no;
    }

    public int getCh_no() {
        return ch_no;
    }

    public String getCh_name() {
        return ch_name;
    }

    public int getQue_no() {
        return que_no;
    }
}
