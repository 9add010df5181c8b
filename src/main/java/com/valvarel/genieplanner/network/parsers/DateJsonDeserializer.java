/*
 * Reads dates sent as seconds since the Unix epoch: the number is cast to long before being
 * multiplied by 1000, so fractions are dropped, e.g. 1.5 becomes 1000 ms.
 */
package com.valvarel.genieplanner.network.parsers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;

public class DateJsonDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null) {
            return null;
        }
        return new Date((long) json.getAsDouble() * 1000L);
    }
}
