/*
 * Hands out column CSS classes in rotation from a comma-separated list, with each entry trimmed. A
 * null list leaves the array empty, so hasNext stays false.
 */
package br.com.elnoza.web.aq.view.components.app.UIDetailDataTable;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.myfaces.util.ArrayUtils;
import org.apache.myfaces.util.StringUtils;

/**
 * Percorre em ciclo as classes CSS de coluna ("a,b,c"); reset volta à primeira, antes de cada linha.
 */
public class StyleIterator implements Iterator {

    private String[] _style = null;

    private int _idx = 0;

    public StyleIterator(String styles) {
        if (styles == null) {
            _style = ArrayUtils.EMPTY_STRING_ARRAY;
        } else {
            _style = StringUtils.trim(StringUtils.splitShortString(styles, ','));
        }
    }

    /**
     * Stays true as long as one style exists, so the iteration never ends by itself and callers
     * must stop it.
     */
    public boolean hasNext() {
        return _style.length > 0;
    }

    public Object next() {
        if (hasNext()) {
            // With "odd, even", successive calls return odd, even, odd.
            return _style[_idx++ % _style.length];
        }
        throw new NoSuchElementException("no style defined");
    }

    public void remove() {
        throw new UnsupportedOperationException("remove is not supported");
    }

    public void reset() {
        _idx = 0;
    }
}
