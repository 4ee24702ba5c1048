/*
 * Loads the co-holders of a fund shareholder from a legacy stored procedure keyed by the
 * shareholder's external id. Their names are stored on the Cotista passed in, which is also the
 * object returned.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Coinvestidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.ICotistaDAO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class CotistaDAOImpl extends SpringJDBCBase implements ICotistaDAO {

	/** PROC_CO_TITULAR_COTISTA. */
	private static final String PROC_CO_TITULAR_COTISTA = "webproprietaria.PSelDetalheCotistaCotitular01 ";
	

	@Override
	public Cotista obterCoTitularCotista(Cotista cotista) {

		SqlParameterSource entrada = new MapSqlParameterSource().addValue("cd_cotista",
				cotista.getIdCotistaExterno());

		List<Map<String, Object>> resultado = this.obterResultado(this.criarChamadaProcedureLegado(PROC_CO_TITULAR_COTISTA)
				.execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		// The list is replaced before rows are read, so earlier co-investors are discarded, and an
		// empty result leaves an empty list rather than null.
		cotista.setListaCoinvestores(new ArrayList<Coinvestidor>());

		while (rows.hasNext()) {

			Map<String, Object> linha = rows.next();
			Coinvestidor coTitularCotista = new Coinvestidor();

			// String.valueOf turns a null name into the text "null" before trimming.
			coTitularCotista.setNome(String.valueOf(linha.get("NM_CLIENTE")).trim());
			
			cotista.getListaCoinvestores().add(coTitularCotista);
		}
		
		return cotista;
	}
	
	
}
