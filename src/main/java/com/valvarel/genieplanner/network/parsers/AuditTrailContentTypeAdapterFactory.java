/*
 * Adjusts how Gson reads BeatContents. Before the default adapter maps the JSON tree, the
 * "changed" and "changes" members arrive as strings holding JSON text and are parsed into JSON
 * objects in place. Writing is left unchanged.
 */
package com.valvarel.genieplanner.network.parsers;

import com.valvarel.genieplanner.data.entities.BeatContents;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public class AuditTrailContentTypeAdapterFactory extends CustomizedTypeAdapterFactory<BeatContents> {

    public AuditTrailContentTypeAdapterFactory() {
        super(BeatContents.class);
    }

    @Override
    protected void beforeWrite(BeatContents beat, JsonElement dependentTreeElement, Gson gson) {
    }

    @Override
    protected void afterRead(JsonElement dependentElement, Gson gson) throws IOException {
        TypeAdapter<JsonObject> adapter = gson.getAdapter(JsonObject.class);
        JsonObject dependentObject = dependentElement.getAsJsonObject();

        JsonElement jsonElement;

        // Absent members and JSON null are skipped, and getAsString expects a primitive. If the
        // text is the literal string "null", the member is removed so the field keeps its default.
        // For example, "changed": "{\"a\":1}" becomes "changed": {"a":1}.
        if (dependentObject.has("changed") && !dependentObject.get("changed").isJsonNull()) {
            jsonElement = dependentObject.get("changed");
            String changedJson = jsonElement.getAsString();

            if (!"null".equals(changedJson)) {
                JsonObject changedObject = adapter.fromJson(changedJson);
                dependentObject.add("changed", changedObject);
            } else {
                dependentObject.remove("changed");
            }
        }

        if (dependentObject.has("changes") && !dependentObject.get("changes").isJsonNull()) {
            jsonElement = dependentObject.get("changes");
            String changesJson = jsonElement.getAsString();

            if (!"null".equals(changesJson)) {
                JsonObject changesObject = adapter.fromJson(changesJson);
                dependentObject.add("changes", changesObject);
            } else {
                dependentObject.remove("changes");
            }
        }
    }
}
