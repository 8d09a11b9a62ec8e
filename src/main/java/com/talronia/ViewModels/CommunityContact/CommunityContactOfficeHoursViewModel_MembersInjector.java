/*
 * Supplies the office-hours view model's data source. create or the constructor stores one
 * Provider. injectMembers pulls an OfficeHoursDataSource from it and passes it to the static
 * setter, which writes the field directly.
 */
package com.talronia.ViewModels.CommunityContact;

import com.talronia.DataSource.OfficeHoursDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityContactOfficeHoursViewModel_MembersInjector implements MembersInjector<CommunityContactOfficeHoursViewModel> {
  private final Provider<OfficeHoursDataSource> officeHoursDataSourceProvider;

  public CommunityContactOfficeHoursViewModel_MembersInjector(
      Provider<OfficeHoursDataSource> officeHoursDataSourceProvider) {
    this.officeHoursDataSourceProvider = officeHoursDataSourceProvider;
  }

  public static MembersInjector<CommunityContactOfficeHoursViewModel> create(
      Provider<OfficeHoursDataSource> officeHoursDataSourceProvider) {
    return new CommunityContactOfficeHoursViewModel_MembersInjector(officeHoursDataSourceProvider);
  }

  @Override
  public void injectMembers(CommunityContactOfficeHoursViewModel instance) {
    // The provider is asked once per injection; whether that yields a new or a shared instance
    // depends on how the provider is bound.
    injectOfficeHoursDataSource(instance, officeHoursDataSourceProvider.get());
  }

  public static void injectOfficeHoursDataSource(
      CommunityContactOfficeHoursViewModel instance,
      OfficeHoursDataSource officeHoursDataSource) {
    // The direct write works only because the field is public; making it private would break this
    // setter.
    instance.officeHoursDataSource = officeHoursDataSource;
  }
}
