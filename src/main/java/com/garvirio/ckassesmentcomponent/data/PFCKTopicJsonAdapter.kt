/*
 * Converts PFCKTopic to and from a JSON object with the keys PFCKQuestion, _id and name. Parsing
 * recurses through the question adapter and then the choice adapter, so one malformed choice
 * anywhere fails the whole topic. Keys may come in any order, and unknown keys are skipped. Nulls
 * and absent keys throw, and toJson writes the three keys in a fixed order.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PFCKTopicJsonAdapter(moshi: Moshi) : JsonAdapter<PFCKTopic>() {
    /**
     * Indices 0, 1 and 2 map to PFCKQuestion, _id and name in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PFCKQuestion", "_id", "name")
    private val listOfPFCKQuestionAdapter: JsonAdapter<List<PFCKQuestion>> = moshi.adapter<List<PFCKQuestion>>(Types.newParameterizedType(List::class.java, PFCKQuestion::class.java), emptySet(), "PFCKQuestion")
    /**
     * One String adapter serves both _id and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "_id")

    override fun fromJson(reader: JsonReader): PFCKTopic {
        var questions: List<PFCKQuestion>? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key PFCKQuestion holds an array, which is read into a List of
                // PFCKQuestion.
                0 -> questions = listOfPFCKQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PFCKQuestion", "PFCKQuestion", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"PFCKQuestion":[],"_id":"x"} yields no name, so it throws missingProperty
        // for name. The same input with a name added gives a topic with no questions.
        return PFCKTopic(
            PFCKQuestion = questions ?: throw Util.missingProperty("PFCKQuestion", "PFCKQuestion", reader),
            _id = id ?: throw Util.missingProperty("_id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PFCKTopic?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PFCKQuestion")
        listOfPFCKQuestionAdapter.toJson(writer, value.PFCKQuestion)
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
