/*
 * Reads the holidays for one date by calling the stored procedure named in PROC_FERIADO with the
 * date as its only parameter. Each result row becomes a Feriado.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao.impl;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IFeriadoDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class FeriadoDAOImpl extends SpringJDBCBase implements IFeriadoDAO {
    
    private static final String PROC_FERIADO = "webproprietaria.pSelTBL_BA_FERIADOS01";

    @SuppressWarnings("unchecked")
    public List<Feriado> obterDataFeriado(Date data) {
        List<Feriado> listaFeriado = new ArrayList<Feriado>();

        SqlParameterSource parameters = new MapSqlParameterSource().addValue("data", data);

        // The call goes through the base class's legacy procedure helper, and obterResultado turns
        // the execution result into row maps. When no rows come back, the empty list is returned.
        List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_FERIADO).execute(parameters));

        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
            Map<String, Object> linha = rows.next();
            Feriado feriado = new Feriado();

            feriado.setDataFeriado((Date) linha.get("DT_FERIADO"));
            feriado.setIdLocal(((Integer) linha.get("ID_LOCAL")));
            feriado.setDescricaoMotivo((String) linha.get("DS_MOTIVO"));
            // ID_TIPO arrives as text and is parsed, so a null or non-numeric value throws
            // NumberFormatException. ID_LOCAL, by contrast, is cast directly to Integer.
            feriado.setIdTipo(Integer.valueOf((String)linha.get("ID_TIPO")));

            listaFeriado.add(feriado);
        }
        return listaFeriado;
    }
}
