/*
 * Builds come-cotas report data for a position date by calling one of three stored procedures with
 * the date and an XML parameter string, then turning the returned rows into Movimento trees. The
 * analytic entry point picks the procedure and the grouping. One grouping is fund → cotistas →
 * notes, the other cotista → funds → notes. Each is built in one pass over the rows, using
 * HashMaps keyed by trimmed codes, and computes the rate and provisioned come-cotas per note. The
 * fund grouping is then sorted and gets cotista type ids. The synthetic entry point maps each row
 * to one flat fund-level Movimento without grouping.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ComeCota;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoIR;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoParametro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoCotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoPrazoCarteiraFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IComeCotasDAO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Procedures run through the inherited criarChamadaProcedureLegado, and obterResultado turns their
 * output into a list of column-name-to-value maps that the list builders below read.
 */
public class ComeCotasDAOImpl extends SpringJDBCBase implements IComeCotasDAO {
	
	/**
	 * The per-fund procedure serves report types 1 and 3, the per-cotista one type 2, and the
	 * totals procedure only the synthetic call.
	 */
	private static final String PROC_OBTER_DADOS_COME_COTAS_POR_FUNDO = "webproprietaria.pSelComeCotasFundos01";
	private static final String PROC_OBTER_DADOS_COME_COTAS_POR_COTISTA = "webproprietaria.pSelComeCotasCotista01";
	private static final String PROC_OBTER_DADOS_COME_COTAS_SINTETICO = "webproprietaria.pSelComeCotasTotalFundos01"; 
	/**
	 * SimpleDateFormat is not thread-safe, so each list parses with its own instance of this pattern.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private static final String TRIBUTADO = "Tributado";
	/**
	 * The same "T" code is compared against the fund's IC_SN_AUTOMATICO column and against the
	 * cotista's tax descricao, which is set to "T" or "I" below.
	 */
	private static final String FUNDO_TRIBUTADO = "T";
	private static final String E_COME_COTAS = "S";
	private static final String COME_COTAS = "Come-Cotas";
	private static final String MUDANCA_TRIBUTARIA = "Mudança Tributária";
	private static final String ALICOTA_COME_COTA_LONGO = "L";
	/**
	 * The rates are kept as strings so new BigDecimal gives exactly 0.15 and 0.20; building them
	 * from a double would carry binary fraction digits.
	 */
	private static final String VALOR_ALICOTA_COME_COTA_LONGO = "0.15";
	private static final String VALOR_ALICOTA_COME_COTA_CURTO = "0.20";
	private static final String ALICOTA_COME_COTA_CURTO = "C";
	/**
	 * Report type codes are matched with equals against idTipoRelatorio, so only "1", "2" and "3"
	 * select a procedure and a list builder.
	 */
	private String TIPO_ANALITICO_FUNDO = "1";
	private String TIPO_ANALITICO_COTISTA = "2";
	private String TIPO_ANALITICO_FUNDO_COTISTA = "3";

	

	/**
	 * Runs the procedure for the report type and hands the row iterator to the matching builder.
	 * Types 1 and 3 share both the per-fund procedure and the per-fund grouping, and type 2 uses
	 * the per-cotista pair.
	 */
	@Override
	public List<Movimento> obterDadosComeCotas(Date data, String xmlProc, String idTipoRelatorio) {
		List<Movimento> listaMovimento = new ArrayList<Movimento>();
		List<Map<String,Object>> resultado = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("dataPosicao", data);
		entrada.addValue("parametrosAdicionais", xmlProc);
		
		// The type is checked twice, once to pick the procedure and once to pick the builder. The
		// two branches must stay in step, or rows from one procedure would be read by the other
		// builder.
		if(idTipoRelatorio.equals(TIPO_ANALITICO_FUNDO) || idTipoRelatorio.equals(TIPO_ANALITICO_FUNDO_COTISTA)){
			resultado = procedureAnalitica(entrada); 
		}else if (idTipoRelatorio.equals(TIPO_ANALITICO_COTISTA)){
			resultado = super.obterResultado(super.criarChamadaProcedureLegado(
				PROC_OBTER_DADOS_COME_COTAS_POR_COTISTA).execute(entrada));
		}
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		if(idTipoRelatorio.equals(TIPO_ANALITICO_FUNDO) || idTipoRelatorio.equals(TIPO_ANALITICO_FUNDO_COTISTA)){
			listaMovimento = gerarListaPorFundo(rows);
		}else if (idTipoRelatorio.equals(TIPO_ANALITICO_COTISTA)){		
			listaMovimento = gerarListaPorCotista(rows);
		}
		
		return listaMovimento;
	}

