/*
 * Orders movement types by a fixed rank for the codes A, RC, RB, RL, NC, NT, NB, NL and RT, in
 * that order. Ranks are one-digit strings compared as text, which keeps them in numeric order. Any
 * other code is compared by its own text, so one starting with a letter sorts after every ranked
 * code.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.util;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class TipoMovimentoOrdemLegadoComparator implements Comparator<TipoMovimento> {

    private Map<String, String> ordemLegado;

    public TipoMovimentoOrdemLegadoComparator() {
        
        ordemLegado = new HashMap<String, String>();
        
        ordemLegado.put("A", "1");
        ordemLegado.put("RC", "2");
        ordemLegado.put("RB", "3");
        ordemLegado.put("RL", "4");
        ordemLegado.put("NC", "5");
        ordemLegado.put("NT", "6");
        ordemLegado.put("NB", "7");
        ordemLegado.put("NL", "8");
        ordemLegado.put("RT", "9");
    }

    @Override
    public int compare(TipoMovimento o1, TipoMovimento o2) {
        String v1 = o1.getCodigo();
        String v2 = o2.getCodigo();
        
        if(ordemLegado.containsKey(o1.getCodigo())) {
            v1 = ordemLegado.get(o1.getCodigo());
        }
        
        if(ordemLegado.containsKey(o2.getCodigo())) {
            v2 = ordemLegado.get(o2.getCodigo());
        }
        return v1.compareTo(v2);
    }

}
