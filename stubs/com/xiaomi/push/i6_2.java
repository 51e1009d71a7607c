/* Replacement for the push SDK's message meta data (the push SDK is not served). */
package com.xiaomi.push;

import java.util.Map;

public class i6_2 {
    /** Message id. */
    public String a;
    /** Message type. */
    public long a_7;
    /** Extra key/value pairs. */
    public Map<String, String> a_10;
}
