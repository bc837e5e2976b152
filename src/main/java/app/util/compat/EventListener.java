/*
 * Declares single and batch event dispatch, plus one shared ArticleDao constant.
 */
package app.util.compat;

import java.util.ArrayList;

public interface EventListener {
  public void dispatchEvent(L5.c_2 event);

  public void dispatchEvents(L5.e_2 batch, ArrayList artifacts);
  
  public final static ArticleDao defaultInstance=new ArticleDao();

}
