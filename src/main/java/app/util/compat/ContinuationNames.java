/*
 * Holds one shared j6.c_2 built from the experimental Continuation name string.
 */
package app.util.compat;

public abstract class ContinuationNames{
  public static final j6.c_2 continuationName = new j6.c_2("kotlin.coroutines.experimental.Continuation");
}
