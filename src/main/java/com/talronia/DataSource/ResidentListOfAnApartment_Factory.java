/*
 * Supplies ResidentListOfAnApartment objects to Dagger through one shared factory object from
 * create(); get(), provideInstance() and newResidentListOfAnApartment() each construct a new
 * instance, so resident subjects are never shared between requests.
 */
package com.talronia.DataSource;

import dagger.internal.Factory;

public final class ResidentListOfAnApartment_Factory implements Factory<ResidentListOfAnApartment> {
  private static final ResidentListOfAnApartment_Factory INSTANCE = new ResidentListOfAnApartment_Factory();

  @Override
  public ResidentListOfAnApartment get() {
    return provideInstance();
  }

  public static ResidentListOfAnApartment provideInstance() {
    return new ResidentListOfAnApartment();
  }

  public static ResidentListOfAnApartment_Factory create() {
    return INSTANCE;
  }

  public static ResidentListOfAnApartment newResidentListOfAnApartment() {
    return new ResidentListOfAnApartment();
  }
}
