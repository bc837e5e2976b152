/*
 * Offers one shared instance, FACTORY, for androidx.lifecycle model creation.
 */
package app.common

import F2.h0_2
import H2.p4_2
import C1.c_2
import C5.d_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2

public class ViewModelFactory : Z_2 {
  /**
   * The extras are ignored; the model class is passed through p4_2.b, then h0_2.a.
   */
  override fun create(modelClass: d_2, extras: c_2): X_2 =
      h0_2.a(p4_2.b(modelClass))

  public companion object {
    @JvmField
    public val FACTORY: ViewModelFactory = ViewModelFactory()
  }
}
