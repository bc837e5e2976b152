// A five-argument function type under the shrinker name v5.q_2, whose single method the shrinker
// renamed to a (callers: OrderPositionsContent's free-text save action, AddPositionAction).
package v5;

public interface q_2 {
    Object a(Object p1, Object p2, Object p3, Object p4, java.io.Serializable p5);
}
