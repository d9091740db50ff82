/*
 * Supplies UseViewModel's key string as a Factory. get and the static provide both delegate to
 * KeyModule.provide and reject a null result, and create returns one shared instance.
 */
package com.pribevel.psapp.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class UseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UseViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM builds INSTANCE once, on first access to this class, even when calls
  // arrive concurrently.
  private static final class InstanceHolder {
    private static final UseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
