package com.selroria.common.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Runs AppleScript through the osascript command.
 */
public class AppleScriptUtil {

    /**
     * Returns what the script printed; a non-zero exit throws with its error output.
     */
    public static String execScript(String script) throws AppleScriptException, IOException, InterruptedException {
        Process process = new ProcessBuilder("osascript", "-e", script).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String error = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new AppleScriptException(error.trim());
        }
        return output.trim();
    }
}
