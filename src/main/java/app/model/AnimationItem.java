/*
 * Holds one animation choice: a numeric id, a display label and a library Techniques value used to
 * play it.
 */
package app.model;

import com.daimajia.androidanimations.library.Techniques;

public class AnimationItem {

    public int id;
    public String label;
    public Techniques technique;

    /**
     * Two items are equal when their labels match; id and technique are ignored in the comparison.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }
        return ((AnimationItem) obj).label.equals(this.label);
    }

    public AnimationItem(int id, String label, Techniques technique) {
        super();
        this.id = id;
        this.label = label;
        this.technique = technique;
    }

    }
