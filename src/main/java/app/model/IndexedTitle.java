package app.model;

public class IndexedTitle {
    public int index;
    public String url;

    /**
     * Defaults leave the url empty rather than null and the index at zero.
     */
    public IndexedTitle(){
        this.index=0;
        this.url="";
    }
 }
