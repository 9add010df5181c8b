/*
 * Writes doubles as decimals cut to two places with ROUND_FLOOR, which rounds toward negative
 * infinity: 3.14159 becomes 3.14, while -3.141 becomes -3.15.
 */
package com.valvarel.genieplanner.network.parsers;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DoubleJsonSerializer implements JsonSerializer<Double> {

    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        BigDecimal fullValue = BigDecimal.valueOf(src);
        BigDecimal valueWeNeed = fullValue.setScale(2, BigDecimal.ROUND_FLOOR);
        return new JsonPrimitive(valueWeNeed);
    }
}
