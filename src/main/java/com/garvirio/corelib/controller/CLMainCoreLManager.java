/*
 * Entry point that sets up the core library: it stores an authorization key and a base URL, then
 * keeps the server in sync with the device. Registration branches on whether a device identifier
 * is already persisted. Without one, it starts first-time registration. With one, it sends only
 * changed device info, additional parameters, push info and cached opened notifications. The cache
 * manager holds pending values, and the persistence manager holds the copies those values are
 * compared against.
 */
package com.garvirio.corelib.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.model.CLModelNotificationInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.model.CLModelUpdateInfo;
import com.garvirio.corelib.model.GarvirioPlusModel;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.AlertUtility;
import com.garvirio.corelib.util.CLDataSharedPreferencesManager;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;
import com.garvirio.corelib.util.CLUtilities;
import com.garvirio.corelib.ws.CLGetUpdate;
import com.garvirio.corelib.ws.CLRegisterDeviceWS;
import com.garvirio.corelib.ws.CLRegisterOpenedNotificationWS;
import com.garvirio.corelib.ws.ClRegisterPushInformationWS;
import com.garvirio.corelib.ws.ClUpdateDeviceInformationWS;

import java.util.List;

import javax.crypto.IllegalBlockSizeException;

public class CLMainCoreLManager {

	/**
	 * Null until initLibs runs; when it is null, first-time registration is started without a
	 * listener being attached.
	 */
	private CLRegisterDeviceDelegate mRegisterListener;
    private GarvirioPlusModel mGarvirioPModel;

	/**
	 * Sets the listener notified of success or failure
	 * of the device registration.
	 *
	 * @param registerListener
	 */
    public void initLibs(CLRegisterDeviceDelegate registerListener) {
		mRegisterListener = registerListener;
	}

    /**
     * Order matters: the key and URL are stored before clRegisterDevice issues any request, and
     * the CFU listener is installed first, and only when the model has the CFU service.
     */
    public void initMPlusServices(GarvirioPlusModel mGarvirioPModel) {
        this.mGarvirioPModel = mGarvirioPModel;

        init(mGarvirioPModel.getAuthKey(), mGarvirioPModel.getAppContext());
        setWebServicesUrl(mGarvirioPModel.getBaseUrl());

        if (mGarvirioPModel.hasCFUService()) {
            initLibs(mGarvirioPModel.getCFUListener());
        }

        clRegisterDevice(mGarvirioPModel.getAppContext());
    }

    public GarvirioPlusModel garvirioPModel() {return mGarvirioPModel;}

	/** Key for the boolean value for the registerDevice
	 * @see #clRegisterDevice(Context)*/
	private static final String KEY_DID_START_REGISTER_DEVICE = "registerDeviceStarted";

	//static instance
	private static CLMainCoreLManager mCoreInstance;

	/**
	 * Static, so it is shared across instances and replaced by each setClAuthorizationListener
	 * call.
	 */
	private static CLAuthorizationListener clAuthorizationListener;

	/**
	 * 
	 * @return GarvirioCoreLib instance
	 */
	public static CLMainCoreLManager getInstance() {
		// Created lazily on the first call; later calls return the same instance, so state set
		// through initMPlusServices is shared.
		if (mCoreInstance == null) {
			mCoreInstance = new CLMainCoreLManager();
		}

		return mCoreInstance;
	}

	public static void setWebServicesUrl(String url) {
		CLUtilities.getInstance().setWebServicesUrl(url);
	}

	public static void init(String authKey, Context context) {

		CLPersistModelManager.saveAuthorizationKey(authKey, context);

	}
	
	/**
	 * Returns the persisted update info, not the fresh response. A fetch overwrites it only when
	 * has_update is "1", and the stored record is still returned when offline.
	 */
	public static CLModelUpdateInfo clGetHasUpdate(Activity myActivity) {
		
		CLModelUpdateInfo savedUpdate = null;
		CLModelUpdateInfo wsUpdate= null;

		//if there is an update available, save its information
		if (CLUtilities.getInstance().getStatusConnection(myActivity)) {
		    wsUpdate= CLGetUpdate.mpGetUpdateWS(myActivity);
			if(wsUpdate!=null){
				if (wsUpdate.getHas_update().equals("1")) {					
					CLPersistModelManager.saveUpdateInfo(wsUpdate, myActivity);
				}			
			}

		}
		savedUpdate=CLPersistModelManager.getUpdateInfo(myActivity);
		
		if(savedUpdate!=null)
		{
			String appUpdateVersion = savedUpdate.getLast_version();
			String applicationVersion = CLDeviceInfoUtilities.getInstance().getAppVersion(myActivity);

			// Once the installed version matches last_version, the stored record is deleted, but
			// the object already read is still returned. For example, last_version 2.1 with app
			// 2.1 returns the record this time and null next time, unless a new update is saved.
			if (appUpdateVersion.equals(applicationVersion)) {
				CLPersistModelManager.deleteUpdateInfo(myActivity);

			}
		}
		return savedUpdate;
	}
	/**
	 * register the information of the opened notification
	 * @param: CLModelNotificationInfo notification
	 */
	public static void clRegisterOpenedNotification(CLModelNotificationInfo notification, Context context){

		// Duplicates are checked against the persisted list with contains, so equals decides; a
		// null or empty persisted list caches the notification unconditionally.
		List<CLModelNotificationInfo> notificationArray = CLPersistModelManager.getNotificationInfo(context) ;

		if  ( notificationArray != null && notificationArray.size() > 0 ) {
			if (!notificationArray.contains(notification)) {

				CLCacheModelManager.saveNotificationInfo(notification, context);
			}
		}else {		
			CLCacheModelManager.saveNotificationInfo(notification, context);
		}

		
	}	
	
