package com.prinenia.prinenia;

import com.prinenia.prinenia.Captcha.AlphaNumericTextGenerator;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertTrue;

public class AlphaNumericTextGeneratorTest {

    @Test
    public void mainPrintsRandomAlphanumericText() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            AlphaNumericTextGenerator.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = printed.toString().trim();
        assertTrue(text, text.matches("Generated random alpha numeric text : [0-9a-v]+"));
    }
}
