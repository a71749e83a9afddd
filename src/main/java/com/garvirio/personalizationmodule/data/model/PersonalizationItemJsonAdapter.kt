/*
 * Converts PersonalizationItem to and from JSON with Moshi. fromJson reads the object's fields by
 * name into locals, checks them, then builds the item. toJson writes the four fields in a fixed
 * order. The three delegate adapters are looked up from the Moshi instance once, at construction,
 * and reused on every call.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersonalizationItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<PersonalizationItem>() {
  /**
   * Indices 0–3 of these names select the branches of the when in fromJson, so reordering them
   * would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "order", "value", "visibleWhen")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "visibleWhen")

  public override fun fromJson(reader: JsonReader): PersonalizationItem {
    // Locals start as null so that, after the loop, a required field still at null means its key
    // was absent. A repeated key keeps its last value.
    var title: String? = null
    var order: Int? = null
    var value_: String? = null
    var visibleWhen: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A title, order or value that is present but JSON null throws at once. visibleWhen
        // instead accepts null.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        3 -> visibleWhen = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing title, order or value throws missingProperty. A missing visibleWhen simply stays
    // null.
    return PersonalizationItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        visibleWhen = visibleWhen
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PersonalizationItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("visibleWhen")
    // A null visibleWhen goes through the nullable adapter, so it is written as a JSON null and
    // does not fail.
    nullableStringAdapter.toJson(writer, value_.visibleWhen)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PersonalizationItem").append(')') }
}
