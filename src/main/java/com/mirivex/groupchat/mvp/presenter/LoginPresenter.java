/*
 * Logs a user in through LoginApi and caches the returned identity in SharedPrefsHelper. The map
 * step, on the io thread, stores uid, role, names and a first-visit flag when rc is 0, before the
 * main-thread subscriber runs. The subscriber then shows an error for rc 1 and binds the group for
 * any other rc. Network or parsing failures go to showError with the exception message.
 */
package com.mirivex.groupchat.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.mirivex.groupchat.api.LoginApi;
import com.mirivex.groupchat.mvp.SharedPrefsHelper;
import com.mirivex.groupchat.mvp.data.Group;
import com.mirivex.groupchat.mvp.presenter.base.BasePresenter;
import com.mirivex.groupchat.mvp.view.ILoginView;
import com.zalledor.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final LoginApi loginApi;

    @Inject
    SharedPrefsHelper sharedPrefsHelper;

    @Inject
    Context context;

    @Inject
    LoginPresenter(LoginApi loginApi) {
        this.loginApi = loginApi;
    }

    public void login(String path, Map<String, String> params){
        getView().showLoading();
        disposables.add(loginApi.login(path, params)
                .map(new Function<Group, Group>() {
                    @Override
                    public Group apply(Group group) throws Exception {
                        if(group.getRc()==0){
                            sharedPrefsHelper.put("key_uid", group.getUid());
                            sharedPrefsHelper.put("key_user_role", group.getRoleLabel());
                            sharedPrefsHelper.put("key_first_name", group.getFirstName());
                            sharedPrefsHelper.put("key_last_name", group.getLastName());
                            sharedPrefsHelper.put("key_first_visit", true);
                            // key_active is only set, never cleared, here: it becomes true when
                            // the is_zalledor resource is false and createAccess equals "1"
                            // ignoring case, and an earlier true value is left untouched
                            // otherwise.
                            if(!context.getResources().getBoolean(R.bool.is_zalledor)){
                                // A null createAccess throws inside map, sending the login to the
                                // error branch with the keys above already written.
                                if(group.getCreateAccess().equalsIgnoreCase("1")){
                                    sharedPrefsHelper.put("key_active", true);
                                }

                            }
                        }
                        return group;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(group -> {
                    if(group!=null && group.getRc()==1){
                        // Falls back to a fixed message when rm is null or empty.
                        String msg = !TextUtils.isEmpty(group.getRm()) ? group.getRm() : "Email or Password incorrect.";
                        getView().showError(msg);
                    } else {
                        getView().bindData(group);
                    }
                    getView().hideLoading();
                }, e -> {
                    getView().hideLoading();
                    getView().showError(e.getMessage());
                }));
    }

    public void onStop() {
        disposables.clear();
        disposables.dispose();
    }
}
