/*
 * Declares a FragmentScope subcomponent that injects SearchCityFragment and binds its factory into
 * the AndroidInjector.Factory map keyed by SearchCityFragment.class, so injection requests for
 * that fragment class are routed to it. The module has a private constructor and only abstract
 * members, so it is never instantiated.
 */
package com.evbebex.weather.ui.city;

import com.evbebex.weather.di.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchCityFragmentSubcomponentModule.SearchCityFragmentSubcomponent.class
)
public abstract class SearchCityFragmentSubcomponentModule {

  private SearchCityFragmentSubcomponentModule() {}

  @Binds
  @ClassKey(SearchCityFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindSearchCityFragmentInjectorFactory(SearchCityFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface SearchCityFragmentSubcomponent extends AndroidInjector<SearchCityFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SearchCityFragment> {}
  }
}
