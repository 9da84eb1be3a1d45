/*
 * Holds one note's text, starting empty rather than null.
 */
package app.model;

public class NoteText {

    public String text;

    public NoteText(){
        this.text = "";
    }

}
