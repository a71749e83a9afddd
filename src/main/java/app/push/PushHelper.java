/*
 * Shows push-message dialogs and opens the links they carry. showPopupDialog and showActionDialog
 * build a non-cancelable Dialog and post its display to the UI thread. While a dialog is up, they
 * set the shared flags PushDialogState.canShowDialog and PushFragmentActivity.canShowDialog to
 * false and PushRegistrar.appVersionCode to 1, and each closing button puts them back to true and
 * 0. The action dialog's confirm button then hands the url to openWebUrl or openVideo, which pick
 * the Play Store, a maps app, WebActivity, YoutubeLecteurActivity or VideoActivity from the url.
 * saveToken and savePayload persist strings through CLDataSharedPreferencesManager.
 */
package app.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.garvirio.corelib.controller.MPLusServices;
import com.garvirio.corelib.forgroundManager.ForegroundManager;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.melvirex.activity.PushFragmentActivity;
import com.melvirex.activity.VideoActivity;
import com.melvirex.activity.WebActivity;
import com.melvirex.activity.YoutubeLecteurActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pushres.DialogLayoutIds;
import pushres.DialogViewIds;
import pushres.ThemeIds;
import pushstate.PushDialogState;
import push.PushRegistrar;

public class PushHelper {

    private static PushHelper instance;



