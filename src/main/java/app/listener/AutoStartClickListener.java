package app.listener;

import android.os.Build;
import android.view.View;

import big.joker.navigationbar.PermissionsActivity;

import d.k.a.a_2;

// Opens the manufacturer's auto-start settings screen when its app is installed.
public class AutoStartClickListener implements View.OnClickListener {

    public final PermissionsActivity activity;

    public AutoStartClickListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Creates the shared a_2.a instance once; the second null check inside the lock stops two
        // threads that both saw null from each creating one.
        if (a_2.a == null) {
            synchronized (a_2.class) {
                if (a_2.a == null) {
                    a_2.a = new a_2();
                }
            }
        }
        a_2 helper = a_2.a;
        // Case labels are compared against the lowercased brand, so they must stay lowercase. Any
        // brand not listed falls to default and the click does nothing.
        String brand = Build.BRAND.toLowerCase();
        switch (brand) {
            case "xiaomi":
                // helper.b is called only when a_2.a passes for this package. An exception from it
                // is printed and swallowed, so the click then has no visible effect.
                if (a_2.a(activity, "com.miui.securitycenter")) {
                    try {
                        helper.b(activity, "com.miui.securitycenter",
                                "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "letv":
                if (a_2.a(activity, "com.letv.android.letvsafe")) {
                    try {
                        helper.b(activity, "com.letv.android.letvsafe",
                                "com.letv.android.letvsafe.AutobootManageActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "oppo":
                // Either package satisfies the guard. The three targets are then tried in this
                // order, and each later one runs only if the one before it threw.
                if (a_2.a(activity, "com.coloros.safecenter") || a_2.a(activity, "com.oppo.safe")) {
                    try {
                        helper.b(activity, "com.coloros.safecenter",
                                "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            helper.b(activity, "com.oppo.safe",
                                    "com.oppo.safe.permission.startup.StartupAppListActivity");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            try {
                                helper.b(activity, "com.coloros.safecenter",
                                        "com.coloros.safecenter.startupapp.StartupAppListActivity");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case "vivo":
                // Same chain as the branch above. The second and third targets are reached only
                // through exceptions from the ones before them.
                if (a_2.a(activity, "com.iqoo.secure") || a_2.a(activity, "com.vivo.permissionmanager")) {
                    try {
                        helper.b(activity, "com.iqoo.secure",
                                "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            helper.b(activity, "com.vivo.permissionmanager",
                                    "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            try {
                                helper.b(activity, "com.iqoo.secure",
                                        "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case "honor":
                // This brand's guard and target use a package with a different name prefix, and
                // there is no fallback target.
                if (a_2.a(activity, "com.huawei.systemmanager")) {
                    try {
                        helper.b(activity, "com.huawei.systemmanager",
                                "com.huawei.systemmanager.optimize.process.ProtectActivity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
