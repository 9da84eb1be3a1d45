package app.model;

public class IndexedTitleCopy {
    public int index;
    public String url;

    /**
     * Same defaults as IndexedTitle: empty url, zero index, so url starts non-null.
     */
    public IndexedTitleCopy(){
        this.index=0;
        this.url="";
    }
 }
