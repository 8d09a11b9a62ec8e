/*
 * Injects the conversation data source into the conversation view model. The Provider given to
 * create or to the constructor is queried once per injectMembers call, and the result goes to the
 * static setter.
 */
package com.talronia.ViewModels.DirectMessage;

import com.talronia.DataSource.ConversationDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationDirectMessageViewModel_MembersInjector implements MembersInjector<ConversationDirectMessageViewModel> {
  private final Provider<ConversationDataSource> conversationDataSourceProvider;

  public ConversationDirectMessageViewModel_MembersInjector(
      Provider<ConversationDataSource> conversationDataSourceProvider) {
    this.conversationDataSourceProvider = conversationDataSourceProvider;
  }

  public static MembersInjector<ConversationDirectMessageViewModel> create(
      Provider<ConversationDataSource> conversationDataSourceProvider) {
    return new ConversationDirectMessageViewModel_MembersInjector(conversationDataSourceProvider);
  }

  @Override
  public void injectMembers(ConversationDirectMessageViewModel instance) {
    // Runs each time a view model instance is injected, so every instance triggers its own
    // provider call.
    injectConversationDataSource(instance, conversationDataSourceProvider.get());
  }

  public static void injectConversationDataSource(
      ConversationDirectMessageViewModel instance,
      ConversationDataSource conversationDataSource) {
    // Assigns the package-private field directly; the field cannot become private while this class
    // sets it from the same package.
    instance.conversationDataSource = conversationDataSource;
  }
}
