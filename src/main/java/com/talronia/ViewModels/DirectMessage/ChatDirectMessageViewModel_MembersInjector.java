/*
 * Fills the chat view model's two injected fields, the conversation list and the office-hours data
 * source. create and the constructor keep one Provider for each. injectMembers asks each provider
 * once and hands the results to the static setters, the list first and then the data source. The
 * view model reads officeHoursDataSource right after its injection call, so that field must be set
 * by then.
 */
package com.talronia.ViewModels.DirectMessage;

import com.talronia.DataSource.DirectMessageConversationList;
import com.talronia.DataSource.OfficeHoursDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDirectMessageViewModel_MembersInjector implements MembersInjector<ChatDirectMessageViewModel> {
  private final Provider<DirectMessageConversationList> directMessageConversationListProvider;

  private final Provider<OfficeHoursDataSource> officeHoursDataSourceProvider;

  public ChatDirectMessageViewModel_MembersInjector(
      Provider<DirectMessageConversationList> directMessageConversationListProvider,
      Provider<OfficeHoursDataSource> officeHoursDataSourceProvider) {
    this.directMessageConversationListProvider = directMessageConversationListProvider;
    this.officeHoursDataSourceProvider = officeHoursDataSourceProvider;
  }

  public static MembersInjector<ChatDirectMessageViewModel> create(
      Provider<DirectMessageConversationList> directMessageConversationListProvider,
      Provider<OfficeHoursDataSource> officeHoursDataSourceProvider) {
    return new ChatDirectMessageViewModel_MembersInjector(directMessageConversationListProvider, officeHoursDataSourceProvider);
  }

  @Override
  public void injectMembers(ChatDirectMessageViewModel instance) {
    // The order here carries no meaning: the two setters touch separate fields and neither reads
    // the other.
    injectDirectMessageConversationList(instance, directMessageConversationListProvider.get());
    injectOfficeHoursDataSource(instance, officeHoursDataSourceProvider.get());
  }

  public static void injectDirectMessageConversationList(
      ChatDirectMessageViewModel instance,
      DirectMessageConversationList directMessageConversationList) {
    // Writes the package-private field directly, which works only because this class sits in the
    // view model's package.
    instance.directMessageConversationList = directMessageConversationList;
  }

  public static void injectOfficeHoursDataSource(
      ChatDirectMessageViewModel instance, OfficeHoursDataSource officeHoursDataSource) {
    // Also a direct package-private write, with no null check; a null from the provider would only
    // show up when the constructor calls getOfficeHoursMap.
    instance.officeHoursDataSource = officeHoursDataSource;
  }
}
