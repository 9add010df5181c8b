/*
 * Invites an email address to a project, naming the team either by name or by id; each constructor
 * sets only one of teamName and teamId and leaves the other null.
 */
package com.valvarel.genieplanner.data.dto;

public class InvitationDto {
    Long projectId;
    String email;
    Long teamId;
    String teamName;

    public InvitationDto(long projectId, String email, String teamName) {
        this.projectId = projectId;
        this.email = email;
        this.teamName = teamName;
    }

    public InvitationDto(long projectId, String email, long teamId) {
        this.projectId = projectId;
        this.email = email;
        this.teamId = teamId;
    }
}
