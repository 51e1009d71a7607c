/* Replacement for one of the push SDK's message bodies (the push SDK is not served). */
package com.xiaomi.push;

public class m6_2 extends b7_2 {
}
