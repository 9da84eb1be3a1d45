package app.model;

public class IndexedTitle {
    public int index;
    public String title;

    /**
     * Defaults leave the title empty rather than null and the index at zero.
     */
    public IndexedTitle(){
        this.index=0;
        this.title="";
    }
 }
