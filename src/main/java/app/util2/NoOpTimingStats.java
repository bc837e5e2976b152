/*
 * TimingStats subclass whose start, record, recordSince and close do nothing. It reads no clock
 * and skips the parent's close() check for a missing start().
 */
package app.util2;

public final class NoOpTimingStats extends TimingStats {

    /**
     * A timing instance that records nothing.
     */
    public static final NoOpTimingStats unusedInstance =
            new NoOpTimingStats("unusedTag");

    public NoOpTimingStats(String unusedTag) {
        super(unusedTag);
    }

    @Override
    public final void start() {
    }

    @Override
    public final void record(long micros) {
    }

    @Override
    public final void recordSince(long startMicros) {
    }

    @Override
    public final void close() {
    }

}
