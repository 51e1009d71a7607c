package base;

import android.app.Application;

/**
 * The common base of this app's Application classes.
 */
public class BaseApplication extends Application {
}
