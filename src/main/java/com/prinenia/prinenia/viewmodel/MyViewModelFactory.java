/*
 * Builds a WorkViewModel from the stored application and string parameter whenever a ViewModel
 * provider asks it to.
 */
package com.prinenia.prinenia.viewmodel;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

public class MyViewModelFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private String mParam;
    public MyViewModelFactory(Application application, String param) {
        mApplication = application;
        mParam = param;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns a WorkViewModel. The unchecked cast means a
        // request for any other type fails with ClassCastException where the caller uses the
        // result.
        return (T) new WorkViewModel(mApplication, mParam);
    }
}
