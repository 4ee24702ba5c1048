/*
 * Loads the data behind a redemption calculation report by calling stored procedures and mapping
 * each returned row into Movimento, Rendimento and PosicaoNota objects. The two public
 * obterDadosNotaMovimento overloads differ only in how they query: one looks up a single note, the
 * other takes search filters. Both pass their rows to one private mapper, so every row is mapped
 * the same way. The remaining methods each call their own procedure and build nested objects
 * inline. The only shared state is one date format, which is cloned before every parse. No call
 * depends on another having run first.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Pessoa;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.PessoaFisica;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FormaArredondamento;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.FundoParametro;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;
import br.com.elnoza.web.custodia.service.business.fundos.bean.TipoFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.FormaLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoPadrao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Rendimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IMemoriaCalculoResgateDAO;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * The procedure name constants choose which stored procedure each method runs. The letter codes
 * and descriptions translate the single-character columns for settlement type and fund type. The
 * instance dateFormat is never used directly; each parse works on a clone, because
 * SimpleDateFormat keeps mutable state while it parses.
 */
public class MemoriaCalculoResgateDAOImpl  extends SpringJDBCBase implements IMemoriaCalculoResgateDAO {

	/** constante referente ao atributo Pproc obter movimento nota **/
	private static final String PROC_OBTER_MOVIMENTO_NOTA = "webproprietaria.pSelMemoriaResgate01";

	/** constante referente ao atributo Pproc obter movimento dados **/
	private static final String PROC_OBTER_MOVIMENTO_DADOS = "webproprietaria.pSelMemoriaResgate02";

	/** constante referente ao atributo Pproc obter rendimento compensado nota **/
    private static final String PROC_OBTER_RENDIMENTO_COMPENSADO_NOTA = "webproprietaria.pSelRendimentoCompensadoNota01";

	/** constante referente ao atributo Pproc obter notas resgate **/
    private static final String PROC_OBTER_NOTAS_RESGATE = "webproprietaria.pSelNotasResgate01";

	/** constante referente ao atributo Pproc obter nota aplicacao registro **/
    private static final String PROC_OBTER_NOTA_APLICACAO = "webproprietaria.pSelDetalheNotaAplicacaoResgate01";

	/** atributo referente ao formato de data **/
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/** constante referente ao atributo Tipo fundo f **/
	private static final String TIPO_FUNDO_F = "F";

	/** constante referente ao atributo Tipo fundo fechamento **/
	private static final String TIPO_FUNDO_FECHAMENTO = "Fechamento";

	/** constante referente ao atributo Tipo fundo a **/
	private static final String TIPO_FUNDO_A = "A";

	/** constante referente ao atributo Tipo fundo abertura **/
	private static final String TIPO_FUNDO_ABERTURA = "Abertura";

	/** constante referente ao atributo Tipo liquidacao a **/
	private static final String TIPO_LIQUIDACAO_A = "A";

	/** constante referente ao atributo Tipo liquidacao automatico **/
	private static final String TIPO_LIQUIDACAO_AUTOMATICO = "Automático";

	/** constante referente ao atributo Tipo liquidacao r **/
	private static final String TIPO_LIQUIDACAO_R = "R";

	/** constante referente ao atributo Tipo liquidacao reserva **/
	private static final String TIPO_LIQUIDACAO_RESERVA = "Reserva";


