/*
 * Holds one ArticleDao, created when the class is first initialised.
 */
package app.util.compat;

public final class Singletons{
  public final static ArticleDao instance=new ArticleDao();
}
