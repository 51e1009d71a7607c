/*
 * Replacement for the Xiaomi push SDK's command result, which no registry serves: the command's
 * name and result code.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
    private final String command;
    private final long resultCode;

    public MiPushCommandMessage(String command, long resultCode) {
        this.command = command;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}";
    }
}
