/*
 * Assigns the dependencies of a GroupListActivity through Dagger's MembersInjector contract. Seven
 * providers are captured once at construction, and each injectMembers call pulls a value from
 * every provider and stores it on the activity. Inherited fields are filled first through the base
 * activity and base subscription activity injectors, then the activity's own four fields through
 * the static inject methods. The subscription view model provider feeds two fields: the inherited
 * subscription view model and the activity's own viewModel.
 */
package com.mirivex.groupchat.ui.activities.group;

import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.database.GroupDB;
import com.mirivex.groupchat.mvvm.viewmodel.AdFreeViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.GroupsViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel;
import com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel;
import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity_MembersInjector;
import com.mirivex.groupchat.ui.activities.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GroupListActivity_MembersInjector implements MembersInjector<GroupListActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider;

    /**
     * Read twice per injection, once for the inherited subscription field and once for viewModel.
     * Whether both fields then hold the same object depends on how this provider is scoped.
     */
    private final Provider<SubscriptionViewModel> subscriptionViewModelAndViewModelProvider;

    private final Provider<GroupsViewModel> groupsViewModelProvider;

    private final Provider<AdFreeViewModel> adFreeViewModelProvider;

    private final Provider<FCMViewModel> fcmViewModelProvider;

    private final Provider<MessageViewModel> messageViewModelProvider;

    private final Provider<GroupDB> groupDBProvider;

    public GroupListActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<SubscriptionViewModel> subscriptionViewModelAndViewModelProvider,
            Provider<GroupsViewModel> groupsViewModelProvider,
            Provider<AdFreeViewModel> adFreeViewModelProvider,
            Provider<FCMViewModel> fcmViewModelProvider,
            Provider<MessageViewModel> messageViewModelProvider,
            Provider<GroupDB> groupDBProvider) {
        this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
        this.subscriptionViewModelAndViewModelProvider = subscriptionViewModelAndViewModelProvider;
        this.groupsViewModelProvider = groupsViewModelProvider;
        this.adFreeViewModelProvider = adFreeViewModelProvider;
        this.fcmViewModelProvider = fcmViewModelProvider;
        this.messageViewModelProvider = messageViewModelProvider;
        this.groupDBProvider = groupDBProvider;
    }

    /**
     * Static factory that returns the injector as its MembersInjector interface, passing the
     * providers to the constructor in the same order.
     */
    public static MembersInjector<GroupListActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> fragmentDispatchingAndroidInjectorProvider,
            Provider<SubscriptionViewModel> subscriptionViewModelAndViewModelProvider,
            Provider<GroupsViewModel> groupsViewModelProvider,
            Provider<AdFreeViewModel> adFreeViewModelProvider,
            Provider<FCMViewModel> fcmViewModelProvider,
            Provider<MessageViewModel> messageViewModelProvider,
            Provider<GroupDB> groupDBProvider) {
        return new GroupListActivity_MembersInjector(
                fragmentDispatchingAndroidInjectorProvider,
                subscriptionViewModelAndViewModelProvider,
                groupsViewModelProvider,
                adFreeViewModelProvider,
                fcmViewModelProvider,
                messageViewModelProvider,
                groupDBProvider
        );
    }

    /**
     * Calls get() on each provider every time it runs, so each activity receives whatever the
     * providers hand out at that moment; this injector caches nothing. Base class fields are set
     * before this class's fields.
     */
    @Override
    public void injectMembers(GroupListActivity instance) {
        BaseActivity_MembersInjector.injectFragmentDispatchingAndroidInjector(
                instance,
                fragmentDispatchingAndroidInjectorProvider.get()
        );
        BaseSubscriptionActivity_MembersInjector.injectSubscriptionViewModel(instance, subscriptionViewModelAndViewModelProvider.get());
        BaseSubscriptionActivity_MembersInjector.injectGroupsViewModel(instance, groupsViewModelProvider.get());
        BaseSubscriptionActivity_MembersInjector.injectAdFreeViewModel(instance, adFreeViewModelProvider.get());
        injectFcmViewModel(instance, fcmViewModelProvider.get());
        injectMessageViewModel(instance, messageViewModelProvider.get());
        // Second get() on the same provider used for the inherited subscription view model above.
        injectViewModel(instance, subscriptionViewModelAndViewModelProvider.get());
        injectGroupDB(instance, groupDBProvider.get());
    }

    /**
     * The static inject methods write straight to the activity's fields, so those fields must stay
     * visible to this package. Each one can also be called on its own to set a single field.
     */
    public static void injectFcmViewModel(GroupListActivity instance, FCMViewModel fcmViewModel) {
        instance.fcmViewModel = fcmViewModel;
    }

    public static void injectMessageViewModel(GroupListActivity instance,
                                              MessageViewModel messageViewModel) {
        instance.messageViewModel = messageViewModel;
    }

    public static void injectViewModel(GroupListActivity instance,
                                       SubscriptionViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectGroupDB(GroupListActivity instance,
                                     GroupDB groupDB) {
        instance.groupDB = groupDB;
    }
}
