/*
 * Wraps the JSON subscriptions array as Subscription entities behind the shared list interface;
 * entities has no initializer, so it stays null until set.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Subscription;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionsDto implements IMulanDto<Subscription> {
    @SerializedName("subscriptions")
    public List<Subscription> entities;

    @Override
    public List<Subscription> getEntities() {
        return entities;
    }
}
