package br.com.scopus.seguranca.util;

import java.security.SecureRandom;

/**
 * Stand-in for the outside Scopus security library (br.com.scopus.seguranca.util.RandomKeyboardBuilder):
 * hands out a random keyboard that shuffles the digits 0-9 (Fisher-Yates, SecureRandom) on each call.
 */
public final class RandomKeyboardBuilder {

    private static final SecureRandom RANDOM = new SecureRandom();

    private static final IRandomKeyboard INSTANCE = new IRandomKeyboard() {
        public int[] getKeyboard() {
            int[] keys = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
            for (int i = keys.length - 1; i > 0; i--) {
                int j = RANDOM.nextInt(i + 1);
                int t = keys[i];
                keys[i] = keys[j];
                keys[j] = t;
            }
            return keys;
        }
    };

    private RandomKeyboardBuilder() {
    }

    public static IRandomKeyboard getInstance() {
        return INSTANCE;
    }
}
