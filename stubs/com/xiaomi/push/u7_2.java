/*
 * Replacement for the output settings of the transliteration that mc.Transliterator does: the
 * letter case (b) and the tone marks (c). Readings come lower case without tone marks.
 */
package com.xiaomi.push;

public class u7_2 {
    public Object b;
    public Object c;
}
