/*
 * Sets the public resident-list field of StartDirectMessageViewModel from a Provider. create wraps
 * the provider, injectMembers fetches one value per call, and the static setter assigns it.
 */
package com.talronia.ViewModels.DirectMessage;

import com.talronia.DataSource.ResidentListOfAnApartment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartDirectMessageViewModel_MembersInjector implements MembersInjector<StartDirectMessageViewModel> {
  private final Provider<ResidentListOfAnApartment> residentListOfAnApartmentProvider;

  public StartDirectMessageViewModel_MembersInjector(
      Provider<ResidentListOfAnApartment> residentListOfAnApartmentProvider) {
    this.residentListOfAnApartmentProvider = residentListOfAnApartmentProvider;
  }

  public static MembersInjector<StartDirectMessageViewModel> create(
      Provider<ResidentListOfAnApartment> residentListOfAnApartmentProvider) {
    return new StartDirectMessageViewModel_MembersInjector(residentListOfAnApartmentProvider);
  }

  @Override
  public void injectMembers(StartDirectMessageViewModel instance) {
    // The view model's constructor reads residentListOfAnApartment right after its injection call,
    // so this assignment has to happen before then.
    injectResidentListOfAnApartment(instance, residentListOfAnApartmentProvider.get());
  }

  public static void injectResidentListOfAnApartment(
      StartDirectMessageViewModel instance, ResidentListOfAnApartment residentListOfAnApartment) {
    // A plain field write with no null check; a null from the provider would surface later, when
    // the constructor calls getListOfResidents.
    instance.residentListOfAnApartment = residentListOfAnApartment;
  }
}
