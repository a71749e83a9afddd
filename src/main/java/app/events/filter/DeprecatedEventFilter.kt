/*
 * Filters app events using rules parsed from the fetched app settings. enable() sets the
 * initialized flag and loads the rules into two shared collections: a set of event names to drop
 * whole and a list of per-event parameter rules. Afterwards, removeDeprecatedEvents drops events
 * whose name is in the set, and removeDeprecatedParams strips the listed keys from the parameter
 * map of a matching event. Both removal methods do nothing until enable() has run.
 */
package app.events.filter

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import app.fensatix.FensaTix
import com.facebook.appevents.AppEvent
import org.json.JSONObject

/**
 * Drops events and parameters marked deprecated in app settings. Each entry point returns early
 * when FensaTix has shielded this class, and passes throwables to it.
 */
object DeprecatedEventFilter {
  /** Indicates whether initialized or not. */
  private var initialized = false

  /**
   * Pairs an event name with the parameter keys to strip from that event; deprecateParams starts
   * as an empty list and is replaced when the settings carry a deprecated_param array.
   */
  class DeprecatedEventRule(
      var eventName: String,
      var deprecateParams: List<String>,
  )

  /** List of deprecated rules. Each rule has {"event_name": [deprecated parameters]} */
  private val deprecatedRules: MutableList<DeprecatedEventRule> = ArrayList()

  /** Set of deprecated events */
  private val deprecatedEvents: MutableSet<String> = HashSet()

  /** Enable the feature by initializing and loading rules */
  @JvmStatic
  public fun enable() {
    if (FensaTix.isShielded(DeprecatedEventFilter::class.java)) {
      return
    }
    try {
      // The flag is set before loading, so the removal methods run even when loadRules returns
      // early or finds no rules, and then they remove nothing.
      initialized = true
      loadRules()
    } catch (e: Throwable) {
      FensaTix.handleCrash(e, DeprecatedEventFilter::class.java)
    }
  }

  @Synchronized
  private fun loadRules() {
    if (FensaTix.isShielded(this)) {
      return
    }
    try {
      // Returns without touching either collection when no settings come back or the setting
      // string is null.
      val settings: FetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false) ?: return
      val rules = settings.restrictiveDataSetting ?: return
      if (rules.length > 0) {
        // The string is a JSON object keyed by event name: {"purchase": {"deprecated_param":
        // ["x"]}} adds a rule removing x from purchase events, while {"is_deprecated_event": true}
        // under a key adds that key to deprecatedEvents and makes no rule.
        val rulesJSON = JSONObject(rules)
        deprecatedRules.clear()
        val it = rulesJSON.keys()
        while (it.hasNext()) {
          val key = it.next()
          val ruleJSON = rulesJSON.getJSONObject(key)
          if (ruleJSON != null) {
            if (ruleJSON.optBoolean("is_deprecated_event")) {
              deprecatedEvents.add(key)
              continue
            }
            val deprecatedParamArray = ruleJSON.optJSONArray("deprecated_param")
            val deprecatedParams: ArrayList<String> = ArrayList()
            val rule = DeprecatedEventRule(key, deprecatedParams)
            if (deprecatedParamArray != null) {
              val paramArray = Utility.convertJSONArrayToList(deprecatedParamArray)
              rule.deprecateParams = paramArray
            }
            deprecatedRules.add(rule)
          }
        }
      }
    } catch (e: Exception) {
      // A parse or lookup error ends loading quietly, keeping whatever rules were added before it.
      return
    } catch (e: Throwable) {
      FensaTix.handleCrash(e, this)
    }
  }

  /** Remove deprecated parameters based on rules */
  @JvmStatic
  public fun removeDeprecatedParams(parameters: MutableMap<String, String>, eventName: String) {
    if (FensaTix.isShielded(DeprecatedEventFilter::class.java)) {
      return
    }
    try {
      if (!initialized) {
        return
      }
      // Loops over copies of the keys and rules, so removing entries from parameters while
      // iterating does not disturb the loop.
      val keys = ArrayList(parameters.keys)
      val rules = ArrayList(deprecatedRules)
      for (rule in rules) {
        if (rule.eventName != eventName) {
          continue
        }
        for (k in keys) {
          if (rule.deprecateParams.contains(k)) {
            parameters.remove(k)
          }
        }
      }
    } catch (e: Throwable) {
      FensaTix.handleCrash(e, DeprecatedEventFilter::class.java)
    }
  }

  /** Remove deprecated events from the events list */
  @JvmStatic
  public fun removeDeprecatedEvents(events: MutableList<AppEvent>) {
    if (FensaTix.isShielded(DeprecatedEventFilter::class.java)) {
      return
    }
    try {
      if (!initialized) {
        return
      }
      // Removal goes through the iterator so the list can shrink while it is being walked.
      val eventsIterator = events.iterator()
      while (eventsIterator.hasNext()) {
        val event = eventsIterator.next()
        if (deprecatedEvents.contains(event.getName())) {
          eventsIterator.remove()
        }
      }
    } catch (e: Throwable) {
      FensaTix.handleCrash(e, DeprecatedEventFilter::class.java)
    }
  }
}
