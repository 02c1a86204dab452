/*
 * Checks that c (empty), signature and signMethod are dropped and a, b sorted. The signed string
 * is then "a=1&b=2&" plus md5("key").
 */
package com.MivoNix.CangwuThunderboltFighter.sdk;

import static org.junit.Assert.assertEquals;

import java.util.Map;
import org.junit.Test;

public class VivoSignUtilsTest {
    @Test
    public void signsSortedNonEmptyParamsWithoutSignatureFields() {
        Map<String, String> params = Map.of("b", "2", "a", "1", "c", "", "signature", "x", "signMethod", "MD5");
        assertEquals("885334e2c7832f5641612d28f75a0fba", VivoSignUtils.getVivoSign(params, "key"));
    }
}
