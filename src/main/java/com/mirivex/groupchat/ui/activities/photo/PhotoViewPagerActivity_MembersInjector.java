/*
 * Sets the injected fields of a PhotoViewPagerActivity. injectMembers reads one value from each of
 * three providers, lets BaseActivity_MembersInjector set the fragment injector, then assigns the
 * permission and files view models to the activity. Construction only stores the providers, so
 * nothing is resolved until injectMembers is called.
 */
package com.mirivex.groupchat.ui.activities.photo;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PhotoViewPagerActivity_MembersInjector
        implements MembersInjector<PhotoViewPagerActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>>
            fragmentDispatchingAndroidInjectorProvider;

    private final Provider<RequestPermissionViewModel> permissionViewModelProvider;

    private final Provider<FilesViewModel> filesViewModelProvider;

    public PhotoViewPagerActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider, Provider<RequestPermissionViewModel> permissionViewModelProvider, Provider<FilesViewModel> filesViewModelProvider) {
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.permissionViewModelProvider = permissionViewModelProvider;
        this.filesViewModelProvider = filesViewModelProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same three providers.
     */
    public static MembersInjector<PhotoViewPagerActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>>
                    fragmentDispatchingAndroidInjectorProvider, Provider<RequestPermissionViewModel> permissionViewModelProvider, Provider<FilesViewModel> filesViewModelProvider) {
        return new PhotoViewPagerActivity_MembersInjector(
                fragmentDispatchingAndroidInjectorProvider, permissionViewModelProvider, filesViewModelProvider);
    }

    @Override
    public void injectMembers(PhotoViewPagerActivity instance) {
        // The order follows the class hierarchy: the base activity's field first, then the two
        // fields of PhotoViewPagerActivity; each provider's get() is called once per
        // injectMembers.
        BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance, fragmentDispatchingAndroidInjectorProvider.get());
        injectPermissionViewModel(instance, permissionViewModelProvider.get());
        injectFilesViewModel(instance, filesViewModelProvider.get());
    }

    public static void injectPermissionViewModel(PhotoViewPagerActivity photoViewPagerActivity, RequestPermissionViewModel permissionViewModel) {
        photoViewPagerActivity.permissionViewModel = permissionViewModel;
    }

    /**
     * Writes the field directly, so filesViewModel must be non-private and visible from this
     * package.
     */
    public static void injectFilesViewModel(PhotoViewPagerActivity photoViewPagerActivity,
                                            FilesViewModel filesViewModel) {
        photoViewPagerActivity.filesViewModel = filesViewModel;
    }
}