	/**
	 * Calls the per-fund procedure with the given date and XML parameters and returns its rows.
	 */
	private List<Map<String, Object>> procedureAnalitica(MapSqlParameterSource entrada) {
		List<Map<String,Object>> resultado;
		resultado = super.obterResultado(super.criarChamadaProcedureLegado(
    		PROC_OBTER_DADOS_COME_COTAS_POR_FUNDO).execute(entrada));
		return resultado;
	}
	
	/**
	 * Groups rows by cotista, then by fund inside each cotista, and puts one note Movimento per
	 * row under that fund. mapMovimento holds one entry per cotista code, and mapMovimentoFundo
	 * holds one entry per cotista|fund key.
	 */
	private List<Movimento> gerarListaPorCotista(Iterator<Map<String, Object>> rows) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		List<Movimento> listaMovimento = new ArrayList<Movimento>(); 
		HashMap<String, Movimento> mapMovimento = new HashMap<String, Movimento>();
		HashMap<String, Movimento> mapMovimentoFundo = new HashMap<String, Movimento>();
		
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			Movimento movimentoCotista = new Movimento();
			List<PosicaoNota> listaPosicaoNotaCotista = new ArrayList<PosicaoNota>();
			
			/** INÍCIO IDENTIFICANDO COTISTA **/
			if (mapMovimento.get(String.valueOf(linha.get("CD_COTISTA")).trim()) != null) {
				// A cotista already seen reuses its Movimento and keeps appending fund positions
				// to the same list.
				movimentoCotista = mapMovimento.get(String.valueOf(linha.get("CD_COTISTA")).trim());
				listaPosicaoNotaCotista = movimentoCotista.getPosicaoNota();
			}else{
				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());
                
				Pessoa pessoa = null;
				// IC_FJ_PESSOA decides whether the name goes into PessoaFisica.nome or
				// PessoaJuridica.razaoSocial. A type that is neither leaves pessoa null.
				TipoPessoa tipoPessoa = TipoPessoa.getTipoPessoa(((String) linha.get("IC_FJ_PESSOA")).trim());
				if (tipoPessoa.equals(TipoPessoa.FISICA)) {
					PessoaFisica pf = new PessoaFisica();
					pf.setTipoPessoa(tipoPessoa);
					pf.setNome(((String) linha.get("NM_COTISTA")).trim());
					pessoa = pf;
				} else if (tipoPessoa.equals(TipoPessoa.JURIDICA)) {
					PessoaJuridica pj = new PessoaJuridica();
					pj.setTipoPessoa(tipoPessoa);
					pj.setRazaoSocial(((String) linha.get("NM_COTISTA")).trim());
					pessoa = pj;
				}
	
				cotista.setPessoa(pessoa);
				
				TipoCotista tipoCotista = new TipoCotista();
				
				String isentoTributavel = (String) linha.get("IC_IT_ISENTO_TRIBUTAVEL");
				
				// Any non-null value other than "T" counts as exempt. For example, "I" gives
				// isentoIR true and descricao "I". A null column leaves both unset.
				if(linha.get("IC_IT_ISENTO_TRIBUTAVEL") != null){
				  tipoCotista.setIsentoIR(isentoTributavel.equals(FUNDO_TRIBUTADO)?false:true);
				  tipoCotista.setDescricao(isentoTributavel.equals(FUNDO_TRIBUTADO)?"T":"I");
				}
				
