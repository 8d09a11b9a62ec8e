/*
 * Supplies ConversationDataSource objects to Dagger: create() hands back one shared factory
 * object, while get(), provideInstance() and newConversationDataSource() each build a new instance
 * with the no-argument constructor, so nothing is cached.
 */
package com.talronia.DataSource;

import dagger.internal.Factory;

public final class ConversationDataSource_Factory implements Factory<ConversationDataSource> {
  private static final ConversationDataSource_Factory INSTANCE = new ConversationDataSource_Factory();

  @Override
  public ConversationDataSource get() {
    return provideInstance();
  }

  public static ConversationDataSource provideInstance() {
    return new ConversationDataSource();
  }

  public static ConversationDataSource_Factory create() {
    return INSTANCE;
  }

  public static ConversationDataSource newConversationDataSource() {
    return new ConversationDataSource();
  }
}
