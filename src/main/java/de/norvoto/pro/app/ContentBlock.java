package de.norvoto.pro.app;

/**
 * The activity's generated injector: the activity-level component injects {@link MainActivity}
 * through this method when the activity is created.
 */
public interface ContentBlock {
  void injectMainActivity(MainActivity mainActivity);
}
