package app.model;

public class IndexedTitleCopy {
    public int index;
    public String title;

    /**
     * Same defaults as IndexedTitle: empty title, zero index, so title starts non-null.
     */
    public IndexedTitleCopy(){
        this.index=0;
        this.title="";
    }
 }
