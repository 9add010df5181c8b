/*
 * Presents an error to the user in some UI form.
 */
package com.valvarel.genieplanner.ui.errorhandler;

public interface IErrorHandler {
    void displayError(Throwable error);
}
