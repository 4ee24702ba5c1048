/*
 * Builds the performance-fee report by calling one stored procedure with a date range and a fund
 * list passed as XML text, then turning each returned row into a PerformanceFee with its Fundo.
 * Dates are sent as SQL values typed TIMESTAMP. On the way back the position date is parsed from
 * ISO text with one shared formatter, and the figures are rebuilt as BigDecimal. Rows keep the
 * procedure's order, and no rows give an empty list.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPerformanceFeeDAO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class PerformanceFeeDAOImpl extends SpringJDBCBase implements
		IPerformanceFeeDAO {

	private static final String PROC_COTA_PATRIMONIO_FEE = "webproprietaria.pSelCotaPatrimonioPerfFee01";

	//Formato de Data ISO
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	public List<PerformanceFee> obterRelatorioPerformanceFee(
			Date pPeriodoInicial, Date pPeriodoFinal, String pXmlFundos) {

		// Mapeando parametros para Procedure PROC_COTA_PATRIMONIO_FEE
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		// The millisecond value of the java.util.Date is carried over as is, and it is bound as
		// TIMESTAMP, not DATE.
		entrada.addValue("dtInicial", new java.sql.Date(pPeriodoInicial.getTime()), java.sql.Types.TIMESTAMP);
		entrada.addValue("dtFinal", new java.sql.Date(pPeriodoFinal.getTime()), java.sql.Types.TIMESTAMP);		
		entrada.addValue("Fundos", pXmlFundos);

		List<PerformanceFee> listPerformanceFee = new ArrayList<PerformanceFee>();
		List<Map<String, Object>> resultado = super.obterResultado(super
				.criarChamadaProcedureLegado(PROC_COTA_PATRIMONIO_FEE)
				.execute(entrada));

		for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows
				.hasNext();) {
			Map<String, Object> linha = rows.next();

			PerformanceFee performanceFee = new PerformanceFee();
			Fundo fundo = new Fundo();
			// String.valueOf turns a null column into the text "null", so a missing name appears
			// as that text instead of null.
			fundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")).trim());
			fundo.setRazaoSocial(String.valueOf(linha.get("NM_CLIENTE")).trim());
			fundo.setNomeFantasia(String.valueOf(linha.get("NM_ABREVIADO")).trim());

			performanceFee.setFundo(fundo);
			try{
			synchronized (this.dateFormat) {
			// parse reads from the start and ignores trailing text such as a time part; text
			// without a leading date, including "null", raises ParseException.
			performanceFee.setDataPosicao(this.dateFormat.parse(String.valueOf(linha.get("DT_POSICAO")).trim()));
			}
			}catch(ParseException e){
				// A bad or missing date leaves the position date null instead of failing the whole
				// report.
				performanceFee.setDataPosicao(null);
			}
			
			// Building from the text form keeps the decimal digits the driver returned; a null
			// column becomes "null" and raises NumberFormatException.
			performanceFee.setValorPatrimonioAbertura(
					new BigDecimal(String.valueOf(linha.get("VL_PATRIMONIO_ABERTURA"))));
			performanceFee.setValorCotaAbertura(
					new BigDecimal(String.valueOf(linha.get("VL_COTA_ABERTURA"))));
			performanceFee.setQtdCotasAbertura(
					new BigDecimal((Double)linha.get("QT_COTAS_TOTAL")));
			performanceFee.setValorPatrimonioFechamento(
					new BigDecimal(String.valueOf(
							linha.get("VL_PATRIMONIO_FECHAMENTO_TOTAL"))));
			performanceFee.setValorCotaFechamento(
					new BigDecimal(
						String.valueOf(linha.get("VL_COTA_FECHAMENTO"))));
			performanceFee.setQtdCotasFechamento(
					new BigDecimal(
						(Double) linha.get("QT_COTAS_FECHAMENTO_TOTAL")));
			performanceFee.setValorCotaPrePfee(
					new BigDecimal(String.valueOf(linha.get("VL_COTA_PRE_PFEE"))));
			performanceFee.setValorCotaPrePfeeAcumulado(
					new BigDecimal(String.valueOf(linha.get("VL_PFEE_ACUMULADO"))));
			performanceFee.setValorCotaPrePfeeResgatado(
					new BigDecimal(String.valueOf(linha.get("VL_PFEE_RESGATADO"))));
			performanceFee.setValorReceitaPrePfee(
					new BigDecimal(
							String.valueOf(linha.get("VL_RECEITA_PFEE"))));

			// Each row gets a new PerformanceFee and Fundo, so list entries share no objects.
			listPerformanceFee.add(performanceFee);
		}
		return listPerformanceFee;
	}
}
