/*
 * A singleton whose two static fields point to the same instance; it prints as "kotlin.Unit".
 */
package app.coroutines.intrinsics;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue instance = INSTANCE;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
