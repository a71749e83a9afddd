/*
 * Converts PFCKChoice to and from a JSON object with the keys hint, bodyAnswer, assess and
 * choiceId. fromJson accepts the keys in any order, skips unknown ones, and throws both for an
 * explicit null and for a key that never appears. toJson writes all four keys in a fixed order and
 * refuses a null value.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PFCKChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<PFCKChoice>() {
    /**
     * selectName returns the index in this list: 0 hint, 1 bodyAnswer, 2 assess, 3 choiceId.
     * Reordering the list without changing the when branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hint", "bodyAnswer", "assess", "choiceId")
    /**
     * One String adapter serves both hint and bodyAnswer.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "hint")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "assess")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "choiceId")

    override fun fromJson(reader: JsonReader): PFCKChoice {
        var hint: String? = null
        var bodyAnswer: String? = null
        var assess: Boolean? = null
        var choiceId: Int? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away through unexpectedNull rather than
                // leaving the local null.
                0 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
                1 -> bodyAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyAnswer", "bodyAnswer", reader)
                2 -> assess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assess", "assess", reader)
                3 -> choiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceId", "choiceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each local that was never set fails through missingProperty. For example,
        // {"hint":"a","bodyAnswer":"b","assess":true} has no choiceId, so it throws for choiceId.
        return PFCKChoice(
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            bodyAnswer = bodyAnswer ?: throw Util.missingProperty("bodyAnswer", "bodyAnswer", reader),
            assess = assess ?: throw Util.missingProperty("assess", "assess", reader),
            choiceId = choiceId ?: throw Util.missingProperty("choiceId", "choiceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PFCKChoice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.name("bodyAnswer")
        stringAdapter.toJson(writer, value.bodyAnswer)
        writer.name("assess")
        booleanAdapter.toJson(writer, value.assess)
        writer.name("choiceId")
        intAdapter.toJson(writer, value.choiceId)
        writer.endObject()
    }
}
