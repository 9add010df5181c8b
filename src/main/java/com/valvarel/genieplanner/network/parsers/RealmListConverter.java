/*
 * Converts Realm lists to and from JSON arrays, handing each element to the Gson context so every
 * element uses the handling registered for its own type.
 */
package com.valvarel.genieplanner.network.parsers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class RealmListConverter implements JsonSerializer<RealmList<? extends RealmObject>>,
        JsonDeserializer<RealmList<? extends RealmObject>> {

    @Override
    public JsonElement serialize(RealmList<? extends RealmObject> src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        final JsonArray ja = new JsonArray();
        // Elements are serialized one at a time in list order; an empty list gives an empty array.
        for (RealmObject obj : src) {
            ja.add(context.serialize(obj));
        }
        return ja;
    }

    @Override
    public RealmList<? extends RealmObject> deserialize(JsonElement json, Type typeOfT,
                                                        JsonDeserializationContext context) throws JsonParseException {
        final RealmList<RealmObject> list = new RealmList<>();
        // The element type comes from the declared generic argument, so a field declared as
        // RealmList<X> yields X, and a raw RealmList falls back to RealmObject. getAsJsonArray
        // throws if the JSON is not an array.
        final Type elementType = typeOfT instanceof ParameterizedType
                ? ((ParameterizedType) typeOfT).getActualTypeArguments()[0] : RealmObject.class;
        for (JsonElement el : json.getAsJsonArray()) {
            list.add(context.deserialize(el, elementType));
        }
        return list;
    }
}
