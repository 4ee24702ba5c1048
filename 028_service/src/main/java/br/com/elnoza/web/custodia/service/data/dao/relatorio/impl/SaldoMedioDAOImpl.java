/*
 * Calls the average-balance stored procedure for a period and a set of shareholders, and turns
 * each result row into a SaldoMedioCotistaFundo. Each bean holds its fund, its shareholder, the
 * business-day count, the corrected value, the average derived from these two, the month and year,
 * and the period dates. Parameters go in a MapSqlParameterSource, and the inherited
 * criarChamadaProcedureLegado and obterResultado run the call and return the rows as maps keyed by
 * column name.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Meses;
import br.com.elnoza.web.custodia.service.business.fundos.bean.SaldoMedioCotistaFundo;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.ISaldoMedioDAO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class SaldoMedioDAOImpl extends SpringJDBCBase implements ISaldoMedioDAO {

private static final String PROC_SALDO_MEDIO = "webproprietaria.pSelSaldoMedioPeriodo01";
/**
 * SimpleDateFormat keeps mutable state, so one shared instance is not thread-safe if this DAO is
 * used by several threads at once; each call parses with its own instance of this pattern.
 */
private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	
    /* (non-Javadoc)
     * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.ISaldoMedioDAO#obterSaldoMedioCotistaFundo(java.lang.String, java.util.Date, java.util.Date)
     * webproprietaria.pSelSaldoMedioPeriodo01 (@dtInicial , @dtFinal , @Cotistas)
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<SaldoMedioCotistaFundo> obterSaldoMedioCotistaFundo(String pXmlCotista ,Date dtInical ,Date dtFinal) {
    	
        List<SaldoMedioCotistaFundo> listSaldoMedioCotistaFundo = new ArrayList<SaldoMedioCotistaFundo>();
        SimpleDateFormat formatoData = new SimpleDateFormat("yyyy-MM-dd");
        
        MapSqlParameterSource entrada = new MapSqlParameterSource();
        // Both dates are sent as java.sql.Date values typed as TIMESTAMP. A null dtInical or
        // dtFinal throws NullPointerException here, before the procedure is called.
        entrada.addValue("dtInicial", new java.sql.Date(dtInical.getTime()), Types.TIMESTAMP);
        entrada.addValue("dtFinal", new java.sql.Date(dtFinal.getTime()), Types.TIMESTAMP);
        // The shareholder selection string is passed through unchanged as the Cotistas parameter.
        entrada.addValue("Cotistas", pXmlCotista);        
        
        List<Map<String, Object>> resultado = 
                this.obterResultado(criarChamadaProcedureLegado(PROC_SALDO_MEDIO).execute(entrada));
    	
        for (Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();) {
        	
        	Map<String, Object> linha = rows.next();
        	
        	SaldoMedioCotistaFundo saldoMedioCotistaFundo = new SaldoMedioCotistaFundo();
        	Cotista cotista = new Cotista();
        	Fundo fundo = new Fundo();
        	
        	// String.valueOf turns a null column into the text "null" instead of failing, so a
        	// missing name or code is stored as that literal word.
        	fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
        	fundo.setIdFundoExterno(String.valueOf(linha.get("CD_FUNDO")).trim());
        	saldoMedioCotistaFundo.setFundo(fundo);

        	PessoaFisica pessoaFisica = new PessoaFisica();

        	cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());
        	pessoaFisica.setNome(String.valueOf(linha.get("NM_COTISTA")).trim());
        	cotista.setPessoa(pessoaFisica);
        	
        	saldoMedioCotistaFundo.setCotista(cotista);
        	
        	// QT_DIAS_UTEIS and VL_CORRIGIDO must hold numeric text. A null or non-numeric value
        	// throws NumberFormatException, which aborts the whole list rather than only this row.
        	saldoMedioCotistaFundo.setDias(new Integer(String.valueOf(linha.get("QT_DIAS_UTEIS")).trim()));
        	saldoMedioCotistaFundo.setValorCorrigido(new BigDecimal(String.valueOf(linha.get("VL_CORRIGIDO")).trim()));
        	// The average is the corrected value divided by the day count, kept at the scale of
        	// VL_CORRIGIDO and truncated toward zero: 1000.00 over 3 days gives 333.33. With zero
        	// or negative days, valorSaldoMedio is left unset, which avoids division by zero.
        	if(saldoMedioCotistaFundo.getDias() > 0){
        		saldoMedioCotistaFundo.setValorSaldoMedio(saldoMedioCotistaFundo.getValorCorrigido().divide(new BigDecimal(saldoMedioCotistaFundo.getDias()), RoundingMode.DOWN));
        	}

        	saldoMedioCotistaFundo.setAno(new Integer(String.valueOf(linha.get("NO_ANO")).trim()));
        	saldoMedioCotistaFundo.setMeses(Meses.getMeses( new Integer(String.valueOf(linha.get("NO_MES")).trim()) ));

        	try {
        		// The text must start with yyyy-MM-dd. parse reads from the start and ignores
        		// trailing text, so a date followed by a time of day still parses and the time is
        		// dropped.
        		saldoMedioCotistaFundo.setDataInicial(formatoData.parse(String.valueOf(linha.get("DT_INICIO_PH")).trim()));
        		saldoMedioCotistaFundo.setDataFinal(formatoData.parse(String.valueOf(linha.get("DT_FIM_PH")).trim()));
        	} catch (ParseException e) {
        		saldoMedioCotistaFundo.setDataInicial(null);
        		saldoMedioCotistaFundo.setDataFinal(null);
        	}

        	listSaldoMedioCotistaFundo.add(saldoMedioCotistaFundo);
        }

        return listSaldoMedioCotistaFundo;
    }

}
