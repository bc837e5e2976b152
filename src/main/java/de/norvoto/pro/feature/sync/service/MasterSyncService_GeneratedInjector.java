package de.norvoto.pro.feature.sync.service;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The service's members are injected from the app-wide graph through this method, called in
 * MasterSyncService.onCreate.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = MasterSyncService.class)
@GeneratedEntryPoint
public interface MasterSyncService_GeneratedInjector {
  void injectMasterSyncService(MasterSyncService masterSyncService);
}
