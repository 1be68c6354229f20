package app.analytics.internal;

/**
 * Stand-in for a piece of an analytics SDK that nothing in the app calls: the host of its
 * service manager.
 */
public class MeasurementHost {
    public MeasurementServiceManager serviceManager;
}
