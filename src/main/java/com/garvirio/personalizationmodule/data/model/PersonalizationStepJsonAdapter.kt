/*
 * Converts PersonalizationStep objects to and from JSON objects with Moshi. Reading matches each
 * key against a fixed table of fourteen names and hands the value to a typed delegate adapter. The
 * values are held in locals, and the step is built only after the object closes. Required fields
 * that are absent or explicitly null cause an exception. Writing emits the same fourteen names in
 * the same order. All delegate adapters are resolved once, from the Moshi instance given to the
 * constructor.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonalizationStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonalizationStep>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson must
     * follow this exact order: "id" is 1, "order" is 4 and "auth0EventKey" is 13.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "skipWhen",
            "id",
            "visibleWhen",
            "unlockedWhen",
            "order",
            "title",
            "placeholder",
            "isSearchable",
            "searchPlaceholder",
            "items",
            "gaEventAction",
            "gaEventKey",
            "pendoEventKey",
            "auth0EventKey",
        )

    /**
     * One instance serves skipWhen, visibleWhen and auth0EventKey. The trailing name argument only
     * labels the lookup; it does not restrict the adapter to that field.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "skipWhen",
        )

    /**
     * Shared by every required string field (id, title, placeholder and the three event keys). A
     * null result is turned into an error by the caller, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "unlockedWhen")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "order")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSearchable")

    /**
     * The adapter is requested for List<PersonalizationItem> but held as a MutableList adapter,
     * matching the type of the items property.
     */
    private val mutableListOfPersonalizationItemAdapter:
            JsonAdapter<MutableList<PersonalizationItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PersonalizationItem::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Every local starts as null, meaning "not seen yet". If a key appears twice, its later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): PersonalizationStep {
        var skipWhen: List<String>? = null
        var id: String? = null
        var visibleWhen: List<String>? = null
        var unlockedWhen: String? = null
        var order: Int? = null
        var title: String? = null
        var placeholder: String? = null
        var isSearchable: Boolean? = null
        var searchPlaceholder: String? = null
        var items: MutableList<PersonalizationItem>? = null
        var gaEventAction: String? = null
        var gaEventKey: String? = null
        var pendoEventKey: String? = null
        var auth0EventKey: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1. A matched key yields its index, and the
            // matching also consumes the name.
            when (reader.selectName(options)) {
                // Nullable fields take a JSON null as is, so explicit null and absence both leave
                // null here.
                0 -> skipWhen = nullableListOfStringAdapter.fromJson(reader)
                // For a required field, an explicit JSON null fails at once with unexpectedNull.
                // This keeps it distinct from an absent key, which fails later with
                // missingProperty.
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> visibleWhen = nullableListOfStringAdapter.fromJson(reader)
                3 -> unlockedWhen = nullableStringAdapter.fromJson(reader)
                4 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)

                5 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                6 -> placeholder = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("placeholder", "placeholder", reader)

                7 -> isSearchable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isSearchable",
                        "isSearchable",
                        reader,
                    )

                8 -> searchPlaceholder = nullableStringAdapter.fromJson(reader)
                9 -> items = mutableListOfPersonalizationItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)

                10 -> gaEventAction = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "gaEventAction",
                        "gaEventAction",
                        reader,
                    )

                11 -> gaEventKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gaEventKey", "gaEventKey", reader)

                12 -> pendoEventKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pendoEventKey",
                        "pendoEventKey",
                        reader,
                    )

                13 -> auth0EventKey = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before building, so a malformed tail fails here rather
        // than after construction.
        reader.endObject()
        // Named arguments are evaluated in the order written, so the first absent required field
        // in this list is the one reported. For example, {"id":"a","title":"t"} fails on "order",
        // not on "title" or "placeholder".
        return PersonalizationStep(
            skipWhen = skipWhen,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            visibleWhen = visibleWhen,
            unlockedWhen = unlockedWhen,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            placeholder = placeholder
                ?: throw Util.missingProperty("placeholder", "placeholder", reader),
            isSearchable = isSearchable
                ?: throw Util.missingProperty(
                    "isSearchable",
                    "isSearchable",
                    reader,
                ),
            searchPlaceholder = searchPlaceholder,
            items = items ?: throw Util.missingProperty("items", "items", reader),
            gaEventAction = gaEventAction
                ?: throw Util.missingProperty(
                    "gaEventAction",
                    "gaEventAction",
                    reader,
                ),
            gaEventKey = gaEventKey
                ?: throw Util.missingProperty("gaEventKey", "gaEventKey", reader),
            pendoEventKey = pendoEventKey
                ?: throw Util.missingProperty(
                    "pendoEventKey",
                    "pendoEventKey",
                    reader,
                ),
            auth0EventKey = auth0EventKey,
        )
    }

    /**
     * Writes the fields in the same order as the options table, nullable ones through their
     * null-tolerant delegates.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PersonalizationStep?,
    ) {
        // A null step is rejected outright; callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("skipWhen")
        nullableListOfStringAdapter.toJson(writer, value.skipWhen)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("visibleWhen")
        nullableListOfStringAdapter.toJson(writer, value.visibleWhen)
        writer.name("unlockedWhen")
        nullableStringAdapter.toJson(writer, value.unlockedWhen)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("isSearchable")
        booleanAdapter.toJson(writer, value.isSearchable)
        writer.name("searchPlaceholder")
        nullableStringAdapter.toJson(writer, value.searchPlaceholder)
        writer.name("items")
        mutableListOfPersonalizationItemAdapter.toJson(writer, value.items)
        writer.name("gaEventAction")
        stringAdapter.toJson(writer, value.gaEventAction)
        writer.name("gaEventKey")
        stringAdapter.toJson(writer, value.gaEventKey)
        writer.name("pendoEventKey")
        stringAdapter.toJson(writer, value.pendoEventKey)
        writer.name("auth0EventKey")
        nullableListOfStringAdapter.toJson(writer, value.auth0EventKey)
        writer.endObject()
    }

    /**
     * Gives a fixed label that names the target type, which helps when debugging adapter lookups.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("PersonalizationStep").append(')')
        }
}
