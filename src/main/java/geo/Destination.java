package geo;

/** The companion object of {@link LastLocationProvider} under the name its field is typed with; it has no members. */
public final class Destination {
}
