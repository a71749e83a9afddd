/*
 * Shows a full-screen welcome popup from data fetched by the core library, after deciding in the
 * background whether it is due. init must run first, because it stores the activity, user id,
 * language and delegate that fetchAndShow, show and the button handler read later. fetchAndShow
 * fetches on a worker thread and compares the message id, launch count and last-shown date with
 * persisted values to set shouldShow. It then calls show or reports that no message is available.
 * Every field except userId is static, so all callers share one dialog, message and delegate.
 */
package app.welcome;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.garvirio.corelib.controller.CLCoreDelegate;
import com.garvirio.corelib.model.CLModelWelcomeMessage;
import com.garvirio.corelib.persistance.WMPersistance;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLGetWelcomeMessageWS;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WelcomeDialog {
    /**
     * Set by init; show reads it for the finishing check and the background task uses it for
     * persistence.
     */
    public static Activity activity;
    static Dialog dialog;
    /**
     * Keeps an earlier message when a later fetch skips the web call, but shouldShow is then
     * false, so it is not shown again.
     */
    static CLModelWelcomeMessage welcomeMessage;
    static boolean shouldShow = false;
    static String language;
    private static WelcomeDialog instance = null;
    /**
     * Optional; each call on it is guarded by a null check.
     */
    static CLCoreDelegate delegate;

    private WelcomeDialog() {
        shouldShow = false;
    }

    /**
     * Copies the window's current attributes and overrides only width and height, so gravity and
     * other settings from createDialog are kept.
     */
    private static void makeFullScreen(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

    }

    public static WelcomeDialog getInstance() {
        if (instance == null) {
            instance = new WelcomeDialog();
        }

        return instance;
    }

    /**
     * Each earlier dismissal sits in its own try, so a failure there does not stop the new dialog
     * from being built.
     */
    public static void show(final CLModelWelcomeMessage welcomeMsg, Activity activity1) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DialogDismisser.getInstance().dismissDialogs(activity1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = createDialog(activity1, welcomeMsg);
        // The finishing check reads the activity field set by init, not activity1.
        if (dialog != null && !activity.isFinishing()) {
            dialog.show();
            makeFullScreen(dialog);

        }
    }

    /**
     * @param activity     : activity context
     * @param welcomeMsg , welcome message data from web service
     */
    public static Dialog createDialog(final Activity activity, final CLModelWelcomeMessage welcomeMsg) {
        /* creating dialog instance */
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android O and later get the modern style; older versions get the legacy one.
            dialog = new Dialog(activity, StyleRes.STYLE_DIALOG_MODERN);
        } else {
            dialog = new Dialog(activity, StyleRes.STYLE_DIALOG_LEGACY);
        }
        dialog.setContentView(LayoutRes.LAYOUT_WELCOME_DIALOG);
        // With back press and outside touch both disabled, the dismiss button is the only user
        // path that reports WMPopupDismissed.
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);

        /* initialize views*/
        TextView titleTXT = dialog.findViewById(ViewIds.VIEW_TITLE);
        TextView messageTxt = dialog.findViewById(ViewIds.VIEW_MESSAGE);
        Button dismissBTN = dialog.findViewById(ViewIds.VIEW_DISMISS_BUTTON);

        /* bind data to views*/
        titleTXT.setText(welcomeMsg.getWm_title());
        messageTxt.setText(welcomeMsg.getWm_message());
        dismissBTN.setText(welcomeMsg.getDismiss_btn_text());

        messageTxt.setMovementMethod(new ScrollingMovementMethod());

        /* bind click listeners*/
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {


            }
        });

        dismissBTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Here dialog is the static field, so a tap closes whichever dialog is current at
                // that moment.
                dialog.dismiss();
                if (delegate != null)
                    delegate.WMPopupDismissed();
            }
        });

        // Width and height are read only for logging; makeFullScreen applies the full-screen size
        // after show.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int addialogWidth = params.width;
        int addialogHeight = params.height;
        System.out.println("addialogWidth finished  :  " + addialogWidth);
        System.out.println("addialogHeight finished  :  " + addialogHeight);


        return dialog;


    }

    public void fetchAndShow(final Activity activity) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Cleared before each decision, so only this run's checks can set it.
                shouldShow = false;
                // The web call and all later checks run only when this returns true.
                boolean offline = CLUtilities.getInstance().getStatusConnection(activity.getApplicationContext());
                if (offline) {
                    System.out.println("offline doInBackground  is onLigne *************");
                    welcomeMessage = CLGetWelcomeMessageWS.getInstance().getWelcomeM(activity.getApplicationContext(), userId, language);
                    if (welcomeMessage != null) {
                        try {
                            // Only a has_wm of "1" leads to any decision; any other value leaves
                            // shouldShow false.
                            if (welcomeMessage.getHas_wm().equals("1")) {

                                Calendar calendar = Calendar.getInstance();
                                // Uses the same pattern as DateUtils.parseDate, so stored dates
                                // can be parsed back for the day count.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
                                String formattedDate = simpleDateFormat.format(calendar.getTime());
                                String wmSavedId = WMPersistance.getWMsgID(WelcomeDialog.activity);
                                // saving the related information about welcome msg in persistance
                                if (!welcomeMessage.getWm_id().equals(wmSavedId)) {
                                    shouldShow = true;
                                    WMPersistance.getInstance().saveLastLunshPopup(formattedDate, activity.getApplicationContext());
                                    WMPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                } else {
                                    int nbr_lunshApp = WMPersistance.getInstance().getLunshcount(activity.getApplicationContext());
                                    System.out.println("offline doInBackground  nbr_lunshApp : " + nbr_lunshApp + "   *************");

                                    // Example: with a display-launch setting of 3 and a stored
                                    // count of 3, the popup shows and the count returns to 0. With
                                    // a count of 2, control falls through to the date check.
                                    if (nbr_lunshApp >= welcomeMessage.getWm_display_launch()) {
                                        shouldShow = true;
                                        WMPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                        WMPersistance.getInstance().saveLastLunshPopup(formattedDate, activity.getApplicationContext());
                                        WMPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                    }
                                    // Read after the launch branch, so if that branch just saved
                                    // the current date, the difference below is 0.
                                    String previousDateStr = WMPersistance.getInstance().getLastLunshPopup(activity.getApplicationContext());

                                    Date date2 = DateUtils.getInstance().parseDate(formattedDate);

                                    if (previousDateStr != null && previousDateStr.length() > 0) {

                                        Date date1 = DateUtils.getInstance().parseDate(previousDateStr);

                                        // Integer division truncates, so 47 hours apart gives 1
                                        // day. If either parse returned null, this throws, and the
                                        // outer catch keeps shouldShow as it already was.
                                        long daysDifference = DateUtils.getInstance().daysBetween(date1, date2);
                                        // A display-every value of 0 or less turns the day rule
                                        // off.
                                        if (daysDifference >= welcomeMessage.getWm_display_every() && welcomeMessage.getWm_display_every() > 0) {
                                            shouldShow = true;
                                            WMPersistance.getInstance().saveLastLunshPopup(formattedDate, activity.getApplicationContext());
                                            WMPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                        }
                                    } else {
                                        // A missing stored date counts as due.
                                        shouldShow = true;
                                        WMPersistance.getInstance().saveLastLunshPopup(formattedDate, activity.getApplicationContext());
                                        WMPersistance.getInstance().saveLunshcount(0, activity.getApplicationContext());
                                    }

                                }
                                // Saving the id sends the next fetch of the same message down the
                                // else branch. An exception earlier in the block skips this save.
                                WMPersistance.getInstance().saveWMsgID(welcomeMessage.getWm_id(), WelcomeDialog.activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }
                return null;
            }

            @Override
            protected void onPostExecute(Void record) {
                super.onPostExecute(record);
                System.out.println("offline doInBackground  return showPopup : " + shouldShow + "   *************");
                // Runs on the main thread. WMPopupShown follows show, and WMNoWMAvailable covers
                // every other outcome, including a skipped or failed fetch.
                if (shouldShow && welcomeMessage != null) {
                    show(welcomeMessage, activity);
                    shouldShow = false;
                    if (delegate != null)
                        delegate.WMPopupShown();
                } else {
                    if (delegate != null)
                        delegate.WMNoWMAvailable();
                }

            }
        }.execute();
    }

    /**
     * An instance field, unlike the rest; init sets it and the web call uses it.
     */
    private String userId;

    /**
     * Closes the current dialog without notifying the delegate, unlike the dismiss button.
     */
    public void dismiss() {
        try {
            if (dialog != null) dialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before fetchAndShow; a later call overwrites the shared fields for any dialog
     * already built.
     */
    public void init(Activity activity, String userId, String language, CLCoreDelegate callBack) {
        WelcomeDialog.activity = activity;
        this.userId = userId;
        WelcomeDialog.language = language;
        WelcomeDialog.delegate = callBack;
    }
}
