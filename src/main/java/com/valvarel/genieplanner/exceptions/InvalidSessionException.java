/*
 * A runtime exception whose message is always one fixed text.
 */
package com.valvarel.genieplanner.exceptions;

public class InvalidSessionException extends RuntimeException {

    @Override
    public String getMessage() {
        return "Invalid Session exception";
    }

}
