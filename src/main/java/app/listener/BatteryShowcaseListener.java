/*
 * Marks the battery settings tap-target tour as completed by writing a flag to the default shared
 * preferences. Nothing is written until the whole sequence reports that it has finished.
 */
package app.listener;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.getkeepsafe.taptargetview.TapTarget;
import androidx.preference.PreferenceManager;
import android.content.SharedPreferences;

import big.joker.navigationbar.BatteryAnimSettingsActivity;

public class BatteryShowcaseListener
        implements TapTargetSequence.Listener

{
    public final BatteryAnimSettingsActivity activity;

    public BatteryShowcaseListener(BatteryAnimSettingsActivity activity)
    {
        this.activity = activity;
    }

    /**
     * A cancelled tour leaves navigation_battery_showcase unwritten.
     */
    @Override
    public void onSequenceCanceled(TapTarget target)
    {

    }

    /**
     * Records navigation_battery_showcase as true; the step and cancel callbacks are left empty, so
     * only the finish has an effect.
     */
    @Override
    public void onSequenceFinish()
    {
        // commit() stores the flag synchronously on the calling thread before the method returns.
        SharedPreferences.Editor editor=PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("navigation_battery_showcase", true);
        editor.commit();
    }

    @Override
    public void onSequenceStep(TapTarget target, boolean collapsed)
    {

    }

}
