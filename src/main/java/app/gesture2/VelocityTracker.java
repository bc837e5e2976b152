/*
 * Estimates how fast a sampled value changes, using its recent history. addDataPoint writes each
 * value and time into a 20-slot ring buffer of reusable holders and moves index to that slot.
 * calculateVelocity walks back from index and copies the usable samples into the shared scratch
 * arrays dataValues and timeDeltas. It then gets a slope either from a polynomial fit or from an
 * accumulated pairwise estimate, scales it by 1000 and clamps it to the caller's maximum.
 */
package app.gesture2;

import app.channel.CurveFitter;
import app.channel.DurationUtils;
import app.channel.ErrorChecks;

import errors.UnknownCaseException;

import androidx.camera.camera2.internal.y_2;

public final class VelocityTracker {
    /**
     * If fewer usable samples than this are found, calculateVelocity returns 0.
     */
    public final int minSamples;
    public final boolean isStrict;
    public final int estimationStrategy;

    // Ring buffer of the last 20 samples.
    public final DataPointAtTime[] dataPoints;

    public final float[] dataValues;
    public final float[] timeDeltas;
    public final float[] coefficients;

    /**
     * Slot of the newest sample; it starts at 0, so the first sample lands in slot 1.
     */
    public int index;

    /**
     * Index moves before the write, so it always names the newest slot, and the 21st call
     * overwrites the first sample; each slot's holder is created once and then updated in place.
     */
    public final void addDataPoint(float f, long j) {
        int i = (this.index + 1) % 20;
        this.index = i;
        DataPointAtTime[] dataPointAtTimeArr = this.dataPoints;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[i];
        if (dataPointAtTime == null) {
            dataPointAtTime = new DataPointAtTime();
            dataPointAtTime.time = j;
            dataPointAtTime.value = f;
            dataPointAtTimeArr[i] = dataPointAtTime;
            return;
        }
        dataPointAtTime.time = j;
        dataPointAtTime.value = f;
    }

    public final float calculateVelocity(float f) {
        float c;
        float signum;
        int m;
        if (!(f > 0.0f)) {
            ErrorChecks.throwIllegalArgument("maximumVelocity should be a positive value. You specified=" + f);
            throw null;
        }
        int i = this.index;
        DataPointAtTime[] dataPointAtTimeArr = this.dataPoints;
        DataPointAtTime dataPointAtTime = dataPointAtTimeArr[i];
        float f2 = 0.0f;
        if (dataPointAtTime == null) {
            return 0.0f;
        }
        int i2 = 0;
        DataPointAtTime dataPointAtTime2 = dataPointAtTime;
        boolean z;
        int i3;
        float[] fArr;
        float[] fArr2;
        // Walk back from the newest sample, stopping at samples that are too old or after a gap.
        do {
            DataPointAtTime dataPointAtTime3 = dataPointAtTimeArr[i];
            z = this.isStrict;
            i3 = this.estimationStrategy;
            fArr = this.dataValues;
            fArr2 = this.timeDeltas;
            if (dataPointAtTime3 == null) {
                break;
            }
            long j = dataPointAtTime.time;
            long j2 = dataPointAtTime3.time;
            float f4 = (float) (j - j2);
            float abs = (float) Math.abs(j2 - dataPointAtTime2.time);
            // With strategy 1 or strict mode, the gap is measured between neighbouring samples;
            // otherwise it is measured against the newest sample, so the effective age limit
            // becomes 40.
            if (i3 == 1 || z) {
                dataPointAtTime2 = dataPointAtTime3;
            } else {
                dataPointAtTime2 = dataPointAtTime;
            }
            // Example with strategy 1 and the newest sample at 1000: samples at 990 and 950 pass
            // (ages 10 and 50, gaps 10 and 40), but a sample at 900 has a gap of 50 and ends the
            // walk.
            if (f4 > 100.0f || abs > 40.0f) {
                break;
            }
            fArr[i2] = dataPointAtTime3.value;
            // Times are stored as negative ages, so the newest sample sits at 0 and at index 0 of
            // both arrays.
            fArr2[i2] = -f4;
            if (i == 0) {
                i = 20;
            }
            i--;
            i2++;
        } while (i2 < 20);
        if (i2 >= this.minSamples) {
            m = y_2.m(i3);
            if (m != 0) {
                if (m != 1) {
                    throw new UnknownCaseException();
                }
                // Walks the pairs from oldest to newest; f6 acts as a signed half-square of the
                // speed, which the final square root undoes. Example: values 0 and then 5 at times
                // -10 and 0 give a slope of 0.5, so f6 = 0.25, which is halved to 0.125 and yields
                // sqrt(0.25) = 0.5.
                int i4 = i2 - 1;
                float f5 = fArr2[i4];
                float f6 = 0.0f;
                int i5 = i4;
                while (i5 > 0) {
                    int i6 = i5 - 1;
                    float f7 = fArr2[i6];
                    float f8 = f5 - f7;
                    // Pairs with equal times are skipped so the slope never divides by zero.
                    if (f5 != f7) {
                        if (z) {
                            // In strict mode, each value is taken as the change since the previous
                            // sample.
                            c = -fArr[i6];
                        } else {
                            c = fArr[i5] - fArr[i6];
                        }
                        float f9 = c / f8;
                        float abs2 = Math.abs(f6);
                        float f10 = f9 - (((float) Math.signum(f6)) * ((float) Math.sqrt(abs2 * 2)));
                        f6 += f10 * Math.abs(f9);
                        if (i5 == i4) {
                            f6 *= 0.5f;
                        }
                    }
                    i5 = i6;
                    f5 = f7;
                }
                float abs3 = Math.abs(f6);
                signum = ((float) Math.signum(f6)) * ((float) Math.sqrt(abs3 * 2));
            } else {
                try {
                    float[] fArr3 = this.coefficients;
                    CurveFitter.fitPolynomial(fArr2, fArr, i2, fArr3);
                    signum = fArr3[1];
                } catch (IllegalArgumentException unused) {
                    signum = 0.0f;
                }
            }
            f2 = signum * 1000;
        }
        // Zero and NaN both return 0; any other result is clamped to between -maximum and maximum.
        if (f2 != 0.0f && !Float.isNaN(f2)) {
            if (f2 > 0.0f) {
                return DurationUtils.coerceAtMost(f2, f);
            }
            return DurationUtils.coerceAtLeast(f2, -f);
        }
        return 0.0f;
    }

    public VelocityTracker() {
        this.isStrict = false;
        this.estimationStrategy = 1;
        // minSamples becomes 3 when y_2.m(1) is 0 and 2 when it is 1; any other value throws.
        int m = y_2.m(1);
        int i2 = 3;
        if (m != 0) {
            if (m == 1) {
                i2 = 2;
            } else {
                throw new UnknownCaseException();
            }
        }
        this.minSamples = i2;
        this.dataPoints = new DataPointAtTime[20];
        this.dataValues = new float[20];
        this.timeDeltas = new float[20];
        this.coefficients = new float[3];
    }
}
