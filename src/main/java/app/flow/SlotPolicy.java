/*
 * Contract over a b_2: one method returns a Continuation array, the other a boolean.
 */
package app.flow;

import S6.b_2;

import kotlin.coroutines.Continuation;

public abstract class SlotPolicy {
	public abstract Continuation[] reserveSlots(b_2 lock);

	public abstract boolean tryReserve(b_2 lock);
}
