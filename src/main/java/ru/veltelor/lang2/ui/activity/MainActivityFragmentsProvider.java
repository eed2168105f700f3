/*
 * Declares for Dagger which fragment types can be injected within MainActivity's component. Each
 * annotated abstract method makes Dagger create a subcomponent for the returned fragment class and
 * register its injector factory under that class. A fragment that asks for injection then has its
 * fields filled from the activity's graph. The methods are never called; only their return types
 * matter. Injectors are looked up by a fragment's concrete class, so each new fragment screen
 * needs its own entry here, and the BaseFragment entry serves only instances whose class is
 * exactly BaseFragment.
 */
package ru.veltelor.lang2.ui.activity;

import dagger.android.ContributesAndroidInjector;

import ru.veltelor.lang2.ui.fragment.BaseFragment;
import ru.veltelor.lang2.ui.fragment.FragmentAuthorization;
import ru.veltelor.lang2.ui.fragment.FragmentDictionary;
import ru.veltelor.lang2.ui.fragment.FragmentLessons;
import ru.veltelor.lang2.ui.fragment.FragmentLevels;
import ru.veltelor.lang2.ui.fragment.FragmentMistake;
import ru.veltelor.lang2.ui.fragment.FragmentMistakesList;
import ru.veltelor.lang2.ui.fragment.FragmentNotificationsList;
import ru.veltelor.lang2.ui.fragment.FragmentProgress;
import ru.veltelor.lang2.ui.fragment.FragmentProgressList;
import ru.veltelor.lang2.ui.fragment.FragmentSettings;
import ru.veltelor.lang2.ui.fragment.FragmentStudy;
import ru.veltelor.lang2.ui.fragment.FragmentTest;
import ru.veltelor.lang2.ui.fragment.FragmentText;

@dagger.Module
public abstract class MainActivityFragmentsProvider {
    @ContributesAndroidInjector
    abstract FragmentLevels provideFragmentLevels();

    @ContributesAndroidInjector
    abstract FragmentProgressList provideFragmentProgressList();

    @ContributesAndroidInjector
    abstract FragmentText provideFragmentText();

    @ContributesAndroidInjector
    abstract FragmentTest provideFragmentTest();

    @ContributesAndroidInjector
    abstract FragmentStudy provideFragmentStudy();

    @ContributesAndroidInjector
    abstract FragmentMistake provideFragmentMistake();

    @ContributesAndroidInjector
    abstract FragmentSettings provideFragmentSettings();

    @ContributesAndroidInjector
    abstract FragmentMistakesList provideFragmentMistakesList();

    @ContributesAndroidInjector
    abstract FragmentProgress provideFragmentProgress();

    @ContributesAndroidInjector
    abstract FragmentDictionary provideFragmentDictionary();

    @ContributesAndroidInjector
    abstract BaseFragment provideBaseFragment();

    @ContributesAndroidInjector
    abstract FragmentAuthorization provideFragmentAuthorization();

    @ContributesAndroidInjector
    abstract FragmentLessons provideFragmentLessons();

    @ContributesAndroidInjector
    abstract FragmentNotificationsList provideFragmentNotificationsList();
}
