/*
 * Finds the newest last-known location among the network, GPS and passive providers and returns it
 * as GeoCoordinates, or null. It first needs coarse location permission and a LocationManager. It
 * then asks each provider in PROVIDERS order, skipping any that throw or have no location, and
 * keeps the one with the largest timestamp.
 */
package geo;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.n_2;

public final class LastLocationProvider {
    public static final Destination Companion = new Destination();
    /**
     * This order decides ties: a later location replaces the current choice only when it is
     * strictly newer, so the earlier provider wins on equal times.
     */
    public static final List PROVIDERS = n_2.i(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER);
    public final Context context;

    public LastLocationProvider(Context context) {
        this.context = context;
    }

    public final GeoCoordinates currentCoordinates() {
        Object systemService;
        Object latestLocation;
        Context context = this.context;
        boolean hasPermission = true;
        // Only coarse location permission is checked. Any nonzero result from a_2.a ends the
        // lookup with null before the system service is requested.
        if (androidx.core.content.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            hasPermission = false;
        }
        GeoCoordinates coordinates = null;
        if (!hasPermission) {
            return null;
        }
        systemService = context.getSystemService("location");
        // A missing service, or one of another type, also gives null rather than a failed cast.
        if (!(systemService instanceof LocationManager)) {
            systemService = null;
        }
        LocationManager manager = (LocationManager) systemService;
        if (manager == null) {
            return null;
        }
        ArrayList locations = new ArrayList<>();
        Iterator providers = PROVIDERS.iterator();
        while (providers.hasNext()) {
            // A provider that is unknown on the device or blocked by permission is skipped, and
            // the search continues with the next one.
            try {
                latestLocation = manager.getLastKnownLocation((String) providers.next());
            } catch (SecurityException e) {
                latestLocation = null;
            } catch (IllegalArgumentException e) {
                latestLocation = null;
            }
            if (latestLocation != null) {
                locations.add(latestLocation);
            }
        }
        Iterator iterator = locations.iterator();
        if (!iterator.hasNext()) {
            latestLocation = null;
        } else {
            latestLocation = iterator.next();
            // Example: a network location at time 1000 and a GPS location at 1500 give the GPS
            // one. With both at 1000, the network one is kept.
            if (iterator.hasNext()) {
                long time = ((Location) latestLocation).getTime();
                do {
                    Object next = iterator.next();
                    long nextTime = ((Location) next).getTime();
                    if (time < nextTime) {
                        latestLocation = next;
                        time = nextTime;
                    }
                } while (iterator.hasNext());
            }
        }
        Location location = (Location) latestLocation;
        // When no provider returned a location, coordinates stays null.
        if (location != null) {
            coordinates = new GeoCoordinates(location.getLatitude(), location.getLongitude());
        }
        return coordinates;
    }
}
