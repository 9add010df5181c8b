/*
 * Stores a request as a Realm record, with its project, user, request and response identifiers and
 * a solved flag with its time. Most item accessors pass straight through to the linked beat, so
 * the beat must be set before they are called. Equality and hashing rest only on the primary-key
 * id, and the timestamps and hash come from the shared hashed-entity contract.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class ActionRequest extends RealmObject implements IBaseHashedEntity, IBeatComponent {

    @PrimaryKey
    protected long id;

    protected Date updatedAt;

    protected Date createdAt;

    protected String hash;

    private Beat beat;

    /**
     * Delegates to the linked beat; if no beat is set, getBeat returns null and this call throws a
     * NullPointerException, as do the other pass-through accessors below.
     */
    @Override
    public BeatAction getAction() {
        return getBeat().getAction();
    }

    @Override
    public Long getItemId() {return getBeat().getItemId();}

    @Override
    public String getItemType() {
        return getBeat().getItemType();
    }

    @Override
    public BeatContents getContent() {
        return getBeat().getContent();
    }

    @Override
    public boolean isItemArchived() { return getBeat().isItemArchived(); }

    @Override
    public Beat getBeat() {
        return beat;
    }

    public void setBeat(Beat beat) {
        this.beat = beat;
    }

    /**
     * Kept separately from the beat link: setBeat does not update beatId, and setBeatId does not
     * change the link, so callers must keep the two in step themselves.
     */
    private long beatId;

    public long getBeatId() {
        return beatId;
    }

    public void setBeatId(long beatId) {
        this.beatId = beatId;
    }

    /**
     * projectId, requestId, userId and responseId are boxed Longs, so each can be null when
     * absent, unlike the primitive beatId, which defaults to 0.
     */
    private Long projectId;

    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    private Long requestId;

    public Long getRequestId() {
        return requestId;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }

    private Long userId;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    private String requestString;

    public String getRequestString() {
        return requestString;
    }

    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }

    private String requestType;

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    private Long responseId;

    public Long getResponseId() {
        return responseId;
    }

    public void setResponseId(Long responseId) {
        this.responseId = responseId;
    }

    private String responseType;

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    /**
     * solved and solvedAt are independent fields; setSolved does not stamp solvedAt, so callers
     * must set the time separately.
     */
    private boolean solved;

    public boolean isSolved() {
        return solved;
    }

    public void setSolved(boolean solved) {
        this.solved = solved;
    }

    private Date solvedAt;

    public Date getSolvedAt() {
        return solvedAt;
    }

    public void setSolvedAt(Date solvedAt) {
        this.solvedAt = solvedAt;
    }

    @Override
    public Long getUserId() {
        return userId;
    }


    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public ActionRequest() {
    }

    /**
     * Two requests are equal only when their ids match, so two unsaved objects that both keep the
     * default id of 0 compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionRequest)) return false;

        ActionRequest that = (ActionRequest) o;

        return this.getId() == that.getId();
    }

    /**
     * Folds the 64-bit id into an int by XORing its high and low halves, the same way
     * Long.hashCode does, which keeps it consistent with equals. For example, id 5 gives 5, and id
     * 4294967297 (2^32 + 1) gives (2^32 + 1) XOR 1 = 2^32, which casts to the int 0.
     */
    @Override
    public int hashCode() {
        return (int) (getId() ^ (getId() >>> 32));
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String getHash() {
        return hash;
    }

    @Override
    public void setHash(String hash) {
        this.hash = hash;
    }
}
