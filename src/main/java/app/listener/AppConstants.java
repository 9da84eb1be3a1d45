/*
 * Holds one shared integer constant, zero, as a public static field for other code to read.
 */
package app.listener;

import android.app.Application;

public class AppConstants extends Application {

    static public final int DEFAULT_VALUE = 0;
}
