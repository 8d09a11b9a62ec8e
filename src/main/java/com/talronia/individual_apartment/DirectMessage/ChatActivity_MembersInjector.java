/*
 * Sets ChatActivity's compositeDisposable field from a Provider, taking a fresh value from get()
 * on each injectMembers call. create() and the constructor only store the provider.
 * injectCompositeDisposable can also be called directly with a given instance.
 */
package com.talronia.individual_apartment.DirectMessage;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChatActivity_MembersInjector(Provider<CompositeDisposable> compositeDisposableProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChatActivity_MembersInjector(compositeDisposableProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  public static void injectCompositeDisposable(
      ChatActivity instance, CompositeDisposable compositeDisposable) {
    // Direct field assignment, so the field cannot be private to ChatActivity.
    instance.compositeDisposable = compositeDisposable;
  }
}
