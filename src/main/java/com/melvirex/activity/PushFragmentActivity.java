/*
 * Shows and routes incoming push notifications. onCreate takes its extras from the launching
 * intent or from saved state, and onNewIntent takes them from each new intent. Both branch on the
 * "at" extra to show a plain, summary or list dialog, run the custom push callback, or open a URL
 * through PushRegistrar.host, with PushHelper as the fallback when the host declines. When "av" is
 * not already an http or https URL, it goes through CLGetURL's mpGetUrlWSAsync and is acted on in
 * a callback, which may show a spinner and, on failure, an error dialog via messageHandler. The
 * static currentActivity and dialogDismissed are shared by all instances, and onPause, onResume
 * and onSaveInstanceState keep the dialogs in step with the activity lifecycle.
 */
package com.melvirex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.controller.CustomPushCallBack;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.http.CLIResponseHttp;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.persistance.CFUPersistence;
import com.garvirio.corelib.ws.CLGetURL;

import java.util.ArrayList;

import app.push.ActivityTracker;
import app.push.PushHelper;

import push.PushRegistrar;

import pushres.StringResources;

/**
 * Nothing is displayed unless the extras carry a non-null "message" string. Without one, onCreate
 * and onNewIntent at most register the opened notification and restore saved spinner or error
 * state.
 */
public class PushFragmentActivity extends AppCompatActivity {

    /**
     * Error dialog built by showErrorDialog. It is set to null when its button is pressed, when
     * messageHandler replaces it, on save, and in onPause when a push dialog was visible, so
     * non-null means one may still be on screen.
     */
    AlertDialog alertDialog = null;
    /**
     * Extras of the push being handled: the intent extras, or the saved Bundle when that holds
     * message and title. Lookup callbacks read this field when they run, not when they were
     * created.
     */
    Bundle pushExtras = null;
    /**
     * Last "av" value taken from the extras; the lookup callbacks act on their resolved url
     * argument instead of this field.
     */
    String targetUrl = "";
    /**
     * Non-cancelable spinner shown while a non-URL "av" is resolved. While it is non-null at save
     * time, onSaveInstanceState records the getUrlProgress flag so onCreate can show it again.
     */
    ProgressDialog progressDialog;
    /**
     * Static and shared by all instances: set to false when a push dialog is shown and to true
     * when it is dismissed. onPause drops the pushDialog reference only when this is true.
     */
    public static boolean dialogDismissed = false;
    /**
     * False while a push dialog from PushHelper is on screen.
     */
    public static boolean canShowDialog = true;
    /**
     * Dialog returned by the host or by PushHelper. It is kept across pause so onResume can show
     * it again, and its presence decides whether onSaveInstanceState copies the extras.
     */
    Dialog pushDialog = null;
    /**
     * Static, so it outlives any single instance: it holds the newest instance to run onCreate or
     * onNewIntent. Callbacks, messageHandler and showErrorDialog show their UI on it, not on the
     * instance that started the lookup.
     */
    public static Activity currentActivity;
    public static Context appContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so PushRegistrar.start, every branch below and any later callback all see
        // this instance.
        currentActivity = this;
        PushRegistrar.start(this);
        ActivityTracker.getInstance().setActivity(this);

