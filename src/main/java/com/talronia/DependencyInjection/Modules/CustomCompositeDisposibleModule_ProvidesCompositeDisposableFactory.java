/*
 * Supplies a CompositeDisposable to Dagger by asking the module for one. get() goes through
 * provideInstance to proxyProvidesCompositeDisposable, which calls providesCompositeDisposable on
 * the module held since construction or create. A null result becomes a NullPointerException with
 * a fixed message, so callers never receive null. Each get() calls the module again, so whether
 * instances are shared is up to the module.
 */
package com.talronia.DependencyInjection.Modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class CustomCompositeDisposibleModule_ProvidesCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final CustomCompositeDisposibleModule module;

  public CustomCompositeDisposibleModule_ProvidesCompositeDisposableFactory(
      CustomCompositeDisposibleModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(CustomCompositeDisposibleModule module) {
    return proxyProvidesCompositeDisposable(module);
  }

  public static CustomCompositeDisposibleModule_ProvidesCompositeDisposableFactory create(
      CustomCompositeDisposibleModule module) {
    return new CustomCompositeDisposibleModule_ProvidesCompositeDisposableFactory(module);
  }

  public static CompositeDisposable proxyProvidesCompositeDisposable(
      CustomCompositeDisposibleModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCompositeDisposable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
