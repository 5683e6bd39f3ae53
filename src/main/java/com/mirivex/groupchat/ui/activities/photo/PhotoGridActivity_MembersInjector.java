/*
 * Sets the injected fields of a PhotoGridActivity. injectMembers takes one value from each of its
 * two providers, passes the fragment injector to BaseActivity_MembersInjector, and writes the
 * permission view model into the activity's own field.
 */
package com.mirivex.groupchat.ui.activities.photo;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Only holds the providers, whether built through create or the constructor; nothing is fetched
 * from them until injectMembers runs.
 */
public final class PhotoGridActivity_MembersInjector implements MembersInjector<PhotoGridActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>>
            fragmentDispatchingAndroidInjectorProvider;

    private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

    public PhotoGridActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider, Provider<RequestPermissionViewModel> permissionViewModelProvider) {
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.permissionViewModelProvider = permissionViewModelProvider;
    }

    public static MembersInjector<PhotoGridActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider, Provider<RequestPermissionViewModel> permissionViewModelProvider) {
        return new PhotoGridActivity_MembersInjector(
                fragmentDispatchingAndroidInjectorProvider, permissionViewModelProvider);
    }

    @Override
    public void injectMembers(PhotoGridActivity instance) {
        // The base-class field is filled first, then the field declared on PhotoGridActivity; each
        // call asks its provider for a value through get().
        BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
        injectPermissionViewModel(instance, permissionViewModelProvider.get());
    }

    /**
     * Static, so the assignment needs no instance of this class; the field must be non-private and
     * visible from this package.
     */
    public static void injectPermissionViewModel(PhotoGridActivity photoGridActivity, RequestPermissionViewModel permissionViewModel) {
        photoGridActivity.permissionViewModel = permissionViewModel;
    }
}