	/**
	 * The note number is a Double here, but it is bound to the same id_nota_resgate parameter that
	 * the Long-based methods below use.
	 */
	@Override
	public List<Movimento> obterDadosNotaMovimento(Double numeroNota) {
		
		// declaracao de variaveis
		List<Map<String, Object>> resultado = null;
		// One parameter source per call, so concurrent calls never share bound values.
		MapSqlParameterSource entrada = new MapSqlParameterSource();

		// declaracao de parametros da consulta
		entrada.addValue("id_nota_resgate", numeroNota);

		// executar a consulta e obter o resultado
    	resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_MOVIMENTO_NOTA).execute(entrada));
		

		// Delegates to the private mapper, so a single-note lookup yields a list shaped exactly
		// like a filtered search.
		return obterDadosNotaMovimento(resultado);
	}
	
	/**
	 * Every filter is bound as given, including null dates. Only the value range gets special
	 * handling.
	 */
	@Override
	public List<Movimento> obterDadosNotaMovimento(Date dataInicio, Date dataFim, String xmlProc, String tpMovimento, Date dataLiquidacaoFisica, Date dataLiquidacaoFinanceira, Integer valorDe, Integer valorAte) {

		// declaracao de variaveis
		List<Map<String, Object>> resultado = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource();

		// declaracao de parametros da consulta
		entrada.addValue("parametrosAdicionais", xmlProc);
		entrada.addValue("dtInicial", dataInicio);
		entrada.addValue("dtFinal", dataFim);
		entrada.addValue("tipoMovimento", tpMovimento);
		entrada.addValue("dtLiquidacaoFisica", dataLiquidacaoFisica);
		entrada.addValue("dtLiquidacaoFinanceira", dataLiquidacaoFinanceira);
		// The comparison unboxes both Integers, so neither may be null. When both are zero, the
		// range is sent as null (no value limit). Any other pair is sent unchanged: for example, 0
		// and 500 bind valorInicial=0 and valorFinal=500.
		if (valorDe == 0 && valorAte == 0) {
			entrada.addValue("valorInicial", null);
			entrada.addValue("valorFinal", null);
		} else {
			entrada.addValue("valorInicial", valorDe);
			entrada.addValue("valorFinal", valorAte);
		}

		// executar a consulta e obter o resultado
		resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_MOVIMENTO_DADOS).execute(entrada));		

		// Shares the row mapping with the single-note overload.
		return obterDadosNotaMovimento(resultado);
	}

	/**
	 * @param resultado
	 * @return lista de Movimento
	 */
	private List<Movimento> obterDadosNotaMovimento(List<Map<String, Object>> resultado) {
		// Builds one Movimento per row, in the order the procedure returns them. An empty result
		// gives an empty list, not null.
		List<Movimento> listaMovimento = new ArrayList<Movimento>();
		Movimento movimento = null;
		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext()) {
			// declaracao de variaveis
			Map<String, Object> linha = rows.next();
			movimento =  new Movimento();
			// ID_NOTA must arrive as a non-null Integer. It is widened to long for the note id.
			movimento.setIdNota(((Integer)linha.get("ID_NOTA")).longValue());

			// tipo movimento
			TipoMovimento tipoMovimento = new TipoMovimento();
			// The text columns that are trimmed here and below must be non-null, because trim is
			// called on them directly.
			tipoMovimento.setCodigo(((String)linha.get("CD_TIPO")).trim());
			tipoMovimento.setDescricao(((String)linha.get("DS_TIPO_MOVIMENTO")).trim());
			movimento.setTipoMovimento(tipoMovimento);

			// movimento padrao
			MovimentoPadrao movimentoPadrao = new MovimentoPadrao();
			movimentoPadrao.setCodigo(((String)linha.get("CD_PADRAO")).trim());
			movimentoPadrao.setDescricao(((String)linha.get("DS_PADRAO_MOVIMENTO")).trim());
			movimento.setMovimentoPadrao(movimentoPadrao);

			// cotista
			Cotista cotista = new Cotista();
			cotista.setIdCotistaExterno(((String)linha.get("CD_COTISTA")).trim());

			// pessoa
			Pessoa pessoa = null;
			// IC_FJ_PESSOA chooses the person subclass. An individual gets a name and a legal
			// entity gets a company name, both from NM_COTISTA. A type that matches neither leaves
			// the cotista's pessoa null.
			String codTipoPessoa = (String)linha.get("IC_FJ_PESSOA");
			TipoPessoa tipoPessoa = TipoPessoa.getTipoPessoa(codTipoPessoa.trim());
			if (tipoPessoa.equals(TipoPessoa.FISICA)) {
				PessoaFisica pf = new PessoaFisica();
				pf.setTipoPessoa(tipoPessoa);
				pf.setNome(((String)linha.get("NM_COTISTA")).trim());
				pessoa = pf;
			} else if (tipoPessoa.equals(TipoPessoa.JURIDICA)) {
				PessoaJuridica pj = new PessoaJuridica();
				pj.setTipoPessoa(tipoPessoa);
				pj.setRazaoSocial(((String)linha.get("NM_COTISTA")).trim());
				pessoa = pj;
			}
			cotista.setPessoa(pessoa);
			movimento.setCotista(cotista);

			// datas
			try {
				// The column is turned into text before parsing. A null column becomes the text
				// "null", which fails to parse, so the date is set to null instead of raising an
				// error. Parsing stops after the yyyy-MM-dd prefix, so a value with a trailing
				// time part still parses.
				movimento.setDataMovimento(((SimpleDateFormat) dateFormat.clone()).parse(String.valueOf(linha.get("DT_MOVIMENTO")).trim()));
			} catch (ParseException e) {
				movimento.setDataMovimento(null);
			}
			try {
				movimento.setDataLiquidacaoFisica(((SimpleDateFormat) dateFormat.clone()).parse(String.valueOf(linha.get("DT_LIQUIDACAO_FISICA")).trim()));
			} catch (ParseException e) {
				movimento.setDataLiquidacaoFisica(null);
			}
			try {
				movimento.setDataLiquidacaoFinanceira(((SimpleDateFormat) dateFormat.clone()).parse(String.valueOf(linha.get("DT_LIQUIDACAO_FINANCEIRA")).trim()));
			} catch (ParseException e) {
				movimento.setDataLiquidacaoFinanceira(null);
			}

			// tipo liquidacao
			TipoLiquidacao tipoLiquidacao = new TipoLiquidacao();
			// A maps to the Automático description and R to Reserva. Any other code keeps its
			// external code but gets no description.
			tipoLiquidacao.setCodigoExterno(((String)linha.get("IC_AR_LIQUIDACAO")).trim());
			if (tipoLiquidacao.getCodigoExterno().equals(TIPO_LIQUIDACAO_A)) {
				tipoLiquidacao.setDescricao(TIPO_LIQUIDACAO_AUTOMATICO);
			} else if (tipoLiquidacao.getCodigoExterno().equals(TIPO_LIQUIDACAO_R)) {
				tipoLiquidacao.setDescricao(TIPO_LIQUIDACAO_RESERVA);;
			}
			// The payment method from CD_LIQUIDACAO and DS_LIQUIDACAO is nested inside the
			// settlement type, not set on the movement itself.
			FormaLiquidacao formaLiquidacao = new FormaLiquidacao();
			formaLiquidacao.setCodigoExterno(((String)linha.get("CD_LIQUIDACAO")).trim());
			formaLiquidacao.setDescricao(((String)linha.get("DS_LIQUIDACAO")).trim());
			tipoLiquidacao.setFormaLiquidacao(formaLiquidacao);
			movimento.setTipoLiquidacao(tipoLiquidacao);

			// criterio resgate (caso nao seja nulo)
			if (linha.get("CD_CRITERIO_RESGATE") != null) {
				CriterioResgate criterioResgate = CriterioResgate.getCriterioResgate(((String)linha.get("CD_CRITERIO_RESGATE")).trim());
				movimento.setCriterioResgate(criterioResgate);
			}

			// fundo
			Fundo fundo = new Fundo();
			fundo.setIdFundoExterno(((String)linha.get("CD_FUNDO")).trim());
			fundo.setRazaoSocial(((String)linha.get("NM_FUNDO")).trim());

			// tipo fundo
			TipoFundo tipoFundo = new TipoFundo();
			// F becomes Fechamento and A becomes Abertura. Other codes keep no description.
			tipoFundo.setCodigo(((String)linha.get("IC_AF_CALCULO_COTA")).trim());
			if (TIPO_FUNDO_F.equals(tipoFundo.getCodigo())) {
				tipoFundo.setDescricao(TIPO_FUNDO_FECHAMENTO);
			} else if (TIPO_FUNDO_A.equals(tipoFundo.getCodigo())) {
				tipoFundo.setDescricao(TIPO_FUNDO_ABERTURA);
			}

			// parametros fundo
			FundoParametro fundoParametro = new FundoParametro();
			fundoParametro.setTipoFundo(tipoFundo);
			// The rounding method and the number of decimal places are set for share quantity and
			// for financial amounts. Both decimal counts must be non-null Integers.
			fundoParametro.setMetodoArredondamentoQuantidadeCotas(FormaArredondamento.getFormaArredondamento(((String)linha.get("IC_AT_QUANTIDADE_COTAS")).trim()));
			// The Integer goes through a Double and back to int without changing the value: 8
			// becomes 8.0 and then 8.
			Double qtDecimalQtdeCotas = ((Integer)linha.get("QT_DECIMAL_QTDE_COTAS")).doubleValue();
			fundoParametro.setCasasDecimaisQuantidadeCota(qtDecimalQtdeCotas.intValue());
			fundoParametro.setMetodoArredondamentoFinanceiro(FormaArredondamento.getFormaArredondamento(((String)linha.get("IC_AT_FINANCEIRO")).trim()));
			Double qtDecimalFinanceiro = ((Integer)linha.get("QT_DECIMAL_FINANCEIRO")).doubleValue();
			fundoParametro.setCasasDecimaisFinanceiro(qtDecimalFinanceiro.intValue());
			
			fundo.setFundoParametro(fundoParametro);
			movimento.setFundo(fundo);
			listaMovimento.add(movimento);
		}

		return listaMovimento;
	}

	/**
	 * Returns one Rendimento per row of compensated income for the note. An empty result gives an
	 * empty list.
	 */
	@Override
	public List<Rendimento> obterDadoRendimentoCompensadoNota(Long numeroNota) {

		// declaracao de variaveis
		List<Rendimento> listaRendimento = new ArrayList<Rendimento>();
		List<Map<String, Object>> resultado = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		// declaracao de parametros da consulta
		entrada.addValue("id_nota_resgate", numeroNota);	
		
		// executar a consulta e obter o resultado
		resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_RENDIMENTO_COMPENSADO_NOTA).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext()) {
			// declaracao de variaveis
			Map<String, Object> linha = rows.next();
			Rendimento rendimento = new Rendimento();
			// The application note id is an Integer that becomes the string code. For example,
			// 1234 becomes "1234".
			rendimento.setCodigoRendimento(String.valueOf(((Integer)linha.get("ID_NOTA_APLICACAO"))).trim());
			// Amounts are built from their text form, so the BigDecimal keeps the scale the
			// database value prints with. A null column becomes "null", which the BigDecimal
			// constructor rejects with NumberFormatException.
			rendimento.setValorRendimentoAtual(new BigDecimal(String.valueOf(linha.get("VL_COMPENSADO"))));
			rendimento.setValorRendimentoIRAtual(new BigDecimal(String.valueOf(linha.get("VL_IR_COMPENSADO"))));
			listaRendimento.add(rendimento);
		}

		return listaRendimento;
	}

	/**
	 * Returns one Movimento per application note linked to the redemption note. Each one carries a
	 * single PosicaoNota with the amounts for that note.
	 */
	@Override
	public List<Movimento> obterNotasResgate(Long idNota) {

		// declaracao de variaveis
		List<Movimento> listaMovimento = new ArrayList<Movimento>(); 
		List<Map<String, Object>> resultado = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		// declaracao de parametros da consulta
		entrada.addValue("id_nota_resgate", idNota);	
		
		// executar a consulta e obter o resultado
		resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_NOTAS_RESGATE).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		while (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			Movimento movimento = new Movimento();
			// The outer movement holds the quota value actually used, the redemption note id and
			// the application note id, which goes into idNotaDigitada.
			movimento.setValorCota(new BigDecimal(String.valueOf(linha.get("VL_COTA_UTILIZADA"))));
			// Going through BigDecimal gives the same long as widening the Integer directly. The
			// Integer column must still be non-null.
			movimento.setIdNota(new BigDecimal(((Integer)linha.get("ID_NOTA")).toString()).longValue()); 
			movimento.setIdNotaDigitada(new BigDecimal(((Integer)linha.get("ID_NOTA_APLICACAO")).toString()).longValue());
			
			// A second Movimento holds the application-side quota value and share quantity. It is
			// reached through the position, not through the outer movement.
			Movimento movimentoCotaResgate = new Movimento();
			movimentoCotaResgate.setValorCota(new BigDecimal(String.valueOf(linha.get("VL_COTA_APLICACAO"))));
			movimentoCotaResgate.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS"))));
			

			
			// Each movement's position list always holds exactly one entry built from the same
			// row.
			List<PosicaoNota> listaPosicaoNotaResgate = new ArrayList<PosicaoNota>();
			PosicaoNota posicaoNotaResgate = new PosicaoNota();
			
			posicaoNotaResgate.setValorTaxaAdministracao(new BigDecimal(String.valueOf(linha.get("VL_TAXA_ADMINISTRACAO"))));
			posicaoNotaResgate.setValorLiquido(new BigDecimal(String.valueOf(linha.get("VL_APLICACAO"))));
			posicaoNotaResgate.setValorCorrigidoCota(new BigDecimal(String.valueOf(linha.get("VL_CORRIGIDO"))));
			posicaoNotaResgate.setValorIOF(new BigDecimal(String.valueOf(linha.get("VL_IOF"))));
			posicaoNotaResgate.setValorIOFVirtual(new BigDecimal(String.valueOf(linha.get("VL_IOF_VIRTUAL"))));
			posicaoNotaResgate.setValorIR(new BigDecimal(String.valueOf(linha.get("VL_IR"))));
			// This procedure's VL_LIQUIDO_RESGATE column fills valorReceitaSaqueCarencia.
			posicaoNotaResgate.setValorReceitaSaqueCarencia(new BigDecimal(String.valueOf(linha.get("VL_LIQUIDO_RESGATE"))));
			
			PerformanceFee performanceFeeResgate = new PerformanceFee();
			// VL_PERFORMANCE is wrapped in a PerformanceFee as its pre-fee quota value. The
			// penalty fee comes from VL_PENALTY_FEE.
			performanceFeeResgate.setValorCotaPrePfee(new BigDecimal(String.valueOf(linha.get("VL_PERFORMANCE"))));
			posicaoNotaResgate.setPerformanceFee(performanceFeeResgate);
			posicaoNotaResgate.setValorPenaltyFee(new BigDecimal(String.valueOf(linha.get("VL_PENALTY_FEE"))));

			posicaoNotaResgate.setMovimento(movimentoCotaResgate);
			listaPosicaoNotaResgate.add(posicaoNotaResgate);
			movimento.setPosicaoNota(listaPosicaoNotaResgate);
			
			listaMovimento.add(movimento);
		}
		return listaMovimento;
	}
	
	/**
	 * Looks up the details of one application note within a redemption, filtered by redemption
	 * note, date, fund, cotista and application note.
	 */
	@Override
	public Movimento obterNotaAplicacao(Long idNota, Date dataAplicacao, String cdFundo, String cdCotista, Long idNotaDigitada) {
		// declaracao de variaveis
		Movimento movimento = new Movimento(); 
		List<Map<String, Object>> resultado = null;
		MapSqlParameterSource entrada = new MapSqlParameterSource();
		
		// declaracao de parametros da consulta
		entrada.addValue("id_nota_resgate", idNota);	
		// The dataAplicacao argument is bound as dt_movimento_resgate.
		entrada.addValue("dt_movimento_resgate", dataAplicacao);	
		entrada.addValue("cd_fundo", cdFundo);	
		entrada.addValue("cd_cotista", cdCotista);	
		entrada.addValue("id_nota_aplicacao", idNotaDigitada);	
		//executar a consulta e obter o resultado
		resultado = super.obterResultado(super.criarChamadaProcedureLegado(PROC_OBTER_NOTA_APLICACAO).execute(entrada));

		Iterator<Map<String, Object>> rows = resultado.iterator();
		// Only the first row is read. Any further rows are ignored.
		if (rows.hasNext()) {
			Map<String, Object> linha = rows.next();
			
			// The quota value from VL_COTA_ULTIMO_RESGATE_IR is stored in valorDigitado.
			movimento.setValorDigitado(new BigDecimal(String.valueOf(linha.get("VL_COTA_ULTIMO_RESGATE_IR"))));
			
			// id nota
			movimento.setIdNota(new BigDecimal(((Integer)linha.get("ID_NOTA")).toString()).longValue());

			// datas
			try {
				// DT_POSICAO becomes the movement date. A null or unparseable value leaves the
				// date null, as in the mapper above.
				movimento.setDataMovimento(((SimpleDateFormat) dateFormat.clone()).parse(String.valueOf(linha.get("DT_POSICAO")).trim()));
			} catch (ParseException e) {
				movimento.setDataMovimento(null);
			}

			// The application quota value and share quantity go into a nested Movimento attached
			// to the position, the same layout obterNotasResgate uses.
			Movimento movimentoAplicacao = new Movimento();
			movimentoAplicacao.setValorCota(new BigDecimal(String.valueOf(linha.get("VL_COTA_APLICACAO"))));
			movimentoAplicacao.setQuantidadeDeCotasDigitada(new BigDecimal(String.valueOf(linha.get("QT_COTAS"))));
			

			
			List<PosicaoNota> listaPosicaoNotaResgate = new ArrayList<PosicaoNota>();
			PosicaoNota posicaoNotaResgate = new PosicaoNota();
			
			posicaoNotaResgate.setValorTaxaAdministracao(new BigDecimal(String.valueOf(linha.get("VL_TAXA_ADMINISTRACAO"))));
			posicaoNotaResgate.setValorLiquido(new BigDecimal(String.valueOf(linha.get("VL_APLICACAO"))));
			posicaoNotaResgate.setValorCorrigidoCota(new BigDecimal(String.valueOf(linha.get("VL_CORRIGIDO"))));
			posicaoNotaResgate.setValorIOF(new BigDecimal(String.valueOf(linha.get("VL_IOF"))));
			posicaoNotaResgate.setValorIOFVirtual(new BigDecimal(String.valueOf(linha.get("VL_IOF_VIRTUAL"))));
			posicaoNotaResgate.setValorIR(new BigDecimal(String.valueOf(linha.get("VL_IR"))));
			// This procedure names its columns VL_RESGATE and VL_PENALTY, where obterNotasResgate
			// reads VL_LIQUIDO_RESGATE and VL_PENALTY_FEE. The target fields are the same in both
			// methods.
			posicaoNotaResgate.setValorReceitaSaqueCarencia(new BigDecimal(String.valueOf(linha.get("VL_RESGATE"))));
			
			PerformanceFee performanceFeeResgate = new PerformanceFee();
			performanceFeeResgate.setValorCotaPrePfee(new BigDecimal(String.valueOf(linha.get("VL_PERFORMANCE"))));
			posicaoNotaResgate.setPerformanceFee(performanceFeeResgate);
			posicaoNotaResgate.setValorPenaltyFee(new BigDecimal(String.valueOf(linha.get("VL_PENALTY"))));

			posicaoNotaResgate.setMovimento(movimentoAplicacao);
			listaPosicaoNotaResgate.add(posicaoNotaResgate);
			movimento.setPosicaoNota(listaPosicaoNotaResgate);

		}

		// The movement is populated only when a row was found. Otherwise every field stays at its
		// default.
		return movimento;
	}
}
