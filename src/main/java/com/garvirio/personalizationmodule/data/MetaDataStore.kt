package com.garvirio.personalizationmodule.data

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvirio.personalizationmodule.data.model.PersonalizationStep

/**
 * -- This object is used to Save and Retrieve List of meta data Information --
 */
class MetaDataStore private constructor() {

    /**
     * Parsing from Json to Object using Type.
     * Gson library is used
     */
    class AnalyticsMetaDataType : TypeToken<Map<String, String>>()
    /**
     * With nothing stored, getString returns an empty string, and Gson parses it to null, which is
     * returned as no map.
     */
    fun getAnalyticsMetaData(context: Context): MutableMap<String, String>? {
        return Gson().fromJson(
            context.getSharedPreferences(
                "personalization Preference",
                Context.MODE_PRIVATE
            ).getString("analytics metadata shared preference", ""),
            AnalyticsMetaDataType().type
        )
    }

    /**
     * apply() writes to disk asynchronously. An immediate read through the same preferences object
     * still sees the new value.
     */
    fun saveAnalyticsMetaData(context: Context, metaData: Map<String, String>) {
        context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
            .edit().apply {
                putString(
                    "analytics metadata shared preference",
                    Gson().toJson(metaData)
                )
            }.apply()
    }

    /**
     * Parsing from Json to Object using Type.
     * Gson library is used
     */
    class AuthMetaDataType : TypeToken<Map<String, Any?>>()
    /**
     * Like the analytics read, nothing stored (or a stored null map) gives no map.
     */
    fun getAuth0MetaData(context: Context): MutableMap<String, Any?>? {
        return Gson().fromJson(
            context.getSharedPreferences(
                "personalization Preference",
                Context.MODE_PRIVATE
            ).getString("auth metadata shared preference", ""),
            AuthMetaDataType().type
        )
    }

    /**
     * A null map is stored as the JSON text "null", not as an absent key.
     */
    fun saveAuth0MetaData(context: Context, metaData: Map<String, Any?>?) {
        context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
            .edit().apply {
                putString(
                    "auth metadata shared preference",
                    Gson().toJson(metaData)
                )
            }.apply()
    }

    /**
     * Parsing from Json to Object using Type.
     * Gson library is used
     */
    class UserMetaDataType : TypeToken<Map<String, Any?>>()
    /**
     * Numbers inside Any? values come back from Gson as Double, not as the types that were saved.
     */
    fun getUserMetaData(context: Context): MutableMap<String, Any?>? {
        return Gson().fromJson(
            context.getSharedPreferences(
                "personalization Preference",
                Context.MODE_PRIVATE
            ).getString("metadata shared preference", ""),
            UserMetaDataType().type
        )
    }

    fun saveUserMetaData(context: Context, metaData: Map<String, Any?>?) {
        context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
            .edit().apply {
                putString(
                    "metadata shared preference",
                    Gson().toJson(metaData)
                )
            }.apply()
    }

    /**
     * Parsing from Json to Object using Type.
     * Gson library is used
     */
    class PendoMetaDataType : TypeToken<Map<String, String>>()
    fun getPendoMetaData(context: Context): MutableMap<String, String>? {
        return Gson().fromJson(
            context.getSharedPreferences(
                "personalization Preference",
                Context.MODE_PRIVATE
            ).getString("pendo metadata shared preference", ""),
            PendoMetaDataType().type
        )
    }

    fun savePendoMetaData(context: Context, metaData: Map<String, String>) {
        context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
            .edit().apply {
                putString(
                    "pendo metadata shared preference",
                    Gson().toJson(metaData)
                )
            }.apply()
    }

    /**
     * Returns a new, empty LiveData on every call, and the context is not used.
     */
    fun getPersonalizationSteps(context: Context): LiveData<List<PersonalizationStep>> = MutableLiveData()


    /**
     * SINGLETON
     */
    companion object {
        @Volatile
        private var instance: MetaDataStore? = null
        // Lazy singleton using the same double-checked pattern. The instance holds no state, since
        // every method reads or writes through the passed context.
        fun getInstance(): MetaDataStore {
            return instance ?: synchronized(this)
            {
                instance ?: MetaDataStore().also { instance = it }
            }
        }
    }
}
