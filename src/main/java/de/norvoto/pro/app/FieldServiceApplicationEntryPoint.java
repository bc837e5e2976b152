/*
 * Entry point installed in the singleton component, through which Hilt fills the injected members
 * of the application object.
 */
package de.norvoto.pro.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = FieldServiceApplication.class)
@GeneratedEntryPoint
public interface FieldServiceApplicationEntryPoint {
  /**
   * Injects the given application instance from the singleton graph.
   */
  void injectFieldServiceApplication(FieldServiceApplication fieldServiceApplication);
}