				cotista.setTipoCotista(tipoCotista);
				movimentoCotista.setCotista(cotista);
			}
			/** FIM IDENTIFICANDO COTISTA **/
			
			PosicaoNota posicaoNotaCotista = new PosicaoNota();
			
			Movimento movimentoFundo = new Movimento();
			List<PosicaoNota> listaPosicaoNotaFundo = new ArrayList<PosicaoNota>();
			// Keying funds by cotista and fund keeps a separate fund entry under each cotista. For
			// example, cotista "001" and fund "A7" give the key "001|A7".
			String chaveFundo = String.valueOf(linha.get("CD_COTISTA")).trim() + "|" + String.valueOf(linha.get("CD_FUNDO")).trim();
			/** INÍCIO IDENTIFICANDO FUNDO **/
			if (mapMovimentoFundo.get(chaveFundo) != null) {
				movimentoFundo = mapMovimentoFundo.get(chaveFundo);
				listaPosicaoNotaFundo = movimentoFundo.getPosicaoNota();
			}else{
				Fundo fundo = new Fundo();
				fundo.setIdFundoExterno(((String) linha.get("CD_FUNDO")).trim());
				fundo.setRazaoSocial(((String) linha.get("NM_FUNDO")).trim());
				FundoParametro fundoParametro = new FundoParametro();
				TipoFundo tipoFundo = new TipoFundo();
				if(linha.get("IC_SN_AUTOMATICO") != null){
					tipoFundo.setCodigo(((String) linha.get("IC_SN_AUTOMATICO")).trim());
				}else{
					tipoFundo.setCodigo("");
				}
				
				if("T".equals(tipoFundo.getCodigo())){
					tipoFundo.setDescricao(TRIBUTADO);
				}
				fundoParametro.setTipoFundo(tipoFundo);
				fundo.setFundoParametro(fundoParametro);
				movimentoFundo.setFundo(fundo);
				// Replacing the map here leaves it holding only the newest key. Rows for the same
				// cotista and fund must therefore follow each other to share one fund entry.
				mapMovimentoFundo = new HashMap<String, Movimento>();
			}
			/** FIM IDENTIFICANDO FUNDO **/
			
			PosicaoNota posicaoNotaFundo = new PosicaoNota();
			Movimento movimentoNota = new Movimento();
			// ID_NOTA must arrive as a non-null Integer. The cast fails on any other type, and
			// toString fails on null.
			movimentoNota.setIdNota(new BigDecimal(((Integer) linha.get("ID_NOTA")).toString()).longValue());
			
			try {
				// A null column becomes the text "null", which fails to parse and stores a null
				// date. Parsing reads only the leading yyyy-MM-dd, so trailing time text is
				// accepted.
				movimentoNota.setDataMovimento(dateFormat.parse(String.valueOf(linha.get("DT_APLICACAO")).trim()));
			} catch (ParseException e) {
				movimentoNota.setDataMovimento(null);
			}
			
			try {
				movimentoNota.setDataUltimaTributacao(dateFormat.parse(String.valueOf(linha.get("DT_ULTIMO_RESGATE_IR")).trim()));
			} catch (ParseException e) {
				movimentoNota.setDataUltimaTributacao(null);
			}
			
			TipoMovimento  tipoMovimento = new TipoMovimento();
			
			// A null flag or "S" labels the note Come-Cotas. Any other code labels it Mudança
			// Tributária.
			if (linha.get("IC_SN_COMECOTAS") == null) {
				tipoMovimento.setDescricao(COME_COTAS);
			} else {
				tipoMovimento.setCodigo(String.valueOf(linha.get("IC_SN_COMECOTAS")).trim());
				if (tipoMovimento.getCodigo() == null || (E_COME_COTAS.equals(tipoMovimento.getCodigo()))) {
					tipoMovimento.setDescricao(COME_COTAS);
				} else {
					tipoMovimento.setDescricao(MUDANCA_TRIBUTARIA);
				}
			}
			
			movimentoNota.setTipoMovimento(tipoMovimento);
			
			ComeCota comeCota = new ComeCota();
			
			if (linha.get("VL_IR") != null) {
				// VL_IR is read through its text form and cut, not rounded, to three decimals. For
				// example, 12.34567 becomes 12.345.
				comeCota.setValorIrProvisionado(new BigDecimal(String.valueOf(linha.get("VL_IR"))).setScale(3, BigDecimal.ROUND_DOWN));
			} else {
				comeCota.setValorIrProvisionado(new BigDecimal(0));
			}

			if (linha.get("VL_RENDIMENTO") != null) {
				// Unlike the per-fund builder, this path keeps the yield at its full scale, so the
				// later multiplication uses every decimal.
				comeCota.setValorRendimento(new BigDecimal(String.valueOf(linha.get("VL_RENDIMENTO"))));
			} else {
				comeCota.setValorRendimento(new BigDecimal(0));
			}
			
			
			// Only a cotista whose descricao is "T", meaning IC_IT_ISENTO_TRIBUTAVEL was "T", gets
			// a rate and a provisioned amount. All others get zero for both.
			if(movimentoCotista.getCotista().getTipoCotista().getDescricao().equals(FUNDO_TRIBUTADO)){
				String carteiraFundo = String.valueOf(linha.get("IC_LC_CARTEIRA_FUNDO")).trim();
				
				// Carteira code "L" selects 0.15 and "C" selects 0.20. The ceiling rounding to two
				// decimals leaves both rates unchanged. Any other code leaves the rate unset.
				if (ALICOTA_COME_COTA_LONGO.equals(carteiraFundo)) {
					comeCota.setValorAliquotaComeCota(new BigDecimal(VALOR_ALICOTA_COME_COTA_LONGO).setScale(2,BigDecimal.ROUND_CEILING));
				} else if(ALICOTA_COME_COTA_CURTO.equals(carteiraFundo)){
					comeCota.setValorAliquotaComeCota(new BigDecimal(VALOR_ALICOTA_COME_COTA_CURTO).setScale(2,BigDecimal.ROUND_CEILING));
				}
				
				if(comeCota.getValorRendimento().signum() > 0){
					// Yield times rate, cut to cents. For example, 123.456 × 0.20 = 24.69120,
					// which becomes 24.69. A zero or negative yield gives zero instead.
					BigDecimal valor = comeCota.getValorRendimento().multiply(comeCota.getValorAliquotaComeCota()).setScale(2,BigDecimal.ROUND_DOWN);
					comeCota.setValorComeCotaProvisionado(valor);
				}else{
					comeCota.setValorComeCotaProvisionado(new BigDecimal(0));
				}
			}else{
				comeCota.setValorAliquotaComeCota(new BigDecimal(0));
				comeCota.setValorComeCotaProvisionado(new BigDecimal(0));	
			}
			
			movimentoNota.setComeCota(comeCota);
			
			posicaoNotaFundo.setMovimento(movimentoNota);

			listaPosicaoNotaFundo.add(posicaoNotaFundo);
			
			movimentoFundo.setPosicaoNota(listaPosicaoNotaFundo);
			
			posicaoNotaCotista.setMovimento(movimentoFundo);
			
			// The fund is linked under the cotista only on the first row of its key, because the
			// put comes later in the same iteration. Later rows only append notes to the fund's
			// own list.
			if (mapMovimentoFundo.get(chaveFundo) == null) {
				listaPosicaoNotaCotista.add(posicaoNotaCotista);
			}
			
			movimentoCotista.setPosicaoNota(listaPosicaoNotaCotista);
			
			// Cotista and fund entries are re-put on every row. A new entry is therefore
			// registered whether it was just built or fetched.
			mapMovimento.put(((String) linha.get("CD_COTISTA")).trim(), movimentoCotista);
			mapMovimentoFundo.put(chaveFundo, movimentoFundo);
		}
		
		// The result follows HashMap iteration order, and this path does not sort it.
		Iterator<Map.Entry<String, Movimento>> itMovimento = mapMovimento
		.entrySet().iterator();

		while (itMovimento.hasNext()) {
			Map.Entry<String, Movimento> entry = itMovimento.next();
			listaMovimento.add(entry.getValue());
		}
		
		return listaMovimento;
	}

	/**
	 * Groups rows by fund, then by cotista inside each fund, and puts one note per row under that
	 * cotista. It also assigns cotista type ids that mark the first exempt and first taxed cotista
	 * of each fund. The result is then sorted, and the last cotista of each fund gets a fallback
	 * id.
	 */
	private List<Movimento> gerarListaPorFundo(Iterator<Map<String, Object>> rows) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		List<Movimento> listaMovimento = new ArrayList<Movimento>(); 
		HashMap<String, Movimento> mapMovimento = new HashMap<String, Movimento>();
		HashMap<String, Movimento> mapMovimentoCotista = new HashMap<String, Movimento>();
		// The flags tributado and isento, and cotistaAnterior, are reset for each new fund, so the
		// id 0 and id 1 markers are given once per fund.
		boolean tributado = false;
		boolean isento = true;
		String cotistaAnterior = "";
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			/** INÍCIO IDENTIFICANDO FUNDO **/
			Movimento movimentoFundo = new Movimento();
			List<PosicaoNota> listaPosicaoNotaFundo = new ArrayList<PosicaoNota>();
			// Funds are looked up across the whole result. Cotistas are looked up only in
			// mapMovimentoCotista, which is scoped to the fund built most recently.
			if (mapMovimento.get(String.valueOf(linha.get("CD_FUNDO")).trim()) != null) {
				movimentoFundo = mapMovimento.get(String.valueOf(linha.get("CD_FUNDO")).trim());
				listaPosicaoNotaFundo = movimentoFundo.getPosicaoNota();
			}else{
				Fundo fundo = new Fundo();
				fundo.setIdFundoExterno(((String) linha.get("CD_FUNDO")).trim());
				fundo.setRazaoSocial(((String) linha.get("NM_FUNDO")).trim());
				FundoIR fundoIR = new FundoIR();
				// The fund's IR term type comes from IC_LC_CARTEIRA_FUNDO through
				// TipoPrazoCarteiraFundo.getTipoAliquotaIR.
				fundoIR.setTipoPrazoCarteiraFundo(TipoPrazoCarteiraFundo.getTipoAliquotaIR(String.valueOf(linha.get("IC_LC_CARTEIRA_FUNDO")).trim()));
				fundo.setFundoIR(fundoIR);
				movimentoFundo.setFundo(fundo);
				// A new fund starts with an empty cotista map and fresh flags, so id 0 and id 1
				// are handed out again for it.
				mapMovimentoCotista = new HashMap<String, Movimento>();
				tributado = false;
				isento = true;
				cotistaAnterior = "";
			}
			/** FIM IDENTIFICANDO FUNDO **/
			
			PosicaoNota posicaoNotaFundo = new PosicaoNota();
			
			/** INÍCIO IDENTIFICANDO COTISTA **/
			Movimento movimentoCotista = new Movimento();
			List<PosicaoNota> listaPosicaoNotaCotista = new ArrayList<PosicaoNota>();
			if (mapMovimentoCotista.get(String.valueOf(linha.get("CD_COTISTA")).trim()) != null) {
				movimentoCotista = mapMovimentoCotista.get(String.valueOf(linha.get("CD_COTISTA")).trim());
				// cotistaAnterior is updated only here, so it names the last cotista met on a
				// repeated row, not simply the previous row's cotista.
				cotistaAnterior = movimentoCotista.getCotista().getIdCotistaExterno();
				listaPosicaoNotaCotista = movimentoCotista.getPosicaoNota();
			}else{
				Cotista cotista = new Cotista();
				cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());
				Pessoa pessoa = null;
				TipoPessoa tipoPessoa = TipoPessoa.getTipoPessoa(((String) linha.get("IC_FJ_PESSOA")).trim());
				if (tipoPessoa.equals(TipoPessoa.FISICA)) {
					PessoaFisica pf = new PessoaFisica();
					pf.setTipoPessoa(tipoPessoa);
					pf.setNome(((String) linha.get("NM_COTISTA")).trim());
					pessoa = pf;
				} else if (tipoPessoa.equals(TipoPessoa.JURIDICA)) {
					PessoaJuridica pj = new PessoaJuridica();
					pj.setTipoPessoa(tipoPessoa);
					pj.setRazaoSocial(((String) linha.get("NM_COTISTA")).trim());
					pessoa = pj;
				}
				cotista.setPessoa(pessoa);
				movimentoCotista.setCotista(cotista);
				TipoCotista tipoCotista = new TipoCotista();
				String isentoTributavel = (String) linha.get("IC_IT_ISENTO_TRIBUTAVEL");
				
				if(linha.get("IC_IT_ISENTO_TRIBUTAVEL") != null){
				  tipoCotista.setIsentoIR(isentoTributavel.equals(FUNDO_TRIBUTADO)?false:true);
				  tipoCotista.setDescricao(isentoTributavel.equals(FUNDO_TRIBUTADO)?"T":"I");
				   
				  /*
				   * O primeiro cotista isento recebe id 0 e marca o cotista anterior como
				   * isento incentivado (e com id -1, se este for tributado);
				   * o primeiro cotista tributado recebe id 1.
				   */
				  if(isento &&  tipoCotista.getIsentoIR()){
					  Movimento movanterior = mapMovimentoCotista.get(cotistaAnterior);
					  if(movanterior != null){
						  // Without braces, only the id -1 line depends on the "T" test. The
						  // isentoIncentivado flag is set on every previous cotista that is found.
						  if(movanterior.getCotista().getTipoCotista().getDescricao().equals("T"))
							  movanterior.getCotista().getTipoCotista().setIdTipoCotista(-1);
						  movanterior.getCotista().getTipoCotista().setIsentoIncentivado(true);
					  }
					  tipoCotista.setIdTipoCotista(new Integer(0));
					  isento = false;
				  }
				  // Both checks can run for the same cotista, but only one can match because
				  // isentoIR is either true or false.
				  if(!tributado && !tipoCotista.getIsentoIR()){
					  tipoCotista.setIdTipoCotista(new Integer(1));
					  tributado = true;
				  }
				}
				cotista.setTipoCotista(tipoCotista);
			}
			/** FIM IDENTIFICANDO COTISTA **/
			
			PosicaoNota posicaoNotaCotista = new PosicaoNota();
			Movimento movimentoNota = new Movimento();
			movimentoNota.setIdNota(new BigDecimal(((Integer) linha.get("ID_NOTA")).toString()).longValue());
			
			try {
				movimentoNota.setDataMovimento(dateFormat.parse(String.valueOf(linha.get("DT_APLICACAO")).trim()));
			} catch (ParseException e) {
				movimentoNota.setDataMovimento(null);
			}
			
			try {
				movimentoNota.setDataUltimaTributacao(dateFormat.parse(String.valueOf(linha.get("DT_ULTIMO_RESGATE_IR")).trim()));
			} catch (ParseException e) {
				movimentoNota.setDataUltimaTributacao(null);
			}
			
			TipoMovimento  tipoMovimento = new TipoMovimento();
			
			if (linha.get("IC_SN_COMECOTAS") == null) {
				tipoMovimento.setDescricao(COME_COTAS);
			} else {
				tipoMovimento.setCodigo(String.valueOf(linha.get("IC_SN_COMECOTAS")).trim());
				if (tipoMovimento.getCodigo() == null || (E_COME_COTAS.equals(tipoMovimento.getCodigo()))) {
					tipoMovimento.setDescricao(COME_COTAS);
				} else {
					tipoMovimento.setDescricao(MUDANCA_TRIBUTARIA);
				}
			}
			
			movimentoNota.setTipoMovimento(tipoMovimento);
			
			ComeCota comeCota = new ComeCota();
			
			if (linha.get("VL_IR") != null) {
				comeCota.setValorIrProvisionado(new BigDecimal(String.valueOf(linha.get("VL_IR"))).setScale(3, BigDecimal.ROUND_DOWN));
			} else {
				comeCota.setValorIrProvisionado(new BigDecimal(0));
			}

			if (linha.get("VL_RENDIMENTO") != null) {
				// Here the yield is cut to cents before use. For example, 123.459 becomes 123.45,
				// and 123.45 × 0.20 gives a provisioned 24.69.
				comeCota.setValorRendimento(new BigDecimal(String.valueOf(linha.get("VL_RENDIMENTO"))).setScale(2, BigDecimal.ROUND_DOWN));
			} else {
				comeCota.setValorRendimento(new BigDecimal(0));
			}
			
			
			// The same taxed-only rule as the per-cotista builder applies, so exempt cotistas get
			// a zero rate and zero provisioned come-cotas.
			if(movimentoCotista.getCotista().getTipoCotista().getDescricao().equals(FUNDO_TRIBUTADO)){
				String carteiraFundo = String.valueOf(linha.get("IC_LC_CARTEIRA_FUNDO")).trim();
				
				if (ALICOTA_COME_COTA_LONGO.equals(carteiraFundo)) {
					comeCota.setValorAliquotaComeCota(new BigDecimal(VALOR_ALICOTA_COME_COTA_LONGO).setScale(2,BigDecimal.ROUND_CEILING));
				} else if(ALICOTA_COME_COTA_CURTO.equals(carteiraFundo)){
					comeCota.setValorAliquotaComeCota(new BigDecimal(VALOR_ALICOTA_COME_COTA_CURTO).setScale(2,BigDecimal.ROUND_CEILING));
				}
				if(comeCota.getValorRendimento().signum() > 0){
					BigDecimal valor = comeCota.getValorRendimento().multiply(comeCota.getValorAliquotaComeCota()).setScale(2,BigDecimal.ROUND_DOWN);
					comeCota.setValorComeCotaProvisionado(valor);
				}else{
					comeCota.setValorComeCotaProvisionado(new BigDecimal(0));
				}	
				
			}else{
				comeCota.setValorAliquotaComeCota(new BigDecimal(0));
				comeCota.setValorComeCotaProvisionado(new BigDecimal(0));	
			}
			
			movimentoNota.setComeCota(comeCota);
			
			posicaoNotaFundo.setMovimento(movimentoNota);

			listaPosicaoNotaCotista.add(posicaoNotaFundo);
			
			movimentoCotista.setPosicaoNota(listaPosicaoNotaCotista);
			
			posicaoNotaCotista.setMovimento(movimentoCotista);

			// The cotista is attached to the fund's list only on its first row in this fund. Later
			// notes reach the fund through the cotista's own list.
			if (mapMovimentoCotista.get(String.valueOf(linha.get("CD_COTISTA")).trim()) == null) {
				listaPosicaoNotaFundo.add(posicaoNotaCotista);
			}
			
			movimentoFundo.setPosicaoNota(listaPosicaoNotaFundo);
			
			// Entries are re-put each row, keyed by trimmed fund code and cotista code.
			mapMovimento.put(((String) linha.get("CD_FUNDO")).trim(), movimentoFundo);
			mapMovimentoCotista.put(((String) linha.get("CD_COTISTA")).trim(), movimentoCotista);
			
		}
		
		// Funds are copied out of the HashMap in arbitrary order and then sorted below.
		Iterator<Map.Entry<String, Movimento>> itMovimento = mapMovimento.entrySet().iterator();
		
		while (itMovimento.hasNext()) {
			Map.Entry<String, Movimento> entry = itMovimento.next();
			listaMovimento.add(entry.getValue());
		}
		
		//Organizando a lista por razao social
		
		ordenarListaCotasBloqueadasPorFundo(listaMovimento);		
		
		// After sorting, the last position of each fund is exempt whenever the fund has any exempt
		// cotista. If it still has no id, it gets -1, or -2 when exempt. Each fund has at least
		// one position, because its first row always adds a cotista.
		for (Movimento movimento : listaMovimento) {
			PosicaoNota posicaoNota = movimento.getPosicaoNota().get(movimento.getPosicaoNota().size() - 1);
			
			if (posicaoNota.getMovimento().getCotista().getTipoCotista().getIdTipoCotista() == null) {
				posicaoNota.getMovimento().getCotista().getTipoCotista().setIdTipoCotista(-1);
				
				if (posicaoNota.getMovimento().getCotista().getTipoCotista().getIsentoIR()) {
					posicaoNota.getMovimento().getCotista().getTipoCotista().setIdTipoCotista(-2);
				}
			}
		}
		
		return listaMovimento;
	}
	
	/**
	 * Sorts funds by razaoSocial, then sorts each fund's cotista positions by name and regroups
	 * them by tax type.
	 */
	private void ordenarListaCotasBloqueadasPorFundo(final List<Movimento> listaMovimento) {

		// Fund names are compared with String.compareTo, which is case-sensitive and follows
		// character code order.
		Collections.sort(listaMovimento, new Comparator<Movimento>() {
			@Override
			public int compare(Movimento o1, Movimento o2) {
				String valor1 = o1.getFundo().getRazaoSocial();
				String valor2 = o2.getFundo().getRazaoSocial();
				return valor1.compareTo(valor2);
			};
		});		
		
		for (Movimento posicaoComeCotasFundoTO : listaMovimento) {
			// The name comes from PessoaFisica.nome when the person type code is FISICA, and
			// otherwise from the PessoaJuridica razaoSocial.
			Collections.sort(posicaoComeCotasFundoTO.getPosicaoNota(), new Comparator<PosicaoNota>() {
				@Override
				public int compare(PosicaoNota o1, PosicaoNota o2) {
					String nome1="";
					String nome2="";
					if(TipoPessoa.FISICA.getCodigo().equals(o1.getMovimento().getCotista().getPessoa().getTipoPessoa().getCodigo())){
						PessoaFisica pessoaFisica = (PessoaFisica) o1.getMovimento().getCotista().getPessoa();
						nome1 = pessoaFisica.getNome();
					}else{
						PessoaJuridica pessoaJuridica = (PessoaJuridica) o1.getMovimento().getCotista().getPessoa();
						nome1 = pessoaJuridica.getRazaoSocial();
					}
					if(TipoPessoa.FISICA.getCodigo().equals(o2.getMovimento().getCotista().getPessoa().getTipoPessoa().getCodigo())){
						PessoaFisica pessoaFisica = (PessoaFisica) o2.getMovimento().getCotista().getPessoa();
						nome2 = pessoaFisica.getNome();
					}else{
						PessoaJuridica pessoaJuridica = (PessoaJuridica) o2.getMovimento().getCotista().getPessoa();
						nome2 = pessoaJuridica.getRazaoSocial();
					}
					return nome1.compareTo(nome2);
				};
			});	
			
			// Collections.sort is stable, so this descending sort on descricao puts "T" cotistas
			// before "I" ones and keeps the name order inside each group.
			Collections.sort(posicaoComeCotasFundoTO.getPosicaoNota(), new Comparator<PosicaoNota>() {
				@Override
				public int compare(PosicaoNota o1, PosicaoNota o2) {
					return o2.getMovimento().getCotista().getTipoCotista().getDescricao().compareTo(o1.getMovimento().getCotista().getTipoCotista().getDescricao());
				};
			});					
			
		}
	}
	
	/**
	 * Runs the totals procedure and builds one Movimento per row, with fund, gestor, administrador
	 * and come-cotas values. Rows are not grouped or sorted.
	 */
	@Override
	public List<Movimento> obterDadosComeCotasSintetico(Date data, String xmlProc) {
		List<Movimento> listaMovimento = new ArrayList<Movimento>();
		List<Map<String,Object>> resultado = null;
		
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		entrada.addValue("dataPosicao", data);
		entrada.addValue("parametrosAdicionais", xmlProc);
		
		resultado = super.obterResultado(super.criarChamadaProcedureLegado(
			PROC_OBTER_DADOS_COME_COTAS_SINTETICO).execute(entrada));
		
		Iterator<Map<String, Object>> rows = resultado.iterator();
		
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			Movimento movimento = new Movimento();

			Fundo fundo = new Fundo();
			// These columns are cast to String before trimming, so each must be a non-null string.
			fundo.setIdFundoExterno(((String) linha.get("CD_FUNDO")).trim());
			fundo.setRazaoSocial(((String) linha.get("NM_FUNDO")).trim());
			FundoIR fundoIR = new FundoIR();
			TipoPrazoCarteiraFundo tipoPrazoCarteiraFundo = TipoPrazoCarteiraFundo.
					getTipoAliquotaIR(((String) linha.get("IC_LC_CARTEIRA_FUNDO")).trim());
			fundoIR.setTipoPrazoCarteiraFundo(tipoPrazoCarteiraFundo);
			fundo.setFundoIR(fundoIR);
			Gestor gestor = new Gestor();
			gestor.setIdGestorExterno(((String) linha.get("CD_GESTOR")).trim());
			PessoaJuridica pj = new PessoaJuridica();
			pj.setTipoPessoa(TipoPessoa.JURIDICA);
			pj.setRazaoSocial(((String) linha.get("NM_GESTOR")).trim());
			gestor.setPessoa(pj);
			fundo.setGestor(gestor);
			Administrador administrador = new Administrador();
			administrador.setRazaoSocial(((String) linha.get("NM_ADMINISTRADOR")).trim());
			fundo.setAdministrador(administrador);
			movimento.setFundo(fundo);
			ComeCota comeCota = new ComeCota();
			
			// The yield code is copied only when the column is present.
			if (linha.get("CD_RENDIMENTO") != null) {
				comeCota.setCodigoRendimento(String.valueOf(linha.get("CD_RENDIMENTO")));
			}
			
			String carteiraFundo = String.valueOf(linha.get("IC_LC_CARTEIRA_FUNDO")).trim();
			// Rates follow the same L/C rule as the analytic paths, but here they do not depend on
			// the cotista's tax type.
			if (ALICOTA_COME_COTA_LONGO.equals(carteiraFundo)) {
				comeCota.setValorAliquotaComeCota(new BigDecimal(VALOR_ALICOTA_COME_COTA_LONGO).setScale(2,BigDecimal.ROUND_CEILING));
			} else if(ALICOTA_COME_COTA_CURTO.equals(carteiraFundo)){
				comeCota.setValorAliquotaComeCota(new BigDecimal(VALOR_ALICOTA_COME_COTA_CURTO).setScale(2,BigDecimal.ROUND_CEILING));
			}	
			
			// The double is turned into its shortest decimal text and then cut to cents, so 0.1
			// becomes 0.10.
			comeCota.setValorIrProvisionado(BigDecimal.valueOf(((Double) linha.get("VL_IR")).doubleValue()).setScale(2,BigDecimal.ROUND_DOWN));

			// VL_RENDIMENTO must be a Double. It is cut to cents like VL_IR.
			comeCota.setValorRendimento(BigDecimal.valueOf(((Double) linha.get("VL_RENDIMENTO")).doubleValue()).setScale(2,BigDecimal.ROUND_DOWN));
			
			// The cents-cut yield times the rate, cut again to cents. For example, 2500.00 × 0.20
			// gives 500.00, and unlike the analytic paths, no sign check is made.
			comeCota.setValorComeCotaProvisionado(comeCota.getValorRendimento().multiply(comeCota.getValorAliquotaComeCota()).setScale(2, BigDecimal.ROUND_DOWN));			
			
			movimento.setComeCota(comeCota);
			
			listaMovimento.add(movimento);
		}
		
		return listaMovimento;
	}

}
