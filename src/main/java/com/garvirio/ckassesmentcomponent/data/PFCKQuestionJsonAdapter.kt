/*
 * Converts PFCKQuestion to and from a JSON object holding a PFCKChoices array and a body string.
 * fromJson reads the keys in any order and skips unknown ones. It throws for an explicit null or a
 * missing key. toJson writes PFCKChoices first and then body.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PFCKQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<PFCKQuestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("PFCKChoices", "body")
    /**
     * The adapter for List<PFCKChoice> is built from a parameterized type, and each element goes
     * through the PFCKChoice adapter. If any one choice fails to parse, the whole question fails.
     */
    private val listOfPFCKChoiceAdapter: JsonAdapter<List<PFCKChoice>> = moshi.adapter<List<PFCKChoice>>(Types.newParameterizedType(List::class.java, PFCKChoice::class.java), emptySet(), "PFCKChoices")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): PFCKQuestion {
        var choices: List<PFCKChoice>? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only a null or absent array
                // is rejected.
                0 -> choices = listOfPFCKChoiceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PFCKChoices", "PFCKChoices", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"body":"Q"} throws missingProperty for PFCKChoices.
        return PFCKQuestion(
            PFCKChoices = choices ?: throw Util.missingProperty("PFCKChoices", "PFCKChoices", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PFCKQuestion?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PFCKChoices")
        listOfPFCKChoiceAdapter.toJson(writer, value.PFCKChoices)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
