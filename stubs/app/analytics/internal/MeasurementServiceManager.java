package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;

/**
 * Stand-in for a piece of an analytics SDK that nothing in the app calls: it keeps the service
 * component it is handed and binds nothing.
 */
public class MeasurementServiceManager {
    public Environment environment;
    public ComponentName component;

    public static void handleServiceComponent(MeasurementServiceManager manager, ComponentName component) {
        manager.component = component;
    }

    public static class Environment {
        public Context context;
    }
}
