package app.analytics.internal;

/**
 * Stand-in for a piece of an analytics SDK that nothing in the app calls: its service settings.
 */
public class ServiceSettings {
}
