/*
 * Gives one shared, mutable static icon slot that starts out null.
 */
package app.util2;

public abstract class AltIconHolder {
    public static K0.e_2 icon;
}
