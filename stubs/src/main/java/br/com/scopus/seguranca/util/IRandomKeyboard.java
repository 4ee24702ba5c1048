package br.com.scopus.seguranca.util;

/**
 * Stand-in for the outside Scopus security library (br.com.scopus.seguranca.util.IRandomKeyboard):
 * a virtual keyboard whose digit layout is drawn at random.
 */
public interface IRandomKeyboard {

    /**
     * @return the ten digits 0-9 in a freshly shuffled order.
     */
    int[] getKeyboard();
}
