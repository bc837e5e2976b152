/*
 * Holds one shared j6.c_2 built from the suspend name string.
 */
package app.util.compat;

public abstract class SuspendNames{
  public final static j6.c_2 suspendFqName = new j6.c_2("kotlin.suspend");

  static {
    new j6.a_2(I5.o_2.j, j6.f_2.e("suspend"));
  }
}