    /**
     * Creates the single instance lazily on the first call, so all callers share it and its
     * pushToken.
     */
    public static PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }


    /**
     * Set only by saveToken, which also persists the same value under mToken_push.
     */
    private String pushToken ;

    /**
     * @param url
     * @return string youtubeId
     */
    public String extractYoutubeId(String url) {
        // A null url, a blank url, or one not starting with lowercase http yields the empty
        // string, which openVideo treats as not a YouTube link.
        if (url != null && url.trim().length() > 0 && url.startsWith("http")) {
            // Case-insensitive; because the leading .* is greedy, the rightmost marker among
            // youtu.be/, v/, /u/w/, embed/ and watch? is used. Group 7 is the text after that
            // marker and an optional ?, v and =, stopping at #, & or ?. For a
            // watch?v=abcdefghijk&t=5 url, watch? matches, v= is skipped and group 7 is
            // abcdefghijk.
            String expression = "^.*((youtu.be\\/)|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            CharSequence input = url;
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String groupIndex1 = matcher.group(7);
                // Only an 11-character group is accepted; a shorter or longer one falls through to
                // the empty string.
                if (groupIndex1 != null && groupIndex1.length() == 11)
                    return groupIndex1;
            }
        }
        return "";
    }

    /**
     * @param actionUri
     * @param activity
     * @return boolean (is application installed (true) or not (false) )
     */
    protected boolean isAppInstalled(String actionUri, Context activity) {
        // actionUri is used as a package name: the result is true when the package manager has a
        // launch intent for it, which is how openVideo checks for the YouTube app.
        return activity.getPackageManager().getLaunchIntentForPackage(actionUri) != null;
    }


    public void saveToken(String token, Context mContext) {
        pushToken = token;
        // Persists under the key mToken_push, replacing any earlier token.
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(mContext, "mToken_push", pushToken);
    }

    public void savePayload(String payload, Context mContext) {
        // Persists under payload_push, and each call replaces the stored payload.
        CLDataSharedPreferencesManager.getInstance().setDataByKeyValue(mContext, "payload_push", payload);
    }

    /**
     * Show popup dialog.
     */
    @SuppressLint("RestrictedApi")
    public Dialog showPopupDialog(final Activity activity, String img, String message, final String title)
    {
        try {
            // Builds the dialog from DialogLayoutIds.popupDialogLayoutId; it is non-cancelable and
            // ignores outside touches, so it closes only through its button.
            final Dialog dialog = new Dialog(activity, ThemeIds.dialogThemeId);
            dialog.setContentView(DialogLayoutIds.popupDialogLayoutId);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(false);

            final TextView msg_title = (TextView) dialog.findViewById(DialogViewIds.popupTitleId);
            final TextView msg_text = (TextView) dialog.findViewById(DialogViewIds.popupMessageId);
            final TextView msg_button = (TextView) dialog.findViewById(DialogViewIds.popupButtonId);

            // Lets a message longer than the view scroll within it.
            msg_text.setMovementMethod(new ScrollingMovementMethod());

            msg_title.setText(title);
            msg_text.setText(message);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog2) {
                }
            });

            msg_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Restores the shared flags set when the dialog was shown, so later push
                    // dialogs may appear.
                    PushDialogState.canShowDialog = true ;
                    PushFragmentActivity.canShowDialog = true;
                    PushRegistrar.appVersionCode = 0 ;
                    // ForegroundManager hears about the close only under the
                    // AP_Not_With_Blocking_CFU priority. appVersionCode was just set to 0, so
                    // pushPopUpShown always receives true here, and manageMPlusServices then runs
                    // with this activity.
                    if(ForegroundManager.get().getPushPriority()!=null
                            && ForegroundManager.get().getPushPriority().equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU))
                    {
                        ForegroundManager.get().pushPopUpShown(PushRegistrar.appVersionCode == 0);
                        ForegroundManager.get().manageMPlusServices(activity);
                    }

                    dialog.dismiss();
                }
            });

            // Display is posted to the UI thread, so when called off that thread this method
            // returns the dialog before it shows. The isShowing check stops a second show of the
            // same dialog.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (!dialog.isShowing()) {
                        dialog.show();
                        // serviceState goes to 0 and appVersionCode to 1 only once the dialog is
                        // actually shown, and the two flags then mark a push dialog as on screen.
                        PushRegistrar.serviceState = 0 ;
                        PushRegistrar.appVersionCode = 1;
                        PushDialogState.canShowDialog = false ;
                        PushFragmentActivity.canShowDialog = false;
                    }
                }
            });

            return dialog ;
        }
        catch (Exception e) {
            e.printStackTrace();
            PushRegistrar.appVersionCode = 0 ;
        }
        return null ;
    }


    /**
     * Show dialog whose confirm button opens the given url as a web page or a video.
     */
    @SuppressLint("RestrictedApi")
    public Dialog showActionDialog(final Activity activity, final String url, String message, final String title, final boolean isWeb, String MsgButton)
    {

        try {


            final Dialog dialog = new Dialog(activity, ThemeIds.dialogThemeId);
            dialog.setContentView(DialogLayoutIds.actionDialogLayoutId);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // Copies the current window attributes and widens width and height to MATCH_PARENT, so
            // the action dialog fills the screen while keeping the theme's other attributes.
            WindowManager.LayoutParams attr = new WindowManager.LayoutParams();
            attr.copyFrom(dialog.getWindow().getAttributes());
            attr.width = WindowManager.LayoutParams.MATCH_PARENT  ;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(attr);

            dialog.setCanceledOnTouchOutside(false);


            final TextView msg_title = (TextView) dialog.findViewById(DialogViewIds.actionTitleId);
            final TextView msg_text = (TextView) dialog.findViewById(DialogViewIds.actionMessageId);
            final Button msg_buttonYes = (Button) dialog.findViewById(DialogViewIds.actionConfirmButtonId);
            final Button msg_buttonNo = (Button) dialog.findViewById(DialogViewIds.actionCancelButtonId);

            msg_text.setMovementMethod(new ScrollingMovementMethod());

            msg_title.setText(title);
            msg_text.setText(message);
            // The confirm button's label comes from MsgButton, while the cancel button keeps its
            // layout text.
            msg_buttonYes.setText(MsgButton);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog2) {
                }
            });

            // Cancel only closes: it restores the shared flags exactly as the popup button does
            // and opens nothing.
            msg_buttonNo.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {
                    PushDialogState.canShowDialog = true ;
                    PushFragmentActivity.canShowDialog = true;
                    PushRegistrar.appVersionCode = 0 ;
                    if(ForegroundManager.get().getPushPriority()!=null
                            && ForegroundManager.get().getPushPriority().equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU))
                    {
                        ForegroundManager.get().pushPopUpShown(PushRegistrar.appVersionCode == 0);
                        ForegroundManager.get().manageMPlusServices(activity);
                    }
                    dialog.dismiss();
                }
            });

            // Confirm restores the flags, dismisses, and only then navigates. isWeb false routes
            // the url to openVideo and true routes it to openWebUrl, with the dialog message
            // passed as the target screen's message extra.
            msg_buttonYes.setOnClickListener(new View.OnClickListener() {

                @SuppressLint("WrongConstant")
                @Override
                public void onClick(View v) {

                    PushDialogState.canShowDialog = true ;
                    PushFragmentActivity.canShowDialog = true;
                    PushRegistrar.appVersionCode = 0 ;
                    if(ForegroundManager.get().getPushPriority()!=null
                            && ForegroundManager.get().getPushPriority().equals(MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU))
                    {
                        ForegroundManager.get().pushPopUpShown(PushRegistrar.appVersionCode == 0);
                        ForegroundManager.get().manageMPlusServices(activity);
                    }
                    dialog.dismiss();
                    if (!isWeb) {
                        PushHelper.getInstance().openVideo(activity , url , message) ;
                    }else {
                        PushHelper.getInstance().openWebUrl(activity , url , message);
                    }
                }
            });

            // Unlike the popup, the flags are set before dialog.show(); both run in the same
            // UI-thread task, so the end state is the same.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (!dialog.isShowing()) {
                        PushDialogState.canShowDialog = false ;
                        PushFragmentActivity.canShowDialog = false;
                        PushRegistrar.appVersionCode = 1;
                        PushRegistrar.serviceState = 0 ;
                        dialog.show();
                    }
                }
            });

            return dialog ;
        }
        catch (Exception e) {
            // Same failure handling as showPopupDialog: the error is logged, appVersionCode goes
            // back to 0 and null is returned.
            e.printStackTrace();
            PushRegistrar.appVersionCode = 0 ;
        }
        return null ;
    }

    /**
     * @param mContext
     * @param url
     *            Open web url
     */
    public void openWebUrl(Context mContext, String url , String title) {
        try {
            // Two url families get special handling, Play Store detail links and maps links; every
            // other url opens in WebActivity.
            if (url.contains("https://play.google.com/store/apps/details?id=") || url.contains("maps.google.com/maps")) {
                if (url.contains("https://play.google.com/store/apps/details?id=")) {
                    try {
                        // Throws when the Play Store app is missing, keeping the https link
                        mContext.getPackageManager().getPackageInfo("com.android.vending", 0);
                        // Keeps only the package id after the details prefix and puts it behind
                        // the market scheme, so the store app opens directly. This line is skipped
                        // when the check above throws.
                        url = "market://details?id=" + url.replace("https://play.google.com/store/apps/details?id=", "");
                    } catch (Exception e) {
                    }

                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the start succeed from a non-Activity context; a failure
                        // here is only logged.
                        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        mContext.startActivity(viewIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("maps.google.com/maps")) {
                    Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                    // Targets the maps app's activity by explicit class name. If it is missing,
                    // ActivityNotFoundException leads to the WebActivity fallback, and if that
                    // also fails, a toast asks the user to install a maps application.
                    intent1.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    try {
                        mContext.startActivity(intent1);
                    } catch (ActivityNotFoundException ex) {
                        try {
                            Intent i = new Intent(mContext, WebActivity.class);
                            Log.i("url link = ", url);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            i.putExtra("av", url);
                            i.putExtra("popover", false);
                            i.putExtra("message", title);
                            i.putExtra("existStatusBar", ActivityTracker.getInstance().isExistStatusBar());
                            mContext.startActivity(i);
                        } catch (ActivityNotFoundException innerEx) {
                            Toast.makeText(mContext, "Please install a maps application", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                // The url goes in the av extra; CLEAR_TOP with SINGLE_TOP reuses a WebActivity
                // already in the task rather than stacking another.
                Intent i = new Intent(mContext, WebActivity.class);
                Log.i("url link = ", url);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("av", url);
                i.putExtra("popover", false);
                i.putExtra("message", title);
                i.putExtra("existStatusBar", ActivityTracker.getInstance().isExistStatusBar());
                mContext.startActivity(i);
            }

        } catch (Exception e) {
            // Any other failure, including a NullPointerException from a null url, is logged and
            // swallowed, so callers get no signal.
            e.printStackTrace();
        }
    }

    /**
     * @param activity
     * @param v
     *            Open Video url
     */
    public void openVideo(Context activity, String v , String body) {
        try {
            // A non-empty YouTube id picks the YouTube route; an empty one means the url is handed
            // to VideoActivity as a plain video path.
            String youtubeId = extractYoutubeId(v);
            if (!youtubeId.equals("")) {
                // With the YouTube app installed, only the id goes to YoutubeLecteurActivity;
                // without it, the original url is opened as a web page through openWebUrl.
                if (isAppInstalled("com.google.android.youtube", activity)) {
                    Intent intent = new Intent(activity, YoutubeLecteurActivity.class);
                    intent.putExtra("id_video", youtubeId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("popover", false);
                    intent.putExtra("message", body);
                    intent.putExtra("existStatusBar", ActivityTracker.getInstance().isExistStatusBar());
                    activity.startActivity(intent);
                } else {
                    openWebUrl(activity, v , body);
                }
            } else {
                // For example, a url ending in clip.mp4 has no YouTube marker, so extractYoutubeId
                // returns empty and the raw url is passed as video_path.
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("video_path", v);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("popover", false);
                intent.putExtra("message", body);
                intent.putExtra("existStatusBar", ActivityTracker.getInstance().isExistStatusBar());
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, as in openWebUrl.
            e.printStackTrace();
        }
    }
}
