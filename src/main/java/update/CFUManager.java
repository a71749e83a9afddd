/*
 * Runs the update check and shows the update popup. init stores locale, version, activity and
 * delegate. checkForUpdate then fetches version info on an AsyncTask background thread, saves it,
 * and decides from the version, the blocking flag, the launch count and the days since the last
 * popup whether to show it. On the UI thread it shows the popup, or a stored blocking one when
 * offline, and reports error, no update or update available to the delegate. The dialog, version
 * info and delegate are static, so they are shared with CFUConfig and the button listeners.
 */
package update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.date.DateHelper;

import com.garvirio.corelib.controller.CLCoreDelegate;
import com.garvirio.corelib.model.CFUVersionInfo;
import com.garvirio.corelib.persistance.CFUPersistence;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLCheckFUpdateWS;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CFUManager {

    private static CFUManager instance;
    /**
     * Version saved the last time a new version was first seen, read from persistence before each
     * comparison.
     */
    private static String lastVersion;

    private String locale;
    private String appVersion;
    /**
     * Set in doInBackground and consumed, then reset, in onPostExecute.
     */
    private static boolean popupPending = false;
    private static boolean disabled = false;

    public Activity activity;
    public static CFUVersionInfo versionInfo;
    public static Dialog dialog;
    private static CLCoreDelegate delegate;
    private CFUManager() {}



    /**
     * Copies the window's current attributes and stretches both dimensions to MATCH_PARENT. A null
     * dialog is skipped.
     */
    private static void fitDialogToScreen(Dialog dialog) {
        if (dialog != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Blocks until the web service returns and stores the result in the static versionInfo, which
     * doInBackground reads straight after.
     */
    private void fetchUpdateInfo(Activity activity)  {

        if(CFUConfig.getInstance().getLocaleOverride() != null)
            versionInfo = CLCheckFUpdateWS.getInstance().clCheckForUpdateWS(activity.getApplicationContext(), appVersion, CFUConfig.getInstance().getLocaleOverride());
        else
            versionInfo = CLCheckFUpdateWS.getInstance().clCheckForUpdateWS(activity.getApplicationContext(), appVersion, locale);

    }

    public static CFUManager getInstance() {
        if (instance == null)
            instance = new CFUManager();
        return instance;
    }


    /**
     * Also assigns the static dialog field. Any exception while building returns null.
     */
    public static Dialog buildDialog(final Activity activity, final CFUVersionInfo info) {
        try {

            // Android 8.0 (API 26) and later get dialogTheme; older releases get
            // legacyDialogTheme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                dialog = new Dialog(activity, StyleIds.dialogTheme);
            else
                dialog = new Dialog(activity, StyleIds.legacyDialogTheme);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutIds.dialogLayout);
            // Back and outside touches cannot close it, so only the two buttons can.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);


            dialog.setCanceledOnTouchOutside(false);

            final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

            TextView title = (TextView) dialog.findViewById(ViewIds.titleText);

            TextView versionDescription = (TextView) dialog.findViewById(ViewIds.descriptionText);
            Button closeButton = (Button) dialog.findViewById(ViewIds.cancelButton);
            Button marketButton = (Button) dialog.findViewById(ViewIds.acceptButton);

            versionDescription.setMovementMethod(new ScrollingMovementMethod());

            title.setText(info.getVersionTitle());
            versionDescription.setText(info.getVersionDescription());
            closeButton.setText(info.getCancelBtnText());

            String maxText = info.getAcceptBtnText();

            // Labels over 20 characters are shortened. A 25-character label keeps characters 0 to
            // 7, then "...", then characters 18 to 23, making 17 characters shown.
            if(maxText.length() > 20){
                StringBuilder resultAfterSplit = new StringBuilder();
                maxText = maxText.substring(0, 8).concat("...").concat( maxText.substring(maxText.length() - 7, maxText.length()-1));
                resultAfterSplit.append("" + maxText);
                marketButton.setText(resultAfterSplit.toString());
            }else{
                marketButton.setText(info.getAcceptBtnText());
            }

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                public void onDismiss(DialogInterface dialog) {

                }
            });


            // Cancel always closes the popup and reports the cancellation to the delegate, if one
            // is set.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if(delegate!=null)
                        delegate.CFUVersionPopupCanceled();
                }
            });
            // Opens the version URL with ACTION_VIEW. A blocking update keeps the popup open, so
            // the user returns to it.
            marketButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getLastVersionUrl()));
                    activity.startActivity(intent);

                    if (!info.isWillBlock()) {
                        dialog.dismiss();
                    }
                    if(delegate!=null)
                        delegate.CFUVersionPopupAccepted();
                }
            });


            // With the dialog uncancelable, hiding Cancel on a blocking update leaves the accept
            // button as the only control.
            if (info.isWillBlock()) {
                closeButton.setVisibility(View.GONE);
            } else {
                closeButton.setVisibility(View.VISIBLE);
            }
            return dialog;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * The anonymous AsyncTask holds references to the activity and this manager, which that lint
     * check would otherwise flag.
     */
    @SuppressLint("StaticFieldLeak")
    public void checkForUpdate(Activity activity) {


        // Reads this.activity set by init, not the parameter, so init must run first. An empty
        // identifier ends the check with no delegate callback.
        if (CLPersistModelManager.getMpDeviceIdentifier(this.activity).isEmpty())
        {
            return;
        }
        new AsyncTask<Void, Void, Void>() {


            @Override
            protected Void doInBackground(Void... params) {


                // Closes a popup left from an earlier check before deciding again.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }

                popupPending = false;
                // When offline, versionInfo keeps whatever an earlier check stored, and
                // popupPending stays false.
                if (CLUtilities.getInstance().getStatusConnection(activity.getApplicationContext())  && !disabled) {
                    Log.i("CFUManager", "**IS_CONNECTED");

                    fetchUpdateInfo(activity);
                    // Read before any save below, so it still holds the previous version when
                    // compared.
                    lastVersion = CFUPersistence.getInstance().getLastNewVersionUpdate(activity.getApplicationContext());
                    CFUConfig.getInstance().versionInfo = versionInfo;

                    try {
                        if (versionInfo != null && versionInfo.hasUpdate() && !disabled) {
                            CFUPersistence.getInstance().saveUpdateInfo(versionInfo, activity.getApplicationContext());

                            Calendar datePopup = Calendar.getInstance();
                            // The same string is stored as the last popup date and parsed back
                            // below for the day count.
                            SimpleDateFormat dateformatted = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                            String dateOfPopup = dateformatted.format(datePopup.getTime());
                            // A version different from the last one always shows the popup. For a
                            // non-blocking update, the launch count is reset and the date
                            // recorded. Saving the version sends later checks to the else branch.
                            if (!versionInfo.getVersion().equals(lastVersion)) {
                                if (!versionInfo.isWillBlock()) {
                                    popupPending = true;
                                    CFUPersistence.getInstance().saveLaunchCount(0, activity.getApplicationContext());
                                    CFUPersistence.getInstance().saveLastLaunchPopup(dateOfPopup, activity.getApplicationContext());
                                } else {
                                    popupPending = true;
                                }
                                CFUPersistence.getInstance().saveLastNewVersionUpdate(versionInfo.getVersion(), activity.getApplicationContext());
                            }
                            else {
                                if (!versionInfo.isWillBlock()) {
                                    // First trigger: launch count reaching displayLaunch. For
                                    // example, with displayLaunch 3 and a count of 3, the popup
                                    // shows and the count returns to 0.
                                    int launchCount = CFUPersistence.getLaunchCount(activity.getApplicationContext());
                                    if (launchCount >= versionInfo.getDisplayLaunch()) {
                                        popupPending = true;
                                        CFUPersistence.getInstance().saveLaunchCount(0, activity.getApplicationContext());
                                        CFUPersistence.getInstance().saveLastLaunchPopup(dateOfPopup, activity.getApplicationContext());
                                    }

                                    String lastLaunchDate = CFUPersistence.getLastLunshPopup(activity.getApplicationContext());
                                    Date currentDate = DateHelper.getInstance().parseDate(dateOfPopup);

                                    if (lastLaunchDate != null && lastLaunchDate.length() > 0) {
                                        Date nextDate = DateHelper.getInstance().parseDate(lastLaunchDate);

                                        // Second trigger: whole days since the last popup. With
                                        // displayEvery 7, a popup 5 days ago gives diff 5, so the
                                        // method returns early; at 7 days or more the popup shows.
                                        // A displayEvery of 0 or less turns this trigger off.
                                        int diff = (int) DateHelper.getInstance().elapsedDays(nextDate, currentDate);

                                        if (diff < versionInfo.getDisplayEvery() || versionInfo.getDisplayEvery() <= 0) {
                                            // Returning only skips the day-based trigger. A
                                            // popupPending set by the launch count above still
                                            // reaches onPostExecute.
                                            return null;
                                        }
                                        popupPending = true;
                                        CFUPersistence.getInstance().saveLastLaunchPopup(dateOfPopup, activity.getApplicationContext());
                                        CFUPersistence.getInstance().saveLaunchCount(0, activity.getApplicationContext());

                                    } else {
                                        popupPending = true;
                                        CFUPersistence.getInstance().saveLastLaunchPopup(dateOfPopup, activity.getApplicationContext());
                                        CFUPersistence.getInstance().saveLaunchCount(0, activity.getApplicationContext());
                                    }

                                } else {
                                    // The same blocking version is shown on every check.
                                    popupPending = true;
                                }
                            }
                        }
                        else {
                            // No update or no response clears the stored info, so the offline
                            // fallback cannot show an outdated blocking popup.
                            CFUPersistence.getInstance().saveUpdateInfo(null, activity.getApplicationContext());
                        }
                    }
                    catch (Exception e) {
                        // On an exception, popupPending keeps whatever value it had reached.
                        e.printStackTrace();
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                boolean updateNeed = true;
                // Runs on the UI thread. Fresh info from this run takes priority.
                if (popupPending && versionInfo != null && !disabled) {
                    if (activity != null) {
                        showUpdateDialog(versionInfo, activity);
                    }
                    popupPending = false;
                }
                else {
                    // The stored info is used only when the device is offline and it marks a
                    // blocking update. In every other case, updateNeed is false.
                    CFUVersionInfo info = CFUPersistence.getUpdateInfo(activity.getApplicationContext());
                    if (!CLUtilities.getInstance().getStatusConnection(activity.getApplicationContext()) && info != null && info.isWillBlock()  && !disabled) {
                        showUpdateDialog(info, activity);
                        popupPending = false;
                    }
                    else {
                        updateNeed = false;
                    }
                }

                // versionInfo may come from an earlier run. A "-1" URL reports an error and takes
                // precedence over the other outcomes. updateNeed is true only on the first branch
                // or the offline blocking branch.
                if(versionInfo!=null && versionInfo.getLastVersionUrl().equals("-1")){
                    if(delegate!=null)
                        delegate.CFUVersionErrorReceived();
                }
                else if(!updateNeed){
                    if(delegate!=null)
                        delegate.CFUVersionNoUpdateAvailable();
                }
                else{
                    if(delegate!=null)
                        delegate.CFUVersionUpdateAvailable();
                }

            }
        }.execute();
    }

    /**
     * The delegate is static, so it also serves the button listeners of dialogs built later.
     */
    public void init(Activity _activity, String _locale_, String _appVersion, CLCoreDelegate _delegate) {
        this.locale = _locale_;
        this.appVersion = _appVersion;
        this.activity = _activity;
        delegate = _delegate;
    }

    /**
     * Replaces any showing popup, shows the new one only while the activity is not finishing, and
     * sizes its window after show.
     */
    public void showUpdateDialog(CFUVersionInfo info, Activity ctx) {

        try{
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            CFUDialogHelper.getInstance().attachActivity(ctx);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // buildDialog also writes this field. Taking its return value leaves dialog null whenever
        // building throws.
        dialog = null;
        dialog = buildDialog(ctx, info);
        if (ctx != null && !ctx.isFinishing()) {
            if (dialog != null) {
                dialog.show();
            }
        }
        fitDialogToScreen(dialog);
    }
}
