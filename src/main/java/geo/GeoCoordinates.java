/*
 * Immutable latitude and longitude pair with value equality and a readable text form.
 */
package geo;

public final class GeoCoordinates {
    public final double latitude;
    public final double longitude;

    public GeoCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoCoordinates)) {
            return false;
        }
        GeoCoordinates coords = (GeoCoordinates) other;
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double.hashCode values used below.
        return Double.compare(this.latitude, coords.latitude) == 0 && Double.compare(this.longitude, coords.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // Latitude is weighted by 31, so swapped pairs such as (1, 2) and (2, 1) usually get
        // different hashes.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "SignatureCoordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
