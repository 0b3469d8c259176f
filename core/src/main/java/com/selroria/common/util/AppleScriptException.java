package com.selroria.common.util;

/**
 * Thrown when an AppleScript fails to run.
 */
public class AppleScriptException extends Exception {
    private static final long serialVersionUID = 1L;

    public AppleScriptException(String message) {
        super(message);
    }
}
