/*
 * Checks that DateJsonDeserializer reads a JSON number as seconds since the epoch, so 1766000000
 * must equal a Date of 1766000000000 milliseconds.
 */
package com.valvarel.genieplanner.network.parsers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;

public class DateJsonDeserializerTest {

    @Test
    public void readsSecondsSinceEpoch() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateJsonDeserializer()).create();
        assertEquals(new Date(1766000000000L), gson.fromJson("1766000000", Date.class));
    }
}
