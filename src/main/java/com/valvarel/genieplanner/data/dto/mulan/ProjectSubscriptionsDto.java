/*
 * Wraps the JSON project_subscriptions array as ProjectSubscription entities behind the shared
 * list interface; entities has no initializer, so it stays null until set.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.ProjectSubscription;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectSubscriptionsDto implements IMulanDto<ProjectSubscription> {
    @SerializedName("project_subscriptions")
    public List<ProjectSubscription> entities;

    @Override
    public List<ProjectSubscription> getEntities() {
        return entities;
    }
}
