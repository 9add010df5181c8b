/*
 * Base class for Gson factories that edit the JSON tree of one exact class around Gson's default
 * handling. create returns an adapter only when the requested raw type equals the configured
 * class, so subclasses and other types fall through to other factories. The adapter turns values
 * into a JsonElement tree through the delegate and lets beforeWrite or afterRead edit that tree.
 * It then writes the tree out or maps it back to the object.
 */
package com.valvarel.genieplanner.network.parsers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class CustomizedTypeAdapterFactory<C> implements TypeAdapterFactory {
    private final Class<C> customizedClass;

    public CustomizedTypeAdapterFactory(Class<C> customizedClass) {
        this.customizedClass = customizedClass;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so Gson asks the next
        // factory.
        return type.getRawType() == customizedClass ? (TypeAdapter<T>) customizeMyClassAdapter(gson, (TypeToken<C>) type) : null;
    }

    private TypeAdapter<C> customizeMyClassAdapter(Gson gson, TypeToken<C> type) {
        // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
        // otherwise have chosen, and reading or writing never loops back into this adapter.
        final TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                JsonElement tree = delegate.toJsonTree(value);

                beforeWrite(value, tree, gson);

                elementAdapter.write(out, tree);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                // The whole value is read into a tree first, so afterRead can change it before
                // fromJsonTree maps it.
                JsonElement tree = elementAdapter.read(in);

                afterRead(tree, gson);

                return delegate.fromJsonTree(tree);
            }
        };
    }

    /**
     * Override this to modify {@code dependentTreeElement} before it is written.
     */
    protected void beforeWrite(C beat, JsonElement dependentTreeElement, Gson gson) throws IOException {
    }

    /**
     * Override this to modify {@code dependentTreeElement} after it is read.
     */
    protected void afterRead(JsonElement dependentTreeElement, Gson gson) throws IOException {
    }
}
