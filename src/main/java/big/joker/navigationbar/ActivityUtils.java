/*
 * Four stateless static methods with empty bodies; each returns at once, so calling any of them,
 * in any order, has no effect.
 */
package big.joker.navigationbar;

/**
 * Called by each screen's onBackPressed before finish(), under the name that screen uses. The
 * screens need nothing done there.
 */
public final class ActivityUtils {

    public static void prepareExit() {
    }

    public static void onScreenClosed() {
    }

    public static void onBackNavigation() {
    }

    public static void beforeFinish() {
    }
}
