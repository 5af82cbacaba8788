// Small working replacement of Connect SDK's ServiceCommandError, written from its callers.
package com.connectsdk.service.command;

/** Why a discovery search could not run. */
public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
