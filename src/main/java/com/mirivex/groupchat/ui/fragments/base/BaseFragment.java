package com.mirivex.groupchat.ui.fragments.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mirivex.groupchat.mvp.presenter.base.IPresenter;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Base of the fragments driven by a presenter. The fragment is injected when it is attached, so
 * subclasses must not inject it again.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    @Inject
    protected P presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