	/**
	 * 
	 * Saves the push notification information in the cache.
	 * 
	 *
	 */	
	public static void clRegisterPushInformation(CLModelPushInfo pushInformation, Context context){

		CLCacheModelManager.savePushInfo(pushInformation, context);

	}
	
	
	/**
	 * Set the addition parameters list.<br>
	 * The additional parameteres are saved in the cache, they will be sent after the register device process.
	 *
	 * @param: List<CLModelParamAdditionel> (CLModelParamAdditionel objects)
	 */
	public static void clSetAdditionalParameters(List<CLModelParamAdditionel> additionalParam, Context context){
		
		// Saved only to the cache; clRegisterDevice later sends the entries that differ from the
		// persisted copy.
		CLCacheModelManager.saveAdditionnelParam(additionalParam, context);
		

	}
	
	/**
	 * @param context
	 * 
	 *            <b>clRegisterDevice(Context): </b>register
	 *            DeviceInformation,Push information,Additional information
	 * @see CLRegisterDeviceWS#mpRegisterDeviceWS
	 */

	public void clRegisterDevice(final Context context) {

		// Does nothing when offline, and nothing here retries, so the caller must call again
		// later.
		if (CLUtilities.getInstance().getStatusConnection(context)) {

			// A non-empty persisted identifier means the device is already registered, and this
			// branch only syncs changes; an empty one leads to first-time registration.
			boolean isUserHashEmpty = CLPersistModelManager.getMpDeviceIdentifier(context).isEmpty();

			//on register if the device in not yet register
			if(!isUserHashEmpty){	
				List<CLModelParamAdditionel> additionalParam = null;	
				try {
					// Yields only cached params absent from the persisted list, or null; on
					// IllegalBlockSizeException it stays null and is treated as unchanged.
					additionalParam = CLModelFactoryManager.ParamAdditionalHasChanged(context);
				} catch (IllegalBlockSizeException ex) {
					ex.printStackTrace();
				}
				boolean hasAdditionnalParamChanged  = false ;
				// An update is sent when the device info differs or at least one param changed, so
				// the list passed may be null when only the device info changed.
				if  ( additionalParam != null && additionalParam.size() > 0 )
					hasAdditionnalParamChanged = true;

				// if the device info changed or additional param changed ->send.

				if (CLModelFactoryManager.DeviceInfoHasChanged(context)
						|| hasAdditionnalParamChanged)
					//this will send even if only the additional param has changed.
					ClUpdateDeviceInformationWS.getInstance().mpUpdateDeviceInformationsWS(context, additionalParam);

				//Update push info on server if needed
				CLModelPushInfo pushInfoServer = CLCacheModelManager.getPushInfo(context);
				// Cached push info is sent only when it differs from the persisted copy; otherwise
				// the redundant cached copy is deleted.
				if (pushInfoServer!=null){
					if(CLModelFactoryManager.PushInfoHasChanged(context))
						ClRegisterPushInformationWS.getInstance().mpRegisterPushInformationWS(context,	pushInfoServer);
					else 
						CLCacheModelManager.deletePushInfo(context);
				}

				List<CLModelNotificationInfo> openedNotifications = CLCacheModelManager.getNotificationInfo(context);
				// Opened notifications are sent only once persisted push info exists, so until
				// then they wait in the cache.
				if ( openedNotifications != null && openedNotifications.size() > 0 && CLPersistModelManager.getPushInfo(context) != null) {
					CLRegisterOpenedNotificationWS.mpRegisterOpenedNotificationWS(context,	openedNotifications);
				}
			}else{

				boolean didStartRegisterDevice =


						CLDataSharedPreferencesManager.getInstance()
								.getDataByKey(context,	KEY_DID_START_REGISTER_DEVICE,false);
				// The flag is read with default false, so registration proceeds unless it was
				// stored as true; the listener is attached before the request starts.
				if (!didStartRegisterDevice) {

					//setup register Listener
					if (mRegisterListener != null)
						CLRegisterDeviceWS.getInstance().init(mRegisterListener);

					//register the device for the first time
						CLRegisterDeviceWS.getInstance().mpRegisterDeviceWS(context);
				}
			}
		}
	}
	
	/**
	 * The static listener is read when a button is tapped, so setClAuthorizationListener must be
	 * called before then, or the tap throws NullPointerException.
	 */
	public static void showAuthorizationAlert(final Context context, String title, String message, String AcceptBtnTitle, String DeclineBtnTitle) {
		DialogInterface.OnClickListener okAction = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				clAuthorizationListener.onAuthorizationGranted();

			}
		};
		DialogInterface.OnClickListener noAction = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				clAuthorizationListener.onAuthorizationRefused();

			}
		};
		AlertUtility.getInstance().showPositiveAndNegativeAlert(context, title, message, AcceptBtnTitle, okAction, DeclineBtnTitle, noAction);

	}

	public interface CLAuthorizationListener {
		public void onAuthorizationGranted();

		public void onAuthorizationRefused();
	}

	public static void setClAuthorizationListener(CLAuthorizationListener clAuthListener) {
		CLMainCoreLManager.clAuthorizationListener = clAuthListener;
	}

}
