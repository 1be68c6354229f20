/*
 * A Runnable that, when run, names a fixed measurement service class within the host's context and
 * hands it to the manager's static handler.
 */
package app.analytics.internal;

import android.content.ComponentName;
import android.content.Context;

public final class ServiceStarter implements Runnable
{
    public final MeasurementHost service;

    public ServiceStarter(final MeasurementHost host) {
        this.service = host;
    }

    public final void run() {
        final MeasurementServiceManager manager = this.service.serviceManager;
        // The context comes from the manager's environment and gives the component name its
        // package.
        final Context context = manager.environment.context;
        MeasurementServiceManager.handleServiceComponent(manager, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
