/*
 * Reacts to a click by opening a device maker's auto-start management screen, chosen by the
 * lowercased build brand. A helper is created lazily and shared through a static field. It checks
 * whether a package is installed and launches a named activity inside it. Each brand case first
 * checks for its package, then tries one or more activity names in order. It moves to the next
 * only when the previous launch throws, and every failure is printed and swallowed.
 */
package app.listener;

import android.os.Build;
import android.view.View;

import big.joker.navigationbar.PermissionsActivity;

import autostart.AutoStartHelper;

// Opens the manufacturer's auto-start settings screen when its app is installed.
public class AutoStartClickListener implements View.OnClickListener {

    /**
     * Passed to every helper call, both for the package check and as the context that launches the
     * settings screen.
     */
    public final PermissionsActivity activity;

    public AutoStartClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Creates the shared helper instance once; the second null check inside the lock stops two
        // threads that both saw null from each creating one.
        if (AutoStartHelper.instance == null) {
            synchronized (AutoStartHelper.class) {
                if (AutoStartHelper.instance == null) {
                    AutoStartHelper.instance = new AutoStartHelper();
                }
            }
        }
        // Read once into a local, so every case below works with the same instance.
        AutoStartHelper helper = AutoStartHelper.instance;
        // Lowercasing lets a brand reported in any letter case match the lowercase labels;
        // toLowerCase without a locale argument uses the device default locale.
        String brand = Build.BRAND.toLowerCase();
        switch (brand) {
            case "xiaomi":
                // The activity is opened only when its package is installed. An exception from it
                // is printed and swallowed, so the click then has no visible effect.
                if (AutoStartHelper.isPackageInstalled(activity, "com.miui.securitycenter")) {
                    try {
                        helper.openActivity(activity, "com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "letv":
                if (AutoStartHelper.isPackageInstalled(activity, "com.letv.android.letvsafe")) {
                    try {
                        helper.openActivity(activity, "com.letv.android.letvsafe",
                                "com.letv.android.letvsafe.AutobootManageActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "oppo":
                // Either package admits the block, but the first attempt always targets the first
                // package. If that launch throws, the nested catch tries the second package, then
                // a different activity name back in the first package.
                if (AutoStartHelper.isPackageInstalled(activity, "com.coloros.safecenter") || AutoStartHelper.isPackageInstalled(activity, "com.oppo.safe")) {
                    try {
                        helper.openActivity(activity, "com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            helper.openActivity(activity, "com.oppo.safe",
                                    "com.oppo.safe.permission.startup.StartupAppListActivity");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            try {
                                helper.openActivity(activity, "com.coloros.safecenter",
                                        "com.coloros.safecenter.startupapp.StartupAppListActivity");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case "vivo":
                // Same three-step chain as the previous case: first package, then the second
                // package, then another activity in the first package. Only an exception moves on
                // to the next step.
                if (AutoStartHelper.isPackageInstalled(activity, "com.iqoo.secure") || AutoStartHelper.isPackageInstalled(activity, "com.vivo.permissionmanager")) {
                    try {
                        helper.openActivity(activity, "com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            helper.openActivity(activity, "com.vivo.permissionmanager",
                                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            try {
                                helper.openActivity(activity, "com.iqoo.secure",
                                        "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case "honor":
                // Only one activity is tried here, as in the first two cases, so a failed launch
                // ends the click.
                if (AutoStartHelper.isPackageInstalled(activity, "com.huawei.systemmanager")) {
                    try {
                        helper.openActivity(activity, "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Any brand without its own case, including an empty one, leaves the click without
            // effect.
            default:
                break;
        }
    }
}
