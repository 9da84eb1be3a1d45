/*
 * Both callbacks return without acting, so turning the service on starts no work; what other code
 * checks is that its component is listed as enabled.
 */
package big.joker.navigationbar;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The accessibility service the user turns on in the system settings; PermissionsActivity looks
 * for it in the enabled list. It needs no events.
 */
public class MyAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
