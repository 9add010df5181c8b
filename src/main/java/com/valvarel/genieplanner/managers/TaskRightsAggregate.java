/*
 * Carries the current user's rights on one task as ten final booleans. A caller chains the
 * Builder's setters for the rights that apply, then calls build, which copies every flag into a
 * new immutable aggregate. Besides the can-rights, two flags say whether a warning should go with
 * requesting an update or with updating progress.
 */
package com.valvarel.genieplanner.managers;

/**
 * What the current user may do on one task. Built by TaskRightsManager; every right not set on the
 * builder is false.
 */
public class TaskRightsAggregate {
    public final boolean canChangeResponsible;
    public final boolean canDeleteTask;
    public final boolean canUpdateProgress;
    public final boolean canSeeEditButton;
    public final boolean canRequestProgressUpdate;
    public final boolean canAddComment;
    public final boolean canSignOff;
    public final boolean canInvitePeople;
    /**
     * The warning flags are independent of the matching rights; nothing here requires
     * canRequestProgressUpdate to be true when showWarningForRequestUpdate is.
     */
    public final boolean showWarningForRequestUpdate;
    public final boolean showWarningForUpdateProgress;

    /**
     * Private, so the Builder is the only way to create one. Each flag is copied at construction,
     * so later changes to the builder do not reach an aggregate already built.
     */
    private TaskRightsAggregate(Builder builder) {
        canChangeResponsible = builder.canChangeResponsible;
        canDeleteTask = builder.canDeleteTask;
        canUpdateProgress = builder.canUpdateProgress;
        canSeeEditButton = builder.canSeeEditButton;
        canRequestProgressUpdate = builder.canRequestProgressUpdate;
        canAddComment = builder.canAddComment;
        canSignOff = builder.canSignOff;
        canInvitePeople = builder.canInvitePeople;
        showWarningForRequestUpdate = builder.showWarningForRequestUpdate;
        showWarningForUpdateProgress = builder.showWarningForUpdateProgress;
    }

    public static class Builder {
        private boolean canChangeResponsible;
        private boolean canDeleteTask;
        private boolean canUpdateProgress;
        private boolean canSeeEditButton;
        private boolean canRequestProgressUpdate;
        private boolean canAddComment;
        private boolean canSignOff;
        private boolean canInvitePeople;
        private boolean showWarningForRequestUpdate;
        private boolean showWarningForUpdateProgress;

        /**
         * Each setter returns the same builder for chaining, and calling one twice keeps the last
         * value: canDeleteTask(true).canDeleteTask(false) builds with canDeleteTask false.
         */
        public Builder canChangeResponsible(boolean value) {
            canChangeResponsible = value;
            return this;
        }

        public Builder canDeleteTask(boolean value) {
            canDeleteTask = value;
            return this;
        }

        public Builder canUpdateProgress(boolean value) {
            canUpdateProgress = value;
            return this;
        }

        public Builder canSeeEditButton(boolean value) {
            canSeeEditButton = value;
            return this;
        }

        public Builder canRequestProgressUpdate(boolean value) {
            canRequestProgressUpdate = value;
            return this;
        }

        public Builder canAddComment(boolean value) {
            canAddComment = value;
            return this;
        }

        public Builder canSignOff(boolean value) {
            canSignOff = value;
            return this;
        }

        public Builder canInvitePeople(boolean value) {
            canInvitePeople = value;
            return this;
        }

        public Builder showWarningForRequestUpdate(boolean value) {
            showWarningForRequestUpdate = value;
            return this;
        }

        public Builder showWarningForUpdateProgress(boolean value) {
            showWarningForUpdateProgress = value;
            return this;
        }

        /**
         * Each call makes a new aggregate from the builder's current flags, so one builder can
         * produce several aggregates that differ.
         */
        public TaskRightsAggregate build() {
            return new TaskRightsAggregate(this);
        }
    }
}
