/*
 * Adds two parse methods to ElementProvider that share one signature: a B_2, a G_2 key and an
 * A6.B_2.
 */
package app.util.compat;

import H1.B_2;

import e6.G_2;

public interface ParserExtension extends ElementProvider{
  public Object parseFirst(final B_2 stmt,final G_2 key,final A6.B_2 result);
  public Object parseSecond(final B_2 stmt, final G_2 key, final A6.B_2 result);
}
