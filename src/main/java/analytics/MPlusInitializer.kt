/*
 * Builds the configuration model of the GarvirioPlus services for the application. The app id and
 * key are read from AppConfig, the services get their priorities, the splash activity is excluded
 * and three listeners are registered. build() comes last, after every setting on the builder.
 */
package analytics

import android.app.Application
import app.welcome.GarvirioListener
import com.garvirio.corelib.controller.MPLusServices
import com.garvirio.corelib.model.GarvirioPlusModel
import com.garvirio.nurseguide.ui.misc.SplashActivity
import config.AppConfig
import push.PushWsHandler
import update.CFUWsHandler

object MPlusInitializer {
    /**
     * The four priorities are passed in this order, and the splash activity is excluded by its
     * class name.
     */
    fun buildModel(application: Application): GarvirioPlusModel {
        // Each call creates new listener instances, so calling buildModel twice gives two models
        // with separate listeners.
        return GarvirioPlusModel.GarvirioPlusBuilder()
            .init(AppConfig.garvirioPlusConfig().appId(), AppConfig.garvirioPlusConfig().appKey())
            .configure("2.9", application)
            .setServicesPriority(
                MPLusServices.ServicePriority.Absolute_Priority,
                MPLusServices.ServicePriority.After_CFU,
                MPLusServices.ServicePriority.AP_Not_With_Blocking_CFU,
                MPLusServices.ServicePriority.After_WM
            )
            .excludeActivities(SplashActivity::class.java.name)
            .addListeners(
                CFUWsHandler(),
                GarvirioListener(),
                PushWsHandler(),
            )
            .build()
    }
}
