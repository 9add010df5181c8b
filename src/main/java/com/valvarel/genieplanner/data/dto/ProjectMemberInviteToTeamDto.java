/*
 * Request body that nests an InvitationDto under the field user.
 */
package com.valvarel.genieplanner.data.dto;

public class ProjectMemberInviteToTeamDto {
    public InvitationDto user;

    public ProjectMemberInviteToTeamDto(InvitationDto invitationDto) {
       this.user = invitationDto;
    }
}
