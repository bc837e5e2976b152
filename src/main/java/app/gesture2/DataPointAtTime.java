/*
 * Mutable time and value pair that VelocityTracker reuses as a ring-buffer slot, with value-based
 * equals and hashCode over both fields.
 */
package app.gesture2;

import compose.ComposeNodeUpdater;

public final class DataPointAtTime {
    public long time;
    public float value;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return ComposeNodeUpdater.appendAndFinish(sb, this.value, ')');
    }

    @Override
    public final int hashCode() {
        int m = Long.hashCode(this.time) * 31;
        return Float.hashCode(this.value) + m;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        if (this.time != dataPointAtTime.time) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0f apart from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        return Float.compare(this.value, dataPointAtTime.value) == 0;
    }
}
