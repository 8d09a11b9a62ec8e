/*
 * Supplies DirectMessageConversationList objects to Dagger through one shared factory object
 * returned by create(); get(), provideInstance() and newDirectMessageConversationList() each call
 * the no-argument constructor.
 */
package com.talronia.DataSource;

import dagger.internal.Factory;

public final class DirectMessageConversationList_Factory implements Factory<DirectMessageConversationList> {
  /**
   * The factory holds no state, so one static instance serves every caller, while each get() still
   * yields a distinct list object.
   */
  private static final DirectMessageConversationList_Factory INSTANCE = new DirectMessageConversationList_Factory();

  @Override
  public DirectMessageConversationList get() {
    return provideInstance();
  }

  public static DirectMessageConversationList provideInstance() {
    return new DirectMessageConversationList();
  }

  public static DirectMessageConversationList_Factory create() {
    return INSTANCE;
  }

  public static DirectMessageConversationList newDirectMessageConversationList() {
    return new DirectMessageConversationList();
  }
}
