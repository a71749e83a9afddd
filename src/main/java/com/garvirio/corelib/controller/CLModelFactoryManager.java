package com.garvirio.corelib.controller;

import android.content.Context;

import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLDeviceInfoUtilities;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.IllegalBlockSizeException;

public class CLModelFactoryManager{

	/**
	 *  return true if the current device info has changed, or false if is not
	 */

	static boolean DeviceInfoHasChanged(Context context ) {

		boolean check =false;
		CLModelDeviceInfo mpDeviceInfoSaved =CLPersistModelManager.getDeviceInfo(context);

		if(mpDeviceInfoSaved==null){
			check=true;
		}else {

			CLModelDeviceInfo mpDeviceInfo = CLModelFactoryManager
					.createDeviceInfo(context);

			// The comparison relies on CLModelDeviceInfo.equals covering every field set in
			// createDeviceInfo.
			if (!mpDeviceInfo.equals(mpDeviceInfoSaved))
				check = true;
		}
		return check;

	}

	/**
	 *  return a list of the additional params from the cache that are new or changed compared to the DB,
	 *  or null if there are none (the cached params are then deleted)
	 */

	static List<CLModelParamAdditionel> ParamAdditionalHasChanged(Context context) throws IllegalBlockSizeException {

		List<CLModelParamAdditionel> resultList = new ArrayList<>();
		List<CLModelParamAdditionel> paramAdditionalCache =CLCacheModelManager.getAdditionnelParam( context);
		List<CLModelParamAdditionel> paramAdditionalDB =CLPersistModelManager.getAdditionnelParam(context);
		if ( (paramAdditionalDB == null) && (paramAdditionalCache == null)) {

			return null;
		} else {
			// An item counts as changed when the persisted list lacks an equal item, for example a
			// changed value under the same name.
			if ( paramAdditionalCache !=null && paramAdditionalCache.size() > 0 ) {
				for (int i = 0; i < paramAdditionalCache.size(); i++) {
					// it should send the param that has changed , or the param that not already in the DB
					if ( paramAdditionalDB == null ||  !paramAdditionalDB.contains(paramAdditionalCache.get(i))) {

						resultList.add(paramAdditionalCache.get(i));
						System.out.println("add changed item" + paramAdditionalCache.get(i).toString());
					}
				}
				// An empty result means everything cached is already persisted, so the cache is
				// cleared.
				if ( resultList.size() == 0 )
					CLCacheModelManager.deleteAdditionnelParam( context);
				System.out.println("add changed size" + resultList.size());
				if ( resultList.size() > 0 )
					return resultList;

			}

		}
		return null;

	}


	/**
	 * A missing persisted copy counts as changed. The caller checks that cached push info exists
	 * before calling.
	 */
	static boolean PushInfoHasChanged(Context context ) {

		boolean check =false;
		CLModelPushInfo pushCache =  CLCacheModelManager.getPushInfo( context);
		CLModelPushInfo pushDB = CLPersistModelManager.getPushInfo(context);

		if(pushDB==null){
			check=true;
		}else {


			// pushCache is not null-checked here and relies on that caller check.
			if (!pushCache.equals(pushDB))
				check = true;
		}
		return check;

	}
	/**
	 * 
	 * @return CLModelDeviceInfo :
	 *         retrieve all device information like model,resolution...and store
	 *         them into the object CLModelDeviceInfo
	 */

	public static CLModelDeviceInfo createDeviceInfo(Context context) {

		CLModelDeviceInfo mpDeviceInformation = new CLModelDeviceInfo();

		CLDeviceInfoUtilities deviceUtilities = CLDeviceInfoUtilities
				.getInstance();

		mpDeviceInformation.setApp_identifer(deviceUtilities
				.getBundleIdentifier(context));

		mpDeviceInformation.setApp_version(deviceUtilities
				.getAppVersion(context));

		mpDeviceInformation.setDevice_identifier(deviceUtilities
				.getUdidDevice(context));

		mpDeviceInformation.setDevice_manufacture(deviceUtilities
				.getManufacture());
		mpDeviceInformation.setDevice_model(deviceUtilities.getModel());
		mpDeviceInformation.setDevice_region(deviceUtilities.getDeviceRegion());
		mpDeviceInformation.setDevice_timzone(deviceUtilities
				.getDeviceTimeZone());

		mpDeviceInformation.setOs(deviceUtilities.getOsDevice());
		mpDeviceInformation.setOs_version(deviceUtilities.getOsVersion());
		mpDeviceInformation.setScreen_dpi(deviceUtilities.getScreenDpi(context));
		mpDeviceInformation.setScreen_resolution(deviceUtilities
				.getResolution(context));


		return mpDeviceInformation;
	}
}
