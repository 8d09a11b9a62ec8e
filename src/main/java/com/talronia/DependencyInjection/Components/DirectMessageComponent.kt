/*
 * Dagger component whose graph, built from CustomCompositeDisposibleModule and AppModule, fills
 * the @Inject members of four view models and ChatActivity. AppModule takes the Application in its
 * constructor, so building the component requires that module instance.
 */
package com.talronia.DependencyInjection.Components

import com.talronia.DependencyInjection.Modules.AppModule
import com.talronia.DependencyInjection.Modules.CustomCompositeDisposibleModule
import com.talronia.ViewModels.CommunityContact.CommunityContactOfficeHoursViewModel
import com.talronia.ViewModels.DirectMessage.ChatDirectMessageViewModel
import com.talronia.ViewModels.DirectMessage.ConversationDirectMessageViewModel
import com.talronia.ViewModels.DirectMessage.StartDirectMessageViewModel
import com.talronia.individual_apartment.DirectMessage.ChatActivity

import dagger.Component

import javax.inject.Singleton

/**
 * Same scope as both providers, so all targets injected through one component instance share one
 * CompositeDisposable and one Application.
 */
@Singleton
@Component( modules = [(CustomCompositeDisposibleModule::class), (AppModule::class)])
interface DirectMessageComponent {
    fun inject(viewModel: ConversationDirectMessageViewModel)
    fun inject(viewModel: ChatDirectMessageViewModel)
    fun inject(activity: ChatActivity)
    fun inject(viewModel: StartDirectMessageViewModel)
    fun inject(viewModel: CommunityContactOfficeHoursViewModel)
}