        // A saved Bundle counts as push extras only when it holds both message and title.
        // onSaveInstanceState copies those in only while a push dialog existed, and the push is
        // then handled again from scratch, which rebuilds the dialog.
        if (savedInstanceState != null && savedInstanceState.getString("message") != null && savedInstanceState.getString("title")!=null) {
            pushExtras = savedInstanceState;
        }
        else {
            if (savedInstanceState != null) {
                // Reached only when no extras were saved. dialogError wins over getUrlProgress
                // because onSaveInstanceState forces getUrlProgress to false whenever it sets
                // dialogError.
                if (savedInstanceState.getBoolean("dialogError")) { //show error alertdialog
                    // The message content is ignored: any message makes messageHandler show the
                    // error dialog on currentActivity, which here is this instance.
                    messageHandler.sendEmptyMessage(0);
                } else if (savedInstanceState.getBoolean("getUrlProgress")) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    progressDialog = null;
                    // Re-creates the spinner recorded by onSaveInstanceState on the new window. A
                    // lookup callback from the old instance can close it later through
                    // dismissUrlProgress.
                    progressDialog = ProgressDialog.show(currentActivity, null, getString(StringResources.progressMessage), true);
                    progressDialog.setCancelable(false);
                }

            } else {
                // Fresh start: the extras of the launching intent, which may be null.
                pushExtras = getIntent().getExtras();

            }
        }
        // The opened notification is registered before the CFUPersistence check, so it happens
        // even when that check suppresses all display below.
        if(pushExtras!=null && pushExtras.containsKey("push")){
            CLMainCoreLManager.clRegisterOpenedNotification((CLModelNotificationInfo) pushExtras.getSerializable("push"), currentActivity);
        }
        // Nothing is shown without a message or when getLastCFUVersionIsBloquante returns true. In
        // those cases pushDialog stays null and the listener block at the end attaches nothing.
        if (pushExtras != null && pushExtras.getString("message") != null
                && !CFUPersistence.getInstance().getLastCFUVersionIsBloquante(currentActivity)) {
            boolean auto;
            // A missing autoPush key counts as false. In the enabled || !auto tests below, a
            // dialog is skipped only when auto is true and PushRegistrar.enabled is false; for
            // example, autoPush true with enabled false shows nothing.
            if (pushExtras.containsKey("autoPush"))
                auto = pushExtras.getBoolean("autoPush");
            else
                auto = false;

            // No "at" value gives a plain message dialog titled with titleRes. The host gets the
            // first chance, and PushHelper is used only when the host returns null and sdkVersion
            // is not 0.
            if (pushExtras.getString("at") == null) {
                pushDialog = PushRegistrar.host.buildDialog(currentActivity, getString(StringResources.titleRes),
                        pushExtras.getString("message"), pushExtras.getString("title"));
                if (pushDialog == null && PushRegistrar.sdkVersion!=0) {
                    pushDialog = PushHelper.getInstance().showPopupDialog(currentActivity, getString(StringResources.titleRes),
                            pushExtras.getString("message"), pushExtras.getString("title"));
                }
            } else if (pushExtras.getString("at").equals("c")) {
                // The "payload" string goes to the callback registered on ForegroundManager, if
                // there is one. No dialog is built, and the status bar update below is skipped for
                // this case.
                CustomPushCallBack customPushCallBack = ForegroundManager.get().getCustomPushCallBack();
                if(customPushCallBack!=null){
                    customPushCallBack.onCustomPushCallBack(pushExtras.getString("payload"));
                }
            } else if (pushExtras.getString("at").equals("l")) {
                // Any "tv" other than "p" opens the link straight away. "p" first shows a summary
                // dialog in the else branch.
                if (!pushExtras.getString("tv").equals("p")) {
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        // handleDeepLink returning false means the host did not take the URL, so
                        // PushHelper opens it, but only when sdkVersion is not 0.
                        if (!PushRegistrar.host.handleDeepLink(currentActivity, targetUrl, pushExtras.getString("message"))) {
                            if (PushRegistrar.sdkVersion != 0) {
                                PushHelper.getInstance().openWebUrl(currentActivity, targetUrl, pushExtras.getString("message"));
                            }
                        }
                    } else {
                        targetUrl = pushExtras.getString("av");
                        // On this path no spinner is shown and onFailed does nothing, so a failed
                        // lookup ends without any message. The callback reads currentActivity and
                        // pushExtras when it runs.
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    // A resolved value without an http or https prefix is dropped.
                                    // Any exception while handling it, including one from a null
                                    // url, is printed and swallowed.
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        if (!PushRegistrar.host.handleDeepLink(currentActivity, url, pushExtras.getString("message"))) {
                                            if (PushRegistrar.sdkVersion != 0) {
                                                PushHelper.getInstance().openWebUrl(currentActivity, url, pushExtras.getString("message"));
                                            }
                                        }
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String urlMapping) {

                            }
                        });
                    }
                } else {
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        // Summary dialog for "tv" equal to "p". This "l" variant passes true as
                        // the fifth argument, while the "v" variant passes false.
                        if (PushRegistrar.enabled || !auto) {
                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                    pushExtras.getString("title"), true, pushExtras.getString("ab"));
                            if (pushDialog == null && PushRegistrar.sdkVersion != 0) {
                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                        pushExtras.getString("title"), true, pushExtras.getString("ab"));
                            }
                        }
                    } else {
                        targetUrl = pushExtras.getString("av");
                        // The summary dialog is built inside the callback. A dialog assigned to
                        // pushDialog there arrives after the listener block at the end of onCreate
                        // has run, so this code attaches no dismiss or show listener to it.
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        if ((PushRegistrar.enabled || !auto)) {
                                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, url, pushExtras.getString("message"),
                                                    pushExtras.getString("title"), true, pushExtras.getString("ab"));
                                            if (pushDialog == null && PushRegistrar.sdkVersion != 0) {
                                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, url, pushExtras.getString("message"),
                                                        pushExtras.getString("title"), true, pushExtras.getString("ab"));
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String urlMapping) {

                            }
                        });
                    }
                }
            } else if (pushExtras.getString("at").equals("v")) {

                // For "v", the host's handleWebPush is tried first, and PushHelper.openVideo is
                // the fallback when it returns false and sdkVersion is not 0.
                targetUrl = pushExtras.getString("av");
                if (!pushExtras.getString("tv").equals("p")) {
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        if (!PushRegistrar.host.handleWebPush(currentActivity, targetUrl, pushExtras.getString("message"))) {
                            if (PushRegistrar.sdkVersion != 0) {
                                PushHelper.getInstance().openVideo(currentActivity, targetUrl, pushExtras.getString("message"));
                            }
                        }
                    } else {
                        // This lookup shows a non-cancelable spinner and reports failures. An
                        // existing spinner is reused rather than stacked.
                        if (progressDialog == null) {
                            progressDialog = ProgressDialog.show(currentActivity, null, getString(StringResources.progressMessage), true);
                        }
                        progressDialog.setCancelable(false);
                        targetUrl = pushExtras.getString("av");
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    // Runs before any branch, so the spinner closes on both
                                    // success paths, on this instance and on a recreated one.
                                    dismissUrlProgress();
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        if (!PushRegistrar.host.handleWebPush(currentActivity, url, pushExtras.getString("message"))) {
                                            if (PushRegistrar.sdkVersion != 0) {
                                                PushHelper.getInstance().openVideo(currentActivity, url, pushExtras.getString("message"));
                                            }
                                        }
                                    } else {
                                        // A resolved value without an http or https prefix is
                                        // treated like a failed lookup and shows the error dialog.
                                        messageHandler.sendEmptyMessage(0);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String urlMapping) {
                                // Closes the spinner and then posts to messageHandler, which
                                // dismisses any spinner and error dialog still tracked before it
                                // shows errorMessage.
                                dismissUrlProgress();
                                messageHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                } else {
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        if (PushRegistrar.enabled || !auto) {
                            // Same as the "l" summary dialog, except that false is passed as the
                            // fifth argument to both the host and PushHelper.
                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                    pushExtras.getString("title"), false, pushExtras.getString("ab"));
                            if (pushDialog == null && PushRegistrar.sdkVersion != 0) {
                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                        pushExtras.getString("title"), false, pushExtras.getString("ab"));
                            }
                        }
                    } else {
                        targetUrl = pushExtras.getString("av");
                        // As in the "l" summary lookup, no spinner is shown and a failure is
                        // ignored; only an http or https result leads to a dialog.
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        if ((PushRegistrar.enabled || !auto)) {

                                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, url, pushExtras.getString("message"),
                                                    pushExtras.getString("title"), false, pushExtras.getString("ab"));
                                            if (pushDialog == null && PushRegistrar.sdkVersion != 0) {
                                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, url, pushExtras.getString("message"),
                                                        pushExtras.getString("title"), false, pushExtras.getString("ab"));
                                            }
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String urlMapping) {

                            }
                        });
                    }
                }
            } else {
                // Any other "at" value needs a non-null "av", although "av" itself is not
                // displayed. The text is the message followed by the extra named by each
                // pending-message key, one per line. Example: message "Hello" with keys ["a","b"]
                // whose extras are "x" and "y" gives "Hello \nx \ny \n".
                if (pushExtras.getString("message") != null && pushExtras.getString("av") != null) {
                    StringBuilder text = new StringBuilder(pushExtras.getString("message") + " \n");
                    // getPendingMessages is called several times and may return null. A null
                    // result adds no lines here and becomes an empty list for buildDialogWithList.
                    if (PushRegistrar.host.getPendingMessages() != null) {
                        for (String value : PushRegistrar.host.getPendingMessages()) {
                            text.append(pushExtras.getString(value) + " \n");
                        }
                    }
                    if (PushRegistrar.enabled || !auto) {
                        // The "ab" extra is passed in the position where the plain dialog passes
                        // titleRes. The host also receives the key list itself, while the
                        // PushHelper fallback gets only the text.
                        pushDialog = PushRegistrar.host.buildDialogWithList(currentActivity, pushExtras.getString("ab"), text.toString(),
                                pushExtras.getString("title"), PushRegistrar.host.getPendingMessages() != null ? PushRegistrar.host.getPendingMessages() : new ArrayList<>());
                        if (pushDialog == null && PushRegistrar.sdkVersion != 0) {
                            pushDialog = PushHelper.getInstance().showPopupDialog(currentActivity, pushExtras.getString("ab"),
                                    text.toString(), pushExtras.getString("title"));
                        }
                    }
                }
            }
            // the status bar is only updated for typed pushes, not for plain or custom ones
            if (pushExtras.getString("at") != null && !pushExtras.getString("at").equals("c")) {
                ActivityTracker.getInstance().updateStatusBar(true);
            }

        }
        // Keeps the shared dialogDismissed flag in step with the dialog: showing sets it to false
        // and dismissing sets it to true. Only a dialog assigned by this point gets the listeners.
        if(pushDialog!=null){
            pushDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogDismissed = true;
                }
            });
            pushDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    dialogDismissed = false;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes the lookup spinner of this instance and of the current instance, which may have
     * rebuilt it after recreation.
     */
    private void dismissUrlProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        // currentActivity differs from this when the activity was recreated during the lookup. The
        // new instance may have rebuilt a spinner from getUrlProgress in onCreate, which is closed
        // here too. Example: rotating while a value resolves leaves the old instance's callback to
        // close the new instance's spinner.
        if (currentActivity instanceof PushFragmentActivity && currentActivity != this) {
            PushFragmentActivity current = (PushFragmentActivity) currentActivity;
            if (current.progressDialog != null) {
                current.progressDialog.dismiss();
            }
            current.progressDialog = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the field, so a lookup still pending from an earlier push will read this push's
        // message when its callback runs.
        pushExtras = intent.getExtras();
        currentActivity = this;
        // Here the CFUPersistence check returns before the opened notification is registered,
        // unlike in onCreate, and super.onNewIntent is then not reached.
        if (CFUPersistence.getInstance().getLastCFUVersionIsBloquante(currentActivity)) {
            return;
        }
        if(pushExtras!=null && pushExtras.containsKey("push")){
            CLMainCoreLManager.clRegisterOpenedNotification((CLModelNotificationInfo) pushExtras.getSerializable("push"), currentActivity);
        }
        if (pushExtras != null && pushExtras.getString("message") != null
                && !CFUPersistence.getInstance().getLastCFUVersionIsBloquante(currentActivity)) {

            boolean auto;
            if (pushExtras.containsKey("autoPush"))
                auto = pushExtras.getBoolean("autoPush");
            else
                auto = false;

            // In this method, the plain dialog also obeys enabled || !auto, and the PushHelper
            // fallback is used whenever the host returns null, with no sdkVersion test.
            if (pushExtras.getString("at") == null) {
                if (PushRegistrar.enabled || !auto) {
                    pushDialog = PushRegistrar.host.buildDialog(currentActivity, getString(StringResources.titleRes),
                            pushExtras.getString("message"), pushExtras.getString("title"));
                    if (pushDialog == null) {
                        pushDialog = PushHelper.getInstance().showPopupDialog(currentActivity, getString(StringResources.titleRes),
                                pushExtras.getString("message"), pushExtras.getString("title"));
                    }
                }
            } else if (pushExtras.getString("at").equals("c")) {
                CustomPushCallBack customPushCallBack = ForegroundManager.get().getCustomPushCallBack();
                if(customPushCallBack!=null){
                    customPushCallBack.onCustomPushCallBack(pushExtras.getString("payload"));
                }
            }else if (pushExtras.getString("at").equals("l")) {
                // Non-"p" links open directly. For values that need resolving, this method shows a
                // spinner and reports failures, the same as the "v" path.
                if (!pushExtras.getString("tv").equals("p")) {
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        // The if has no braces, so only the PushHelper call depends on
                        // handleDeepLink returning false.
                        if (!PushRegistrar.host.handleDeepLink(currentActivity, targetUrl, pushExtras.getString("message")))
                            PushHelper.getInstance().openWebUrl(currentActivity, targetUrl, pushExtras.getString("message"));


                    } else {
                        // Reuses a spinner already present, for example one from an earlier push
                        // that is still resolving, instead of opening a second one.
                        if (progressDialog == null) {
                            progressDialog = ProgressDialog.show(currentActivity, null, getString(StringResources.progressMessage), true);
                        }
                        progressDialog.setCancelable(false);
                        targetUrl = pushExtras.getString("av");
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    // Closes the spinner on this instance and on any newer one
                                    // before the resolved value is checked.
                                    dismissUrlProgress();
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        if (!PushRegistrar.host.handleDeepLink(currentActivity, url, pushExtras.getString("message")))
                                            PushHelper.getInstance().openWebUrl(currentActivity, url, pushExtras.getString("message"));
                                    } else {
                                        // A result that is not a web URL shows the same error
                                        // dialog as a failed lookup.
                                        messageHandler.sendEmptyMessage(0);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String url) {
                                dismissUrlProgress();
                                messageHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                } else {
                    // Summary dialog with true as the fifth argument. It is shown only when
                    // enabled || !auto holds, and PushHelper builds it when the host returns null.
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        if (PushRegistrar.enabled || !auto) {
                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                    pushExtras.getString("title"), true, pushExtras.getString("ab"));
                            if (pushDialog == null) {
                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                        pushExtras.getString("title"), true, pushExtras.getString("ab"));
                            }
                        }
                    } else {
                        // Unlike the onCreate summary lookup, this one shows a spinner and an
                        // error on failure or on a non-web result.
                        if (progressDialog == null) {
                            progressDialog = ProgressDialog.show(currentActivity, null, getString(StringResources.progressMessage), true);
                        }
                        progressDialog.setCancelable(false);
                        targetUrl = pushExtras.getString("av");
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    dismissUrlProgress();
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        // The auto test is applied after the lookup. When it
                                        // fails, the spinner is already closed and no dialog
                                        // appears.
                                        if ((PushRegistrar.enabled || !auto)) {
                                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, url, pushExtras.getString("message"),
                                                    pushExtras.getString("title"), true, pushExtras.getString("ab"));
                                            if (pushDialog == null) {
                                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, url, pushExtras.getString("message"),
                                                        pushExtras.getString("title"), true, pushExtras.getString("ab"));
                                            }
                                        }
                                    } else {
                                        messageHandler.sendEmptyMessage(0);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String urlMapping) {
                                dismissUrlProgress();
                                messageHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                }
            } else if (pushExtras.getString("at").equals("v")) {

                targetUrl = pushExtras.getString("av");
                // As in onCreate, the "v" type uses handleWebPush with openVideo as the fallback;
                // the PushHelper call has no sdkVersion test here.
                if (!pushExtras.getString("tv").equals("p")) {
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        if (!PushRegistrar.host.handleWebPush(currentActivity, targetUrl, pushExtras.getString("message")))
                            PushHelper.getInstance().openVideo(currentActivity, targetUrl, pushExtras.getString("message"));
                    } else {
                        // Reuses an existing spinner, made non-cancelable either way, while the
                        // "v" value resolves.
                        if (progressDialog == null) {
                            progressDialog = ProgressDialog.show(currentActivity, null, getString(StringResources.progressMessage), true);
                        }
                        progressDialog.setCancelable(false);
                        targetUrl = pushExtras.getString("av");
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    dismissUrlProgress();
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        if (!PushRegistrar.host.handleWebPush(currentActivity, url, pushExtras.getString("message")))
                                            PushHelper.getInstance().openVideo(currentActivity, url, pushExtras.getString("message"));
                                    } else {
                                        messageHandler.sendEmptyMessage(0);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String urlMapping) {
                                dismissUrlProgress();
                                messageHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                } else {
                    // Summary "v" path with false as the fifth argument; a non-web value is
                    // resolved first under a spinner.
                    if ((pushExtras.getString("av").startsWith("http://") || pushExtras.getString("av").startsWith("https://"))) {
                        targetUrl = pushExtras.getString("av");
                        if (PushRegistrar.enabled || !auto) {
                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                    pushExtras.getString("title"), false, pushExtras.getString("ab"));
                            if (pushDialog == null) {
                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, targetUrl, pushExtras.getString("message"),
                                        pushExtras.getString("title"), false, pushExtras.getString("ab"));
                            }
                        }
                    } else {
                        if (progressDialog == null) {
                            progressDialog = ProgressDialog.show(currentActivity, null, getString(StringResources.progressMessage), true);
                        }
                        progressDialog.setCancelable(false);
                        targetUrl = pushExtras.getString("av");
                        CLGetURL.getInstance().mpGetUrlWSAsync(getApplicationContext(), targetUrl, new CLIResponseHttp() {
                            @Override
                            public void onSuccess(String url) {
                                try {
                                    dismissUrlProgress();
                                    if (url.startsWith("http://") || url.startsWith("https://")) {
                                        if ((PushRegistrar.enabled || !auto)) {
                                            pushDialog = PushRegistrar.host.buildSummaryDialog(currentActivity, url, pushExtras.getString("message"),
                                                    pushExtras.getString("title"), false, pushExtras.getString("ab"));
                                            if (pushDialog == null) {
                                                pushDialog = PushHelper.getInstance().showActionDialog(currentActivity, url, pushExtras.getString("message"),
                                                        pushExtras.getString("title"), false, pushExtras.getString("ab"));
                                            }
                                        }
                                    } else {
                                        messageHandler.sendEmptyMessage(0);
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailed(String error, String urlMapping) {
                                dismissUrlProgress();
                                messageHandler.sendEmptyMessage(0);
                            }
                        });
                    }
                }
            } else {
                // Same list dialog as in onCreate, built with String concatenation; the resulting
                // text is identical.
                if (pushExtras.getString("message") != null && pushExtras.getString("av") != null) {
                    String text = pushExtras.getString("message") + " \n";
                    if (PushRegistrar.host.getPendingMessages() != null) {
                        for (String value : PushRegistrar.host.getPendingMessages()) {
                            text += pushExtras.getString(value) + " \n";
                        }
                    }
                    if (PushRegistrar.enabled || !auto) {
                        pushDialog = PushRegistrar.host.buildDialogWithList(currentActivity, pushExtras.getString("ab"), text,
                                pushExtras.getString("title"), PushRegistrar.host.getPendingMessages() != null ? PushRegistrar.host.getPendingMessages() : new ArrayList<>());
                        if (pushDialog == null) {
                            pushDialog = PushHelper.getInstance().showPopupDialog(currentActivity, pushExtras.getString("ab"), text,
                                    pushExtras.getString("title"));
                        }
                    }
                }
            }
            // the status bar is only updated for typed pushes, not for plain or custom ones
            if (pushExtras.getString("at") != null && !pushExtras.getString("at").equals("c")) {
                ActivityTracker.getInstance().updateStatusBar(true);
            }

        }
        // Attaches the same show and dismiss listeners as onCreate, so onPause and onResume treat
        // a dialog from a new intent the same way.
        if(pushDialog!=null){
            pushDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogDismissed = true;
                }
            });
            pushDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    dialogDismissed = false;
                }
            });
        }
        // The parent is told about the new intent only after the push has been handled.
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // When the push dialog is visible, all three dialogs close and the error and spinner
        // references are dropped. Otherwise the spinner and error dialog are only dismissed below
        // and their references kept, so onSaveInstanceState still records them.
        if (pushDialog != null) {
            if (pushDialog.isShowing()) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                alertDialog = null;
                if (pushDialog != null) {
                    if (pushDialog.isShowing()) {
                        pushDialog.dismiss();
                    }
                }
            }
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (alertDialog != null) {
            alertDialog.dismiss();
        }



        // The pushDialog reference is kept for onResume only while the shared flag says the dialog
        // has not been dismissed.
        if (dialogDismissed) {
            pushDialog = null;
        }


        super.onPause();
    }

    @Override
    protected void onResume() {

        // Brings back a push dialog that onPause hid. A dialog whose reference onPause dropped
        // does not return.
        if (pushDialog != null) {
            if (!pushDialog.isShowing()) {
                pushDialog.show();
            }
        }
        super.onResume();
        // Runs on every resume, after super.onResume, together with the device registration below.
        ActivityTracker.getInstance().setExistStatusBar(true);
        // Device registration is repeated on each resume and uses the application context, not
        // this activity.
        CLMainCoreLManager.getInstance().clRegisterDevice(getApplicationContext());

    }

    /**
     * The no-argument Handler constructor ties it to the Looper of the thread that builds the
     * activity, the main thread. Lookup callbacks post here instead of touching dialogs directly,
     * and msg.what is ignored.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            alertDialog = null;
            progressDialog = null;

            // The error is shown on currentActivity, which after recreation is the new instance,
            // not the one that owns this handler.
            showErrorDialog(currentActivity, currentActivity.getString(StringResources.errorMessage));
        }
    };

    /**
     * The dialog is always built on currentActivity; the activity parameter supplies only the
     * button text. The result replaces alertDialog.
     */
    void showErrorDialog(Activity activity, String errorMessage) {
        alertDialog = new AlertDialog.Builder(currentActivity).create();
        alertDialog.setTitle(null);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(errorMessage);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, activity.getString((StringResources.buttonText)),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The button closes the dialog and clears the field, so a later
                        // onSaveInstanceState records dialogError as false.
                        if (alertDialog!=null) {
                            alertDialog.dismiss();
                        }
                        alertDialog = null;
                    }
                });


        // Any spinner closes first, so the error dialog never sits under or over a live spinner.
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
        alertDialog.dismiss();
        if (!alertDialog.isShowing()) {
            // An exception from show is printed instead of propagating into the handler.
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared first, so the saved state holds only the keys below plus whatever
        // super.onSaveInstanceState adds.
        outState.clear();
        // Extras are saved only while a push dialog exists and message and title are non-null.
        // onCreate then rebuilds the push from them and skips the flag branches.
        if (pushExtras != null && pushExtras.containsKey("message") && pushExtras.getString("message") != null && pushExtras.containsKey("title") && pushExtras.getString("title") != null && pushDialog != null)
            outState.putAll(pushExtras);
        // getUrlProgress marks a tracked spinner, and dialogError overrides it to false, so
        // onCreate restores at most one of the two. Example: a spinner and an error dialog both
        // present give dialogError true and getUrlProgress false.
        if (progressDialog != null) {
            outState.putBoolean("getUrlProgress", true);
        } else {
            outState.putBoolean("getUrlProgress", false);
        }
        if(alertDialog != null)
        {
            outState.putBoolean("dialogError", true);
            outState.putBoolean("getUrlProgress", false);
        }
        else
            outState.putBoolean("dialogError", false);

        // The references are dropped without dismissing, so from here on this instance no longer
        // tracks that spinner or error dialog, and later code in it sees null.
        alertDialog = null;
        progressDialog = null;

        super.onSaveInstanceState(outState);
    }
}
