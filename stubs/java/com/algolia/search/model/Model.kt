/*
 * Stand-in for the Algolia search client 1.x model values (com.algolia.search.model): the names of
 * applications, keys, indices, attributes and objects, written from the app's calls.
 */
package com.algolia.search.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data class APIKey(val raw: String)

data class ApplicationID(val raw: String)

data class IndexName(val raw: String)

data class Attribute(val raw: String)

/** An object's id; in index records it is the plain string under "objectID". */
@Serializable(with = ObjectID.Companion::class)
data class ObjectID(val raw: String) {
    companion object : KSerializer<ObjectID> {
        override val descriptor = PrimitiveSerialDescriptor("ObjectID", PrimitiveKind.STRING)
        override fun serialize(encoder: Encoder, value: ObjectID) = encoder.encodeString(value.raw)
        override fun deserialize(decoder: Decoder) = ObjectID(decoder.decodeString())
    }
}
