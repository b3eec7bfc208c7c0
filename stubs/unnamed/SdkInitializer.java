/*
 * Stand-in for the publisher SDK's initializer: it keeps the application that starts it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkInitializer {
    private static final SdkInitializer instance = new SdkInitializer();
    private Application application;

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void init(Application application, Context context) {
        this.application = application;
    }
}
