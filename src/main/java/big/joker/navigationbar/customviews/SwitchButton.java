/*
 * ToggleButton that calls its own listener type after each click, once the inherited click
 * handling has flipped the state.
 */
package big.joker.navigationbar.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * On/off switch of the settings screens, shown as an ON/OFF button. Its listener hears the user's
 * toggles only; setChecked from code stays silent, since the listeners set the other switches and
 * write the preferences themselves.
 */
public class SwitchButton extends ToggleButton {

    public OnSwitchChangedListener switchListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not an override: it takes the custom listener type, so the inherited
     * CompoundButton listener is left as it was.
     */
    public void setOnCheckedChangeListener(OnSwitchChangedListener listener) {
        switchListener = listener;
    }

    @Override
    public boolean performClick() {
        // The superclass toggles the checked state here, so isChecked below already reports the
        // new value.
        boolean handled = super.performClick();
        if (switchListener != null) {
            switchListener.onSwitchChanged(this, isChecked());
        }
        return handled;
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SwitchButton view, boolean isChecked);
    }
}
