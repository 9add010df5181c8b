/*
 * Declares a getter and setter pair, prefixed realmGet$ and realmSet$, for each stored field of an
 * action request: identifiers of the request, its response, user, project and beat, the request
 * text and hash, a solved flag, and creation, update and solved timestamps. The beat is held both
 * as a primitive beatId and as a Beat object, while requestId, responseId, userId and projectId
 * are boxed Longs that can hold null.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Beat;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_ActionRequestRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$requestType();
    public void realmSet$requestType(String value);
    public Long realmGet$requestId();
    public void realmSet$requestId(Long value);
    public String realmGet$responseType();
    public void realmSet$responseType(String value);
    public Long realmGet$responseId();
    public void realmSet$responseId(Long value);
    public String realmGet$requestString();
    public void realmSet$requestString(String value);
    public Long realmGet$userId();
    public void realmSet$userId(Long value);
    public Long realmGet$projectId();
    public void realmSet$projectId(Long value);
    public long realmGet$beatId();
    public void realmSet$beatId(long value);
    public Beat realmGet$beat();
    public void realmSet$beat(Beat value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public boolean realmGet$solved();
    public void realmSet$solved(boolean value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public Date realmGet$solvedAt();
    public void realmSet$solvedAt(Date value);
}
