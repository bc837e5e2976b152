/*
 * Tracks durations in microseconds taken from SystemClock.elapsedRealtimeNanos. start() stamps
 * startMicros, close() records the time since then, and record() keeps the count, minimum and
 * maximum of the values it is given. Every 50th record calls Diagnostics.dump(). The window resets
 * after 500 records, or when a second or more has passed since the previous record.
 */
package app.util2;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

public class TimingStats implements Closeable {

    public static final HashMap registry = new HashMap<>();

    public long startMicros;
    public long lastMicros;
    public int count;
    public long minValue = Integer.MAX_VALUE;
    public long maxValue = Integer.MIN_VALUE;

    public TimingStats(String tag) {
    }

    public void start() {
        startMicros = SystemClock.elapsedRealtimeNanos() / 1000;
    }

    public void record(long value) {
        long nowMicros = SystemClock.elapsedRealtimeNanos() / 1000;
        long microsPassed = nowMicros - lastMicros;
        // lastMicros of 0 means there has been no earlier record, so the first call never resets.
        // Records at 0.2 s and 1.5 s would restart the count at the second one.
        if (lastMicros != 0 && microsPassed >= 1000000L) {
            // At least a second since the last value: start over
            count = 0;
            startMicros = 0;
            minValue = Integer.MAX_VALUE;
            maxValue = Integer.MIN_VALUE;
        }
        lastMicros = nowMicros;
        count++;
        minValue = Math.min(minValue, value);
        maxValue = Math.max(maxValue, value);
        // Fires at counts 50, 100, ... 500; because count goes back to 0 on either reset, the
        // cycle starts over.
        if (count % 50 == 0) {
            Locale usLocale = Locale.US;
            Diagnostics.dump();
        }
        // This check follows the dump, so the 500th record both dumps and then clears the window.
        if (count % 500 == 0) {
            count = 0;
            startMicros = 0;
            minValue = Integer.MAX_VALUE;
            maxValue = Integer.MIN_VALUE;
        }
    }

    public void recordSince(long closeMicros) {
        long endMicros = SystemClock.elapsedRealtimeNanos() / 1000;
        long microsPassed = endMicros - closeMicros;
        // The elapsed time since closeMicros becomes the recorded value, which makes close()
        // record the start-to-close duration.
        record(microsPassed);
    }

    @Override
    public void close() {
        // startMicros is 0 when start() was never called, and also after record() has reset the
        // window. In either case close() throws rather than recording.
        if (startMicros == 0) {
            throw new IllegalStateException("Did you forget to call start()?");
        }
        recordSince(startMicros);
    }

}
