/*
 * Reads holiday rows for a given date from a stored procedure and maps each row to a Feriado. The
 * procedure receives the date as its single "data" parameter, and the list keeps the row order of
 * the result.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IFeriadoDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class FeriadoDAOImpl extends SpringJDBCBase implements IFeriadoDAO{

	private static final String PROC_FERIADO = "webproprietaria.pSelTBL_BA_FERIADOS01";
	
	
	/**
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IFeriadoDAO#obterDataFeriado(java.util.Date)
	 */
	@Override
	public List<Feriado> obterDataFeriado(Date data) {
		

		List<Feriado> listaFeriado = new ArrayList<Feriado>(); 
		
		// The date is passed with no explicit SQL type, unlike the statement procedures, which
		// declare TIMESTAMP.
		SqlParameterSource entrada = new MapSqlParameterSource().addValue("data", data);
		
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_FERIADO).execute(entrada));
		
		for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();)
		{
			Map<String, Object> linha = rows.next();
			
			Feriado feriado = new Feriado();
			// Direct casts require the driver to return these columns as Date, Integer and String;
			// another type throws ClassCastException.
			feriado.setDataFeriado((Date)linha.get("DT_FERIADO"));
			feriado.setIdLocal((Integer)linha.get("ID_LOCAL"));
			feriado.setDescricaoMotivo((String)linha.get("DS_MOTIVO"));
			// ID_TIPO comes back as text and is parsed, so "2" becomes 2; text that is not a
			// number throws NumberFormatException.
			feriado.setIdTipo((Integer.valueOf((String) linha.get("ID_TIPO"))));
			
			
			
			listaFeriado.add(feriado);
		}
		return listaFeriado;
		
	}
	
}
