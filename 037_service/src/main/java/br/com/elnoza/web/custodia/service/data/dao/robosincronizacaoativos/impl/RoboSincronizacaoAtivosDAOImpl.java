/*
 * Calls the stored procedure adm.pOrquestAtivo and keeps only its first result set. Each row's
 * SAIDA_ORQUESTRADOR column becomes one string of the returned list, in the order obterResultado
 * yields rows. An empty result set raises RoboSincronizacaoAtivosDAOException instead of returning
 * an empty list.
 */
package br.com.elnoza.web.custodia.service.data.dao.robosincronizacaoativos.impl;

import br.com.elnoza.web.custodia.service.business.exception.RoboSincronizacaoAtivosDAOException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.robosincronizacaoativos.IRoboSincronizacaoAtivosDAO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoboSincronizacaoAtivosDAOImpl extends SpringJDBCBase implements IRoboSincronizacaoAtivosDAO {

    private static final String PROC_SINCRONIZACAO_ATIVOS = "adm.pOrquestAtivo";
    
    @Override
    public List<String> sincronizarAtivos() throws RoboSincronizacaoAtivosDAOException {
        
        List<String> retorno = new ArrayList<String>();
        
        Map<String,Object> map = super.criarChamadaProcedure(PROC_SINCRONIZACAO_ATIVOS)
                                      .execute();
        
        Map<String, Object> resultado = new LinkedHashMap<String, Object>();
        
        // Narrows the output map to the entry named #result-set-1, matched case-insensitively, so
        // other result sets and out parameters never reach obterResultado.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
       
            if (entry.getKey().equalsIgnoreCase("#result-set-1")) {
                resultado.put(entry.getKey(), entry.getValue());
            }
            
        }
        
        List<Map<String, Object>> linhas = super.obterResultado(resultado);
        
        if (linhas.isEmpty()) {
            throw new RoboSincronizacaoAtivosDAOException("\r\nNão há dados para sincronizar!");
        }
        
        for (Map<String, Object> linha : linhas) {
            // The cast assumes the column holds a String, and a missing column adds null to the
            // list.
            retorno.add((String) linha.get("SAIDA_ORQUESTRADOR"));
        }
        
        return retorno;

    }

}
