/*
 * Reads the steps array from a bundled JSON asset and converts it into PersonalizationStep objects
 * with Gson, shared through a lazily created singleton. Any exception is logged and yields an
 * empty list.
 */
package app.personalization2

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import org.json.JSONObject

class PersonalizationLoader {

    fun loadPersonalizationSteps(context: Context): List<PersonalizationStep> {
        val steps = mutableListOf<PersonalizationStep>()
        try {
            val inputStream = context.assets.open("json/personalization_data.json")
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            // org.json only extracts steps; the array is re-serialized so Gson can map it.
            JSONObject(jsonString).getJSONArray("steps").let { stepsArray ->
                val type = object : TypeToken<List<PersonalizationStep>>() {}.type
                return Gson().fromJson(stepsArray.toString(), type)
            }
        } catch (e: Exception) {
            Log.i("stackTrace", e.message.toString())
        }
        return steps
    }

    companion object {
        @Volatile private var INSTANCE: PersonalizationLoader? = null

        fun getInstance(): PersonalizationLoader {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: PersonalizationLoader().also { INSTANCE = it }
            }
        }
    }
}
