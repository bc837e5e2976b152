/*
 * Flow that can be rebuilt with a given context, buffer capacity and overflow setting.
 */
package app.flow;

import Q6.c_2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public interface Fusible extends Flow {
	Flow fuse(CoroutineContext context, int capacity, c_2 onBufferOverflow);
}
