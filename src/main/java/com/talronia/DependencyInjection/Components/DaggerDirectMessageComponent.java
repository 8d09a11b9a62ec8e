/*
 * Wires the direct-message screens: each inject method fills one view model, or ChatActivity,
 * through its members injector. Data sources are built fresh with new on every injection.
 * ChatActivity instead receives a CompositeDisposable from the module, created once per component
 * and reused after that. Build a component through builder() or create(); the Builder supplies a
 * default CustomCompositeDisposibleModule when none is given.
 */
package com.talronia.DependencyInjection.Components;

import com.talronia.DataSource.ConversationDataSource;
import com.talronia.DataSource.DirectMessageConversationList;
import com.talronia.DataSource.OfficeHoursDataSource;
import com.talronia.DataSource.ResidentListOfAnApartment;
import com.talronia.DependencyInjection.Modules.AppModule;
import com.talronia.DependencyInjection.Modules.CustomCompositeDisposibleModule;
import com.talronia.DependencyInjection.Modules.CustomCompositeDisposibleModule_ProvidesCompositeDisposableFactory;
import com.talronia.ViewModels.CommunityContact.CommunityContactOfficeHoursViewModel;
import com.talronia.ViewModels.CommunityContact.CommunityContactOfficeHoursViewModel_MembersInjector;
import com.talronia.ViewModels.DirectMessage.ChatDirectMessageViewModel;
import com.talronia.ViewModels.DirectMessage.ChatDirectMessageViewModel_MembersInjector;
import com.talronia.ViewModels.DirectMessage.ConversationDirectMessageViewModel;
import com.talronia.ViewModels.DirectMessage.ConversationDirectMessageViewModel_MembersInjector;
import com.talronia.ViewModels.DirectMessage.StartDirectMessageViewModel;
import com.talronia.ViewModels.DirectMessage.StartDirectMessageViewModel_MembersInjector;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.individual_apartment.DirectMessage.ChatActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DaggerDirectMessageComponent implements DirectMessageComponent {
  /**
   * Memoized provider, set up once in initialize, so every ChatActivity injected by this component
   * shares one CompositeDisposable.
   */
  private Provider<CompositeDisposable> providesCompositeDisposableProvider;

  private DaggerDirectMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with no module set, so the default module is used.
   */
  public static DirectMessageComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck calls the module's factory on the first get() only and caches the result. It
    // holds the builder's module, which build() makes sure is non-null.
    this.providesCompositeDisposableProvider = DoubleCheck.provider(CustomCompositeDisposibleModule_ProvidesCompositeDisposableFactory.create(builder.customCompositeDisposibleModule));
  }

  @Override
  public void inject(StartDirectMessageViewModel viewModel) {
    injectStartDirectMessageViewModel(viewModel);
  }

  @Override
  public void inject(ChatDirectMessageViewModel viewModel) {
    injectChatDirectMessageViewModel(viewModel);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    injectChatActivity(chatActivity);
  }

  @Override
  public void inject(ConversationDirectMessageViewModel viewModel) {
    injectConversationDirectMessageViewModel(viewModel);
  }

  @Override
  public void inject(CommunityContactOfficeHoursViewModel communityContactOfficeHoursViewModel) {
    injectCommunityContactOfficeHoursViewModel(communityContactOfficeHoursViewModel);
  }

  private StartDirectMessageViewModel injectStartDirectMessageViewModel(StartDirectMessageViewModel instance) {
    // A new ResidentListOfAnApartment is made per injection, so each view model has its own
    // resident subject.
    StartDirectMessageViewModel_MembersInjector.injectResidentListOfAnApartment(instance, new ResidentListOfAnApartment());
    return instance;
  }

  private ChatDirectMessageViewModel injectChatDirectMessageViewModel(ChatDirectMessageViewModel instance) {
    ChatDirectMessageViewModel_MembersInjector.injectDirectMessageConversationList(instance, new DirectMessageConversationList());
    // This OfficeHoursDataSource is separate from the one any CommunityContactOfficeHoursViewModel
    // receives, so their subjects, and any error on them, are not shared.
    ChatDirectMessageViewModel_MembersInjector.injectOfficeHoursDataSource(instance, new OfficeHoursDataSource());
    return instance;
  }

  private ChatActivity injectChatActivity(ChatActivity instance) {
    // Two activities injected from the same component get the same CompositeDisposable. Disposing
    // it from one disposes everything the other has added, and anything added afterwards.
    ChatActivity_MembersInjector.injectCompositeDisposable(instance, providesCompositeDisposableProvider.get());
    return instance;
  }

  private ConversationDirectMessageViewModel injectConversationDirectMessageViewModel(ConversationDirectMessageViewModel instance) {
    // A fresh ConversationDataSource per injection; nothing is shared between view models.
    ConversationDirectMessageViewModel_MembersInjector.injectConversationDataSource(instance, new ConversationDataSource());
    return instance;
  }

  private CommunityContactOfficeHoursViewModel injectCommunityContactOfficeHoursViewModel(CommunityContactOfficeHoursViewModel instance) {
    CommunityContactOfficeHoursViewModel_MembersInjector.injectOfficeHoursDataSource(instance, new OfficeHoursDataSource());
    return instance;
  }

  public static final class Builder {
    private CustomCompositeDisposibleModule customCompositeDisposibleModule;

    private Builder() {
    }

    public DirectMessageComponent build() {
      // Without an explicit module a default one is created, so create() and builder().build()
      // behave the same.
      if (customCompositeDisposibleModule == null) {
        this.customCompositeDisposibleModule = new CustomCompositeDisposibleModule();
      }
      return new DaggerDirectMessageComponent(this);
    }

    public Builder customCompositeDisposibleModule(CustomCompositeDisposibleModule customCompositeDisposibleModule) {
      // A null module fails here with NullPointerException rather than later at build time.
      this.customCompositeDisposibleModule = Preconditions.checkNotNull(customCompositeDisposibleModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The module is null-checked and then discarded, so a null argument still throws.
      Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
