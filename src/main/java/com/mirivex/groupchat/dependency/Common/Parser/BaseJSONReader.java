package com.mirivex.groupchat.dependency.Common.Parser;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseJSONReader<T> {

	/**
	 * Advances the JSON stream to the next token of the given type.
	 * 
	 * @param reader
	 *            the JsonReader
	 * @param jsonToken
	 *            the token type to search for
	 * @return true if token was found. false otherwise.
	 * @throws IOException
	 *             if the JSON stream is malformed or a network or file error
	 *             occurs.
	 */
	protected boolean findNextTokenType(JsonReader reader, JsonToken jsonToken)
			throws IOException {
		// The search is depth-first over the rest of the document: containers are entered and left
		// on the way, so a match may lie deeper than, or outside, the starting container. A
		// matching token is only peeked, not consumed.
		for (JsonToken token = reader.peek(); token != JsonToken.END_DOCUMENT; token = reader
				.peek()) {
			if (token == jsonToken) {
				return true;
			}
			consume(reader, token);
		}
		return false;
	}

	/**
	 * Consumes the current token: enters or leaves objects and arrays, skips
	 * any other value.
	 * 
	 * @param reader
	 *            the JsonReader
	 * @param current
	 *            the current token type
	 * @throws IOException
	 *             if the JSON stream is malformed or a network or file error
	 *             occurs.
	 */
	protected void consume(JsonReader reader, JsonToken current)
			throws IOException {
		switch (current) {
		case BEGIN_OBJECT:
			reader.beginObject();
			break;
		case END_OBJECT:
			reader.endObject();
			break;
		case BEGIN_ARRAY:
			reader.beginArray();
			break;
		case END_ARRAY:
			reader.endArray();
			break;
		default:
			reader.skipValue();
			break;
		}
		return;
	}

	/**
	 * Used to read JSON stream in to appropriate data objects
	 * 
	 * @param inputStream
	 *            the JSON stream to read
	 * @throws Exception
	 *             if reading fails
	 */
	public abstract void readJsonStream(InputStream inputStream)
			throws Exception;

	/**
	 * Returns the data
	 * 
	 * @return the data read from the stream
	 */
	public abstract T getData();

	/**
	 * Advances the JSON stream to the array with the given name.
	 * 
	 * @param reader
	 *            the JsonReader
	 * @param name
	 *            the name of the array to look for
	 * @return true if the array was found, false otherwise.
	 * @throws IOException
	 *             if the JSON stream is malformed or a network or file error
	 *             occurs.
	 */
	protected boolean findArray(JsonReader reader, String name)
			throws IOException {
		while (findNextTokenType(reader, JsonToken.NAME)) {
			String entryName = reader.nextName();
			// Names are compared case-sensitively. On true the reader sits before BEGIN_ARRAY, so
			// the caller must call beginArray. A same-named entry of another type is not an error:
			// the next search step consumes its value and keeps looking.
			if (entryName.equals(name) && reader.peek() == JsonToken.BEGIN_ARRAY) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Advances the JSON stream to the object with the given name.
	 * 
	 * @param reader
	 *            the JsonReader
	 * @param name
	 *            the name of the object to look for
	 * @return true if the object was found, false otherwise.
	 * @throws IOException
	 *             if the JSON stream is malformed or a network or file error
	 *             occurs.
	 */
	protected boolean findObject(JsonReader reader, String name)
			throws IOException {
		while (findNextTokenType(reader, JsonToken.NAME)) {
			String entryName = reader.nextName();
			// Same contract as findArray, but the value must start an object.
			if (entryName.equals(name) && reader.peek() == JsonToken.BEGIN_OBJECT) {
				return true;
			}
		}
		return false;
	}
}
