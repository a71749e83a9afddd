/*
 * Base for the app's screens. onCreate inflates the layout named by getLayoutResId through data
 * binding and passes the binding to bindContent. onResume records the resumed screen's class in
 * the static PushRegistrar.targetClass.
 */
package com.garvirio.nurseguide.ui.misc;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvirio.nurseguide.ui.main.MainActivity;
import com.garvirio.nurseguide.ui.personalisation.PersonalisationActivity;
import com.garvirio.nurseguide.ui.welcome.WelcomeActivity;
import com.melvirex.activity.PushFragmentActivity;

import push.PushRegistrar;

public abstract class BaseActivity extends PushFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so in Hilt-backed subclasses the injected fields are already
        // set when bindContent runs.
        bindContent(savedInstanceState, DataBindingUtil.setContentView(this, getLayoutResId()));
    }

    public abstract void bindContent(Bundle savedInstanceState, ViewDataBinding viewDataBinding);

    @Override
    protected void onResume() {
        super.onResume();
        // The checks run in order and each match stores the listed class itself, so a subclass of
        // MainActivity is recorded as MainActivity. An activity that matches none returns early
        // and leaves the previous targetClass in place.
        Class targetClass = null;
        if (this instanceof MainActivity) {
            targetClass = MainActivity.class;
        } else if (this instanceof ImageFullScreenActivity) {
            targetClass = ImageFullScreenActivity.class;
        } else if (this instanceof PersonalisationActivity) {
            targetClass = PersonalisationActivity.class;
        } else if (this instanceof SplashActivity) {
            targetClass = SplashActivity.class;
        } else if (this instanceof WelcomeActivity) {
            targetClass = WelcomeActivity.class;
        } else {
            return;
        }
        PushRegistrar.targetClass = targetClass;
    }

    protected abstract int getLayoutResId();
}
