/*
 * Builds a simplified statement of shareholder movements per fund for a date range, and lists the
 * funds returned by a validation procedure. obterExtratoSimplificado goes through obterExtrato,
 * which first loads opening-balance rows, then movement rows, into one map keyed by fund and
 * shareholder, so both kinds of row land in the same Movimento. popularLista then turns the map
 * into the returned list, sorts each group's notes and fills in a running share balance. Each call
 * builds its own map, list and date formatters, so no data is shared between calls.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.util.DiaUtil;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoSimplificadoDAO;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class ExtratoSimplificadoDAOImpl extends SpringJDBCBase implements IExtratoSimplificadoDAO
{

	private static final String CODIGO_FUNDO                       = "CD_FUNDO";
	/**
	 * Stored procedure names passed to criarChamadaProcedureLegado: movements in the period,
	 * opening balances, and fund validation.
	 */
	private static final String PROC_EXTRATO_SIMPLIFICADO          = "webproprietaria.pSelExtratoSimplificado03";
	
	private static final String PROC_EXTRATO_SIMPLIFICADO_SALDO    = "webproprietaria.pSelSaldoExtratoSimplificado02";
	
	private static final String PROC_VALIDA_POSICAO_FUNDO          = "webproprietaria.pSelValidaFundoSemPosicao01";

	/**
	 * SimpleDateFormat is not thread-safe, so the methods that parse dates use their own local
	 * instance with this same pattern.
	 */
	private SimpleDateFormat    dateFormat                         = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Compared in popularLista with the CD_TIPO value kept in icSnLiberadaResgate; a note of this
     * type has its running balance set to zero.
     */
    private static final String RESGATE_TOTAL   = "RT";

	/**
	 * Both procedures get the same parameter source, so the balance rows and movement rows cover
	 * the same shareholders, funds and period. The balance step must run first: it creates the map
	 * entries that the movement loop then extends.
	 */
	private List<Movimento> obterExtrato(String xmlCotista, String xmlFundo, Date dtInical, Date dtFinal)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		
		List<Movimento> listPosicaoCotistaFundos = new ArrayList<Movimento>();

		Map<String, Movimento> mapPosicaoCotistaFundo = new HashMap<String, Movimento>();

		MapSqlParameterSource entrada = new MapSqlParameterSource();

		entrada.addValue("Cotistas", xmlCotista);
		entrada.addValue("Fundos", xmlFundo);
		// Both dates are sent as java.sql.Date but declared as TIMESTAMP, so they reach the
		// procedure at midnight with no time part.
		entrada.addValue("dtInicial", new java.sql.Date(dtInical.getTime()), Types.TIMESTAMP);
		entrada.addValue("dtFinal", new java.sql.Date(dtFinal.getTime()), Types.TIMESTAMP);

		// Busca o saldo inicial.
		obterSaldoExtratoCotista(entrada, listPosicaoCotistaFundos, mapPosicaoCotistaFundo, xmlCotista, xmlFundo, dtInical, dtFinal);

		// Movement rows are read only after the balance rows, so a group's notes list already
		// holds its balance notes when movements are appended.
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_EXTRATO_SIMPLIFICADO).execute(entrada));

		for(Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();)
		{
			Map<String, Object> linha = rows.next();

			Movimento movimento = new Movimento();

			// Groups rows by fund code and shareholder code joined with "W": fund "123" and
			// shareholder "45" give the key "123W45".
			String codigoFundoCotista = (String.valueOf(linha.get(CODIGO_FUNDO))).trim() + "W" + (String.valueOf(linha.get("CD_COTISTA"))).trim();

			// If the key is already present, this row adds a note to the existing Movimento;
			// otherwise a new one is filled from this row.
			if(mapPosicaoCotistaFundo.get(codigoFundoCotista) != null)
			{
				movimento = mapPosicaoCotistaFundo.get(codigoFundoCotista);
			}
			
			// Fund, manager, administrator and shareholder are taken only from the first row of a
			// group; later rows with other names for the same key change nothing.
			if(movimento.getFundo() == null)
			{
				Fundo fundo = new Fundo();
				fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
				fundo.setIdFundoExterno(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
				movimento.setFundo(fundo);
			}

			if(movimento.getFundo().getGestor() == null)
			{
				Gestor gestor = new Gestor();
				gestor.setIdGestorExterno(String.valueOf(linha.get("CD_GESTOR")).trim());
				movimento.getFundo().setGestor(gestor);
			}

			if(movimento.getFundo().getAdministrador() == null)
			{
				Administrador administrador = new Administrador();
				administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
				movimento.getFundo().setAdministrador(administrador);
			}

			if(movimento.getCotista() == null)
			{
				Cotista cotista = new Cotista();

				PessoaFisica pessoaFisica = new PessoaFisica();
				pessoaFisica.setNome(String.valueOf(linha.get("NM_COTISTA")).trim());
				
				cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());
				logManager.info(ExtratoSimplificadoDAOImpl.class, PROC_EXTRATO_SIMPLIFICADO +": "+pessoaFisica.getNome());
				cotista.setPessoa(pessoaFisica);
				movimento.setCotista(cotista);
			}


			if(movimento.getPosicaoNota() == null)
			{
				movimento.setPosicaoNota(new ArrayList<PosicaoNota>());
			}

			PosicaoNota posicaoNota = new PosicaoNota();
			
			
			
			try
			{
				// A missing column turns into the text "null", which fails to parse and leaves the
				// application date null.
				posicaoNota.setDataAplicacao(dateFormat.parse(String.valueOf(linha.get("DT_MOVIMENTO")).trim()));
			}
			catch(ParseException e)
			{
				posicaoNota.setDataAplicacao(null);
			}

			String resgate = (String.valueOf(linha.get("IC_AR_MOVIMENTO")).trim());

			String numPositivo = "";
			
			// CD_TIPO is kept here and is read twice later: just below for "RI", and in
			// popularLista for RESGATE_TOTAL.
			posicaoNota.setIcSnLiberadaResgate(String.valueOf(linha.get("CD_TIPO")).trim());
			
			posicaoNota.setDescHistorico(String.valueOf(linha.get("DS_TIPO")).trim());

			boolean irLei = false;
			
			// For an "RI" note dated in May or November, the note is relabelled and negated when
			// its date equals a date derived from the last day of that month.
			if(posicaoNota.getIcSnLiberadaResgate().equals("RI")) {
				
				calendar.setTime( posicaoNota.getDataAplicacao() );
				
				// Calendar months start at zero, so 4 is May and 10 is November.
				if(calendar.get(Calendar.MONTH) == 4 || calendar.get(Calendar.MONTH) == 10) {
					
					Date dataMaio = null;
					Date dataNovembro = null;
					
					try {
						
						dataMaio		= sdf.parse("31/05/"+ String.valueOf( calendar.get(Calendar.YEAR) ) );
						dataNovembro	= sdf.parse("30/11/"+ String.valueOf( calendar.get(Calendar.YEAR) ) );
						
						// Both month-end dates go through DiaUtil.obterDataUtil with -1 before the
						// comparison, so the match is against that result, not the raw month end.
						dataMaio		= DiaUtil.obterDataUtil(dataMaio, -1);
						dataNovembro	= DiaUtil.obterDataUtil(dataNovembro, -1);
					}
					catch (ParseException e) {;}
					
					// Date.equals compares exact instants; both sides come from day-only patterns,
					// so each is at midnight and equal days match.
					if(posicaoNota.getDataAplicacao().equals(dataMaio) || posicaoNota.getDataAplicacao().equals(dataNovembro)) {
						posicaoNota.setDescHistorico("IR Lei 9.532");
						numPositivo = "-";
						irLei = true;
					}
					
				}
				
			}
			
			// Runs only when the "RI" case did not apply. "R" in IC_AR_MOVIMENTO forces "RESGATE"
			// and negates the values, and any description containing "aplica" in any case becomes
			// "Aplicação".
			if(!irLei) {
				if("R".equalsIgnoreCase(resgate))
				{
					posicaoNota.setDescHistorico("RESGATE");
					numPositivo = "-";
				}
				
				if(posicaoNota.getDescHistorico().toLowerCase().trim().contains("APLICA".toLowerCase())) {
					posicaoNota.setDescHistorico("Aplicação");
				}
				
				// Lower-cases the description, then capitalizes the first letter: "RESGATE"
				// becomes "Resgate" and "TRANSFERENCIA" becomes "Transferencia".
				posicaoNota.setDescHistorico(StringUtils.capitalize(posicaoNota.getDescHistorico().toLowerCase()));
			}
			
			// The sign is applied by prefixing "-" to the column text, so a redemption row with
			// VL_BRUTO "100.50" is stored as -100.50.
			posicaoNota.setValorBruto(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_BRUTO")).trim())));
			posicaoNota.setValorIOF(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_IOF")).trim())));
			posicaoNota.setValorIR(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_IR")).trim())));
			posicaoNota.setValorLiquido(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_LIQUIDO")).trim())));

			Movimento movimentoNota = new Movimento();
			movimentoNota.setQuantidadeDeCotasDigitada(new BigDecimal(numPositivo + (String.valueOf(linha.get("QT_COTAS")).trim())));
			// The quota value never gets the sign prefix; only amounts and share quantity do.
			movimentoNota.setValorCota(new BigDecimal((String.valueOf(linha.get("VL_COTA")).trim())));
			
			
			try
			{
				// Any failure, parse error or otherwise, leaves the settlement date null instead
				// of stopping the statement.
				movimentoNota.setDataLiquidacaoFinanceira(dateFormat.parse(String.valueOf(linha.get("DT_LIQUIDACAO_FINANCEIRA")).trim()));
			}
			catch (Exception e)
			{
				movimentoNota.setDataLiquidacaoFinanceira(null);
			}
			
			try
			{
				movimentoNota.setDataLiquidacaoFisica(dateFormat.parse(String.valueOf(linha.get("DT_LIQUIDACAO_FISICA")).trim()));
			}
			catch (Exception e)
			{
				movimentoNota.setDataLiquidacaoFisica(null);
			}
			
			
			posicaoNota.setMovimento(movimentoNota);

			movimento.getPosicaoNota().add(posicaoNota);

			// The put also stores Movimento objects created in this iteration; for an existing key
			// it stores the same object again.
			mapPosicaoCotistaFundo.put(codigoFundoCotista, movimento);
		}

		// The list is built only after every row is read, because popularLista sorts and totals
		// each group's complete notes list.
		popularLista(listPosicaoCotistaFundos, mapPosicaoCotistaFundo);

		return listPosicaoCotistaFundos;
	}

	/**
	 * Adds one note per balance row to the shared map, creating the Movimento for keys not yet
	 * present. These notes carry CD_TIPO as their description and have no settlement dates and no
	 * icSnLiberadaResgate value.
	 */
	private void obterSaldoExtratoCotista(MapSqlParameterSource entrada, List<Movimento> listPosicaoCotistaFundos, Map<String, Movimento> mapPosicaoCotistaFundo,
					String xmlCotista, String xmlFundo, Date dtInical, Date dtFinal)
	{
		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_EXTRATO_SIMPLIFICADO_SALDO).execute(entrada));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		for(Iterator<Map<String, Object>> rows = resultado.iterator(); rows.hasNext();)
		{
			Map<String, Object> linha = rows.next();
			
			BigDecimal verificaCotas = new BigDecimal(String.valueOf(linha.get("QT_COTAS")).trim());
			
			// Rows whose QT_COTAS converts to a float of zero are skipped and create no group.
			if(verificaCotas.floatValue() != 0) {
				
				Movimento movimento = new Movimento();
				
				String codigoFundoCotista = (String.valueOf(linha.get(CODIGO_FUNDO))).trim() + "W" + (String.valueOf(linha.get("CD_COTISTA"))).trim();
				if(mapPosicaoCotistaFundo.get(codigoFundoCotista) != null)
				{
					movimento = mapPosicaoCotistaFundo.get(codigoFundoCotista);
				}
				
				if(movimento.getFundo() == null)
				{
					Fundo fundo = new Fundo();
					fundo.setRazaoSocial(String.valueOf(linha.get("NM_FUNDO")).trim());
					fundo.setIdFundoExterno(String.valueOf(linha.get(CODIGO_FUNDO)).trim());
					movimento.setFundo(fundo);
				}

				if(movimento.getFundo().getGestor() == null)
				{
					Gestor gestor = new Gestor();
					gestor.setIdGestorExterno(String.valueOf(linha.get("CD_GESTOR")).trim());
					movimento.getFundo().setGestor(gestor);
				}

				if(movimento.getFundo().getAdministrador() == null)
				{
					Administrador administrador = new Administrador();
					administrador.setCodigoAdministrador(String.valueOf(linha.get("CD_ADMINISTRADOR")).trim());
					movimento.getFundo().setAdministrador(administrador);
				}

				if(movimento.getCotista() == null)
				{
					Cotista cotista = new Cotista();
					
					PessoaFisica pessoaFisica = new PessoaFisica();
					pessoaFisica.setNome(String.valueOf(linha.get("NM_COTISTA")).trim());
					
					cotista.setIdCotistaExterno(String.valueOf(linha.get("CD_COTISTA")).trim());
					logManager.info(ExtratoSimplificadoDAOImpl.class, PROC_EXTRATO_SIMPLIFICADO_SALDO +": "+pessoaFisica.getNome());
					cotista.setPessoa(pessoaFisica);
					movimento.setCotista(cotista);
				}

				if(movimento.getPosicaoNota() == null)
				{
					movimento.setPosicaoNota(new ArrayList<PosicaoNota>());
				}

				PosicaoNota posicaoNota = new PosicaoNota();
				
				try
				{
					posicaoNota.setDataAplicacao(dateFormat.parse(String.valueOf(linha.get("DT_MOVIMENTO")).trim()));
				}
				catch(ParseException e)
				{
					posicaoNota.setDataAplicacao(null);
				}

				String resgate = (String.valueOf(linha.get("IC_AR_MOVIMENTO")).trim());

				String numPositivo = "";
				
				// Unlike movement rows, the code is used as the description as is, with no
				// capitalizing and no "Aplicação" rewrite.
				posicaoNota.setDescHistorico(String.valueOf(linha.get("CD_TIPO")).trim());
				
				if("R".equalsIgnoreCase(resgate))
				{
					posicaoNota.setDescHistorico("RESGATE");
					numPositivo = "-";
				}
				
				posicaoNota.setValorBruto(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_BRUTO")).trim())));
				posicaoNota.setValorIOF(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_IOF")).trim())));
				posicaoNota.setValorIR(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_IR")).trim())));
				posicaoNota.setValorLiquido(new BigDecimal(numPositivo + (String.valueOf(linha.get("VL_LIQUIDO")).trim())));

				Movimento movimentoNota = new Movimento();
				movimentoNota.setQuantidadeDeCotasDigitada(new BigDecimal(numPositivo + (String.valueOf(linha.get("QT_COTAS")).trim())));
				movimentoNota.setValorCota(new BigDecimal((String.valueOf(linha.get("VL_COTA")).trim())));
				posicaoNota.setMovimento(movimentoNota);
				movimento.getPosicaoNota().add(posicaoNota);
				mapPosicaoCotistaFundo.put(codigoFundoCotista, movimento);
				
			}
		}
	}

	/**
	 * Copia os movimentos do mapa para a lista, ordena as notas de cada movimento
	 * por data de aplicacao e calcula o saldo acumulado de cotas de cada nota.
	 */
	private void popularLista(List<Movimento> listPosicaoCotistaFundos, Map<String, Movimento> mapFundo)
	{

		// Iterating a HashMap gives no set order, so the groups in the returned list come in no
		// defined sequence.
		for(Iterator<Map.Entry<String, Movimento>> ifundos = mapFundo.entrySet().iterator(); ifundos.hasNext();)
		{
			Map.Entry<String, Movimento> entry = ifundos.next();
			listPosicaoCotistaFundos.add(entry.getValue());
		}

		// This sort by description is only a tie-breaker. Collections.sort is stable, so the date
		// sort below keeps notes with the same date in description order.
		for(Movimento movimento : listPosicaoCotistaFundos)
		{
			Collections.sort(movimento.getPosicaoNota(), new Comparator<PosicaoNota>()
			{

				@Override
				public int compare(PosicaoNota o1, PosicaoNota o2)
				{
					String valor1 = o1.getDescHistorico();
					String valor2 = o2.getDescHistorico();

					return valor1.compareTo(valor2);
				}
			});
		}
		
		// Every note must have an application date by this point, since the comparator calls
		// compareTo on it directly.
		for(Movimento movimento : listPosicaoCotistaFundos)
		{
			Collections.sort(movimento.getPosicaoNota(), new Comparator<PosicaoNota>()
			{

				@Override
				public int compare(PosicaoNota o1, PosicaoNota o2)
				{
					Date valor1 = o1.getDataAplicacao();
					Date valor2 = o2.getDataAplicacao();

					return valor1.compareTo(valor2);
				}
			});
		}

		// Fills valorCorrigidoCota with a running total of the share quantities in date order,
		// each note adding its quantity to the previous note's value.
		for(Movimento movimento : listPosicaoCotistaFundos)
		{
			for(int i = 0; i < movimento.getPosicaoNota().size(); i++)
			{

				if(i != (movimento.getPosicaoNota().size() - 1))
				{
					PosicaoNota o1 = movimento.getPosicaoNota().get(i);
					PosicaoNota o2 = movimento.getPosicaoNota().get(i + 1);

					double valor = 0;
					double pn1 = 0;

					// The first note starts the total with its own quantity.
					if((i == 0) && o1.getMovimento().getQuantidadeDeCotasDigitada() != null)
					{
						o1.setValorCorrigidoCota(o1.getMovimento().getQuantidadeDeCotasDigitada());
						
					}

					if(o1.getValorCorrigidoCota() == null)
					{
						o1.setValorCorrigidoCota(new BigDecimal(pn1));
					}
					else
					{
						pn1 = o1.getValorCorrigidoCota().doubleValue();
					}

					// The total is done in double and wrapped with new BigDecimal(double), so the
					// result holds the double's exact binary value.
					valor = pn1 + o2.getMovimento().getQuantidadeDeCotasDigitada().doubleValue();

					o2.setValorCorrigidoCota(new BigDecimal(valor));

					// When o2 is the last note, it is first set to its own quantity; the else
					// branch below then replaces that value.
					if( (movimento.getPosicaoNota().size()-2) == i ){
						o2.setValorCorrigidoCota(o2.getMovimento().getQuantidadeDeCotasDigitada());
					}
					
					// A note whose CD_TIPO equals RESGATE_TOTAL resets the balance to zero, and
					// the next note starts from zero plus its own quantity.
					if(String.valueOf(o2.getIcSnLiberadaResgate()).compareTo(RESGATE_TOTAL) == 0){
						o2.setValorCorrigidoCota(new BigDecimal(0));
					}
				}
				else
				{
					// Only reached at the last index when the list has two or more notes, and
					// the last note is then recalculated from the one before it. The i == 0 test
					// inside can never be true here.
					if( (movimento.getPosicaoNota().size() == (i+1)) && i > 0)
					{
						// For the last note in a list of two or more, its value becomes the
						// previous note's value plus its own quantity. Quantities 100, 50, -30 end
						// as 100, 150, 120. This overwrites what the loop set for that note
						// earlier, including a RESGATE_TOTAL zero.
						PosicaoNota o1 = movimento.getPosicaoNota().get(i - 1);
						PosicaoNota o2 = movimento.getPosicaoNota().get(i);

						double valor = 0;
						double pn1 = 0;

						if((i == 0) && o1.getMovimento().getQuantidadeDeCotasDigitada() != null)
						{
							o1.setValorCorrigidoCota(o1.getMovimento().getQuantidadeDeCotasDigitada());
						}

						if(o1.getValorCorrigidoCota() == null)
						{
							o1.setValorCorrigidoCota(new BigDecimal(pn1));
						}
						else
						{
							pn1 = o1.getValorCorrigidoCota().doubleValue();
						}

						valor = pn1 + o2.getMovimento().getQuantidadeDeCotasDigitada().doubleValue();

						o2.setValorCorrigidoCota(new BigDecimal(valor));

						if( (movimento.getPosicaoNota().size()-2) == i ){
							o2.setValorCorrigidoCota(o2.getMovimento().getQuantidadeDeCotasDigitada());
						}
					}
					else
					{
						// A single note gets its own quantity; an empty notes list never enters
						// the loop.
						if(movimento.getPosicaoNota().size() == 1)
						{
							PosicaoNota o1 = movimento.getPosicaoNota().get(i);
							o1.setValorCorrigidoCota(o1.getMovimento().getQuantidadeDeCotasDigitada());
						}
					}
				}
			}
		}

	}

	/**
	 * Entry point of the statement; all the work is done in obterExtrato.
	 */
	@Override
	public List<Movimento> obterExtratoSimplificado(String xmlCotista, String xmlFundo, Date dtInical, Date dtFinal)
	{
		return obterExtrato(xmlCotista, xmlFundo, dtInical, dtFinal);
	}

	/**
	 * @see br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoSimplificadoDAO#validarFundos(java.lang.String,
	 *      java.util.Date)
	 */
	@Override
	public List<Fundo> validarFundos(String xmlFundo, Date dtFinal)
	{
		// Asks the validation procedure about the given funds on the final date and returns one
		// Fundo per returned row, holding only the fund code.
		List<Fundo> fundos = new ArrayList<Fundo>();
 
		MapSqlParameterSource entrada = new MapSqlParameterSource();

		entrada.addValue("Data", new java.sql.Date(dtFinal.getTime()), Types.TIMESTAMP);
		entrada.addValue("Fundos", xmlFundo);

		List<Map<String, Object>> resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_VALIDA_POSICAO_FUNDO).execute(entrada));
		
		for (Map<String, Object> linha : resultado)
		{
			// Rows without a fund code are skipped, so the list may be shorter than the result and
			// is empty if no row has one.
			if (linha.get(CODIGO_FUNDO) != null)
			{
				Fundo fundo = new Fundo();
				fundo.setIdFundoExterno((String.valueOf(linha.get(CODIGO_FUNDO))).trim());
				fundos.add(fundo);
			}
		}

		return fundos;
	}

}
