/*
 * Checks that a null JSONObject reads as an empty string rather than throwing.
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonParserTest {
    @Test
    public void readsAnAnswerThatIsNoJsonAsEmpty() {
        assertEquals("", JsonParser.getString(null, "respCode"));
    }
}
