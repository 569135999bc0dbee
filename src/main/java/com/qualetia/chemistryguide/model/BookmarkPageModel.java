package com.qualetia.chemistryguide.model;

import java.io.Serializable;

/**
 * One bookmarked page of a field and chapter. Serializable, as the list travels in an intent.
 */
public class BookmarkPageModel implements Serializable {
    private int id;
    private int field;
    private int chapterno;
    private int pageno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setField(int field) {
        this.field = field;
    }

    public void setChapterno(int chapterno) {
        this.chapterno = chapterno;
    }

    public int getPageno() {
        return pageno;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }
}
