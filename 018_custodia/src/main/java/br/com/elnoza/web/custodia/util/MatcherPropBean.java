/*
 * Expands [KEY] placeholders in a path string, taking CTRL from a session attribute and every
 * other key from the properties of a config bean fetched from Spring once, when the class loads.
 */
package br.com.elnoza.web.custodia.util;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import org.apache.commons.lang.StringUtils;

/**
 * The Class MatcherPropBean.
 */
public final class MatcherPropBean {

    /** The config. */
    private static PropConfig config = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");

    /**
     * Instantiates a new matcher prop bean.
     */
    private MatcherPropBean() {
        super();
    }

    /**
     * Processar string prop.
     * 
     * @param caminho String containg parametros definidos com o padrao [PARAM] ex.:
     *        C:\\logs\\[CTRL]\\certificado\\screencapture\\
     * @return the string
     */
    public static String processarStringProp(final String caminho) {
        StringBuffer resultado = new StringBuffer();
        if (caminho != null) {
            // Splits before each [ and after each ], so "a/[CTRL]/b" becomes "a/", "[CTRL]" and
            // "/b".
            String[] partes = caminho.split("(?=\\[)|(?<=\\])");
            for (String temp : partes) {
                if (temp.startsWith("[")) {
                    // Drops the first and last characters of the token, on the assumption that it
                    // ends with ].
                    String chave = temp.substring(1, temp.length() - 1);
                    String valor = null;
                    if ("CTRL".equals(chave)) {
                        valor = (String) BradescoCommonServiceFactory.getObjectManager().getSessionAttribute("custodia_session_ctrl");
                    } else {
                        valor = (String) config.getProperties().get(chave);
                    }
                    // A key with no value, or an empty one, leaves the placeholder as written, so
                    // [XYZ] stays [XYZ] in the result.
                    if (StringUtils.isEmpty(valor)) {
                        resultado.append(temp);
                    } else {
                        resultado.append(valor);
                    }
                } else {
                    resultado.append(temp);
                }
            }
        }
        // A null input yields an empty string rather than null.
        return resultado.toString();
    }

}
