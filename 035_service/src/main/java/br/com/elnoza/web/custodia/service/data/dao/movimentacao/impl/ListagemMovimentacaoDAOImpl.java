/*
 * Lists fund movements ("notas") by calling stored procedures and turning each result row into
 * movement beans. Each public method follows the same path: it copies the search filters from a
 * DadosPesquisaMovimento into a MapSqlParameterSource, runs one procedure through the
 * SpringJDBCBase helpers, and maps the rows from obterResultado into new objects. The
 * pending-conference listing then makes a second call. That call sends the returned note ids as an
 * XML list and sets each movement's TipoFuncao, pairing result rows with the list by position. The
 * class keeps no mutable state; only constant procedure and parameter names are shared between the
 * methods.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CodigoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.DadosPesquisaMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoConferencia;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoPadrao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoFuncao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IListagemMovimentacaoDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * The Class ListagemMovimentacaoDAOImpl.
 */
@SuppressWarnings("unchecked")
public class ListagemMovimentacaoDAOImpl extends SpringJDBCBase implements
		IListagemMovimentacaoDAO {

	/**
	 * Parameter name for the cotista filter, shared by all three listing procedures.
	 */
	private static final String C_CODIGO_COTISTA = "cCodigoCotista";

	// Movimento
	private static final String PROC_LISTAR_MOVIMENTOS = "webproprietaria.pSelListarMovimento01";

	// Movimento Agendado
	private static final String PROC_LISTAR_MOVIMENTOS_AGENDADOS = "webproprietaria.pSelListarMovimentoAgendado01";

	// Movimento Feito e Conferido
	private static final String PROC_LISTAR_MOVIMENTOS_FEITO_CONFERIDO = "webproprietaria.pSelListarMovimentoPendenteConferencia01";

	// Obter função para movimento Feito/Conferido.
	private static final String PROC_OBTER_FUNCAO_MOVIMENTOS_FEITO_CONFERIDO = "conferencia.pSelObterFuncaoMovtosConferencia01";

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IListagemMovimentacaoDAO
	 * #obterListaMovimento(br.com.elnoza.web.custodia.service.business.movimentacao
	 * .bean.DadosPesquisaMovimento)
	 */
	@Override
	public List<Movimento> obterListaMovimento(
			DadosPesquisaMovimento dadosPesquisaMovimento) {
		// Every filter is registered under its name even when its value is null, so each search
		// sends the same parameter set.
		MapSqlParameterSource entrada = new MapSqlParameterSource();

		// Tela
		entrada.addValue("dDtMovimento",
				dadosPesquisaMovimento.getDataMovimento());
		entrada.addValue("dDtMovimentoAte",
				dadosPesquisaMovimento.getDataMovimentoAte());
		// The cotista is dereferenced without a null check, so this listing requires a cotista on
		// the search; a null one throws NullPointerException here.
		entrada.addValue(C_CODIGO_COTISTA, dadosPesquisaMovimento.getCotista()
				.getIdCotistaExterno());
		entrada.addValue("cCodigoFundo", dadosPesquisaMovimento.getFundo() != null ? dadosPesquisaMovimento.getFundo().getIdFundoExterno()  : null);
		entrada.addValue("fValorMovimento",
				dadosPesquisaMovimento.getValorMovimento());
		entrada.addValue("fValorMovimentoAte",
				dadosPesquisaMovimento.getValorMovimentoAte());
		entrada.addValue("fQtCotas", dadosPesquisaMovimento.getQtdCotas());
		entrada.addValue("fQtCotasAte", dadosPesquisaMovimento.getQtdCotasAte());
		entrada.addValue(
				"cTipoMovimento",
				dadosPesquisaMovimento.getTipoMovimento() != null ? dadosPesquisaMovimento
						.getTipoMovimento().getCodigo() : null);
		entrada.addValue(
				"cCodigoUsuarioDigitador",
				dadosPesquisaMovimento.getUsuarioDigitador() != null ? dadosPesquisaMovimento
						.getUsuarioDigitador().getCodigoExterno() : null);
		entrada.addValue("cCodigoUsuarioConferente", dadosPesquisaMovimento
				.getUsuarioConferente() != null ? dadosPesquisaMovimento
				.getUsuarioConferente().getCodigoExterno() : null);
		entrada.addValue("cCodigoLiquidacao", dadosPesquisaMovimento
				.getTipoLiquidacao() != null ? dadosPesquisaMovimento
				.getTipoLiquidacao().getCodigoExterno() : null);

		entrada.addValue("cStatusConferido",
				dadosPesquisaMovimento.getStatusConferido());
		entrada.addValue("cStatusDesprezado",
				dadosPesquisaMovimento.getStatusDesprezado());
		entrada.addValue("cStatusExcluido",
				dadosPesquisaMovimento.getStatusExcluido());

		// Both branches register idNotaDigitada, so the key is always present and holds null when
		// no note id was given.
		if(dadosPesquisaMovimento.getIdNota() != null){
			entrada.addValue("idNotaDigitada", dadosPesquisaMovimento.getIdNota());
		}
		else {
			entrada.addValue("idNotaDigitada", null);
		}
		
		// The account is sent as three separate parameters; without a Conta all three are added as
		// null so the keys still exist.
		if (dadosPesquisaMovimento.getConta() != null) {
			entrada.addValue("iBanco", dadosPesquisaMovimento.getConta().getBanco());
			entrada.addValue("cAgencia", dadosPesquisaMovimento.getConta().getAgencia());
			entrada.addValue("cConta", dadosPesquisaMovimento.getConta().getConta());
		}else {
			entrada.addValue("iBanco", null)
			.addValue("cAgencia", null)
			.addValue("cConta", null);
		}
		entrada.addValue("cCodigoClearing", dadosPesquisaMovimento
				.getCodigoClearing() != null ? dadosPesquisaMovimento
				.getCodigoClearing().getCodigo() : null);

		// Resultado
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedureLegado(
				PROC_LISTAR_MOVIMENTOS).execute(entrada));

		List<Movimento> retorno = new ArrayList<Movimento>();

		// Processar lista
		Movimento movimento = null;
		for (Map<String, Object> linha : linhas) {
			// ORIGEM decides the bean type: "C" yields a MovimentoConferencia, and any other
			// value, including null, yields a plain Movimento, because "C".equals(origem) is
			// null-safe.
			String origem = (String) linha.get("ORIGEM");

			// Se for conferência
			if ("C".equals(origem)) {
				movimento = new MovimentoConferencia();
			} else {
				// Movimento padrão
				movimento = new Movimento();
			}

			// ID_NOTA is cast to Integer and unboxed, so a null in that column would throw
			// NullPointerException; the procedure must always return it.
			movimento.setIdNota(((Integer) linha.get("ID_NOTA")).intValue());

			movimento.setDataMovimento((Date) linha.get("DT_MOVIMENTO"));

			Cotista cotista = new Cotista();
			// CD_COTISTA is trimmed of surrounding whitespace ("ABC  " becomes "ABC") and so must
			// be non-null, while CD_FUNDO is stored exactly as returned.
			cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA"))
					.trim());
			movimento.setCotista(cotista);

			Fundo fundo = new Fundo();
			fundo.setIdFundoExterno((String) linha.get("CD_FUNDO"));
			movimento.setFundo(fundo);

			// Tratamento especial para o Double não afetar os decimais
			Double valor = (Double) linha.get("VL_DIGITADO");
			// Building the BigDecimal from the Double's string form keeps its shortest decimal
			// text: 0.1 becomes 0.1, whereas new BigDecimal(0.1) would carry the binary error,
			// 0.1000000000000000055511151231257827…
			if (valor != null) {
				movimento.setValorDigitado(new BigDecimal(valor.toString()));
			}
			// The STATUS column is translated into a CodigoConferencia through its static lookup.
			movimento.setCodigoConferencia(CodigoConferencia
					.getCodigoConferencia((String) linha.get("STATUS")));

			retorno.add(movimento);
		}
		return retorno;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see br.com.elnoza.web.custodia.service.data.dao.movimentacao.IListagemMovimentacaoDAO
	 * #obterListaMovimentoAgendado(br.com.elnoza.web.custodia.service.business.
	 * movimentacao.bean.DadosPesquisaMovimento)
	 */
	@Override
	public List<Movimento> obterListaMovimentoAgendado(
			DadosPesquisaMovimento dadosPesquisaMovimento) {
		// The scheduled listing filters by typing-date and scheduled-date ranges instead of
		// movement date and value, and it adds paging; the cotista is optional here.
		MapSqlParameterSource entrada = new MapSqlParameterSource();

		entrada.addValue(
				"cTipoMovimento",
				dadosPesquisaMovimento.getTipoMovimento() != null ? dadosPesquisaMovimento
						.getTipoMovimento().getCodigo() : null);
		entrada.addValue("cCodigoFundo", dadosPesquisaMovimento.getFundo() != null ? dadosPesquisaMovimento.getFundo().getIdFundoExterno()  : null);
		entrada.addValue("dDtDigitacao",
				dadosPesquisaMovimento.getDataDigitacao());
		entrada.addValue("dDtDigitacaoAte",
				dadosPesquisaMovimento.getDataDigitacaoAte());
		entrada.addValue("dDtAgendada",
				dadosPesquisaMovimento.getDataAgendamento());
		entrada.addValue("dDtAgendadaAte",
				dadosPesquisaMovimento.getDataAgendamentoAte());
		// The note id is passed as given, null included, without the fallback branch used in
		// obterListaMovimento.
		entrada.addValue("idNota", dadosPesquisaMovimento.getIdNota());
		entrada.addValue("PageNumber", dadosPesquisaMovimento.getPageNumber());
		entrada.addValue("RowsPage", dadosPesquisaMovimento.getRowsPage());

		if (dadosPesquisaMovimento.getCotista() == null) {
			entrada.addValue(C_CODIGO_COTISTA, null);
		} else {
			entrada.addValue(C_CODIGO_COTISTA, dadosPesquisaMovimento
					.getCotista().getIdCotistaExterno());
		}

		// Resultado
		List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedureLegado(
				PROC_LISTAR_MOVIMENTOS_AGENDADOS).execute(entrada));

		List<Movimento> retorno = new ArrayList<Movimento>();

		// Processar lista
		Movimento movimento = null;
		for (Map<String, Object> linha : linhas) {
			// Rows always become plain Movimento beans, and no conference status is read for
			// scheduled movements.
			movimento = new Movimento();
			movimento.setIdNota(((Integer) linha.get("ID_NOTA")).intValue());

			movimento.setDataMovimento((Date) linha.get("DT_MOVIMENTO"));

			Cotista cotista = new Cotista();
			cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA"))
					.trim());
			movimento.setCotista(cotista);

			Fundo fundo = new Fundo();
			fundo.setIdFundoExterno((String) linha.get("CD_FUNDO"));
			movimento.setFundo(fundo);

			// Tratamento especial para o Double não afetar os decimais
			Double valor = (Double) linha.get("VL_DIGITADO");
			if (valor != null) {
				movimento.setValorDigitado(new BigDecimal(valor.toString()));
			}
			retorno.add(movimento);
		}
		return retorno;
	}

	@Override
	public List<MovimentoConferencia> obterListaMovimentoFeitoConferido(
			DadosPesquisaMovimento dadosPesquisaMovimento) {
		// Lists movements pending conference. It maps a much wider set of columns than the other
		// listings, then resolves each movement's function with a second procedure call.
		MapSqlParameterSource entrada = new MapSqlParameterSource();

		// Unlike the other listings, the fund is dereferenced without a check, so a fund is
		// required here; a null one throws NullPointerException.
		entrada.addValue("cCodigoFundo", dadosPesquisaMovimento.getFundo().getIdFundoExterno());
		if (dadosPesquisaMovimento.getCotista() == null) {
			entrada.addValue(C_CODIGO_COTISTA, null);
		} else {
			entrada.addValue(C_CODIGO_COTISTA, dadosPesquisaMovimento
					.getCotista().getIdCotistaExterno());
		}
		entrada.addValue("fValorMovimento", dadosPesquisaMovimento.getValorMovimento());
		entrada.addValue("fValorMovimentoAte", dadosPesquisaMovimento.getValorMovimentoAte());
		entrada.addValue("fQtCotas", dadosPesquisaMovimento.getQtdCotas());
		entrada.addValue("fQtCotasAte", dadosPesquisaMovimento.getQtdCotasAte());
		entrada.addValue("cTipoMovimento",dadosPesquisaMovimento.getTipoMovimento() != null ? dadosPesquisaMovimento.getTipoMovimento().getCodigo() : null);
		entrada.addValue("cCodigoLiquidacao",dadosPesquisaMovimento.getTipoLiquidacao() != null ? dadosPesquisaMovimento.getTipoLiquidacao().getCodigoExterno() : null);
		entrada.addValue("iNota", dadosPesquisaMovimento.getIdNota());
		// The three function flags and the four status flags are forwarded unchanged and
		// unvalidated, each as its own procedure parameter.
		entrada.addValue("cfuncaoAlteracao", dadosPesquisaMovimento.getFuncaoAlteracao());
		entrada.addValue("cfuncaoInclusao", dadosPesquisaMovimento.getFuncaoInclusao());
		entrada.addValue("cfuncaoExclusao", dadosPesquisaMovimento.getFuncaoExclusao());
		entrada.addValue("cStatusConferido",dadosPesquisaMovimento.getStatusConferido());
		entrada.addValue("cStatusDesprezado",dadosPesquisaMovimento.getStatusDesprezado());
		entrada.addValue("cStatusExcluido",dadosPesquisaMovimento.getStatusExcluido());
		entrada.addValue("cStatusAConferir",dadosPesquisaMovimento.getStatusAConferir());
		if (dadosPesquisaMovimento.getCodigoClearing() == null) {
			entrada.addValue("cCodigoClearing", null);
		} else {
			entrada.addValue("cCodigoClearing", dadosPesquisaMovimento.getCodigoClearing().getCodigo());
		}
		
		// Paging parameters are forwarded as they come; any null handling is left to the
		// procedure.
		entrada.addValue("PageNumber", dadosPesquisaMovimento.getPageNumber());
		entrada.addValue("RowsPage", dadosPesquisaMovimento.getRowsPage());
		
		if (dadosPesquisaMovimento.getConta() != null) {
			entrada.addValue("iBanco", dadosPesquisaMovimento.getConta().getBanco());
			entrada.addValue("cAgencia", dadosPesquisaMovimento.getConta().getAgencia());
			entrada.addValue("cConta", dadosPesquisaMovimento.getConta().getConta());
		}else {
			entrada.addValue("iBanco", null)
			.addValue("cAgencia", null)
			.addValue("cConta", null);
		}

	// Resultado
	List<Map<String, Object>> linhas = obterResultado(criarChamadaProcedureLegado(
				PROC_LISTAR_MOVIMENTOS_FEITO_CONFERIDO).execute(entrada));
	List<MovimentoConferencia> retorno = new ArrayList<MovimentoConferencia>();
	MovimentoConferencia movimento = null;

	// Processar lista
	for (Map<String, Object> linha : linhas) {
		// Every row becomes a MovimentoConferencia, so the list can be typed to the subclass and
		// later receive setTipoFuncao.
		movimento = new MovimentoConferencia();
		movimento.setIdNota(((Integer) linha.get("ID_NOTA")).intValue());
		
		Cotista cotista = new Cotista();
		cotista.setIdCotistaExterno(((String) linha.get("CD_COTISTA")).trim());
		movimento.setCotista(cotista);
		
		Fundo fundo = new Fundo();
		fundo.setIdFundoExterno((String) linha.get("CD_FUNDO"));
		movimento.setFundo(fundo);
		
		TipoLiquidacao tpLiquidacao = new TipoLiquidacao();
		tpLiquidacao.setCodigoExterno((String)linha.get("CD_LIQUIDACAO"));
		movimento.setTipoLiquidacao(tpLiquidacao);
		
		Conta conta = new Conta();
		// ID_BANCO stays a boxed Integer, so a null bank id passes through. ID_NOTA_DIGITADA is
		// unboxed further down and would throw on null.
		conta.setBanco((Integer)linha.get("ID_BANCO"));
		conta.setAgencia((String)linha.get("CD_AGENCIA_EXTERNA"));
		conta.setConta((String)linha.get("CD_CONTA_EXTERNA"));
		movimento.setConta(conta);
		
		// Cotas and value are optional columns: each is checked for null before the Double cast
		// and the string-based BigDecimal conversion.
		if(linha.get("QT_COTAS_DIGITADA") != null){
			movimento.setQuantidadeDeCotasDigitada(new BigDecimal(((Double) linha.get("QT_COTAS_DIGITADA")).toString()));
		}
	
		if (linha.get("VL_DIGITADO") != null){
			movimento.setValorDigitado(new BigDecimal(((Double) linha.get("VL_DIGITADO")).toString()));
		}
			
		TipoMovimento tipoMovimento = new TipoMovimento();
		// CD_TIPO, CD_PADRAO and CD_CLEARING are trimmed directly, so each must be non-null in
		// every returned row.
		tipoMovimento.setCodigo(((String) linha.get("CD_TIPO")).trim());
		movimento.setTipoMovimento(tipoMovimento);
			
		// Both users are filled only with the maintenance code taken from the row; no other user
		// data is loaded.
		Usuario usuarioDigitador = new Usuario();
		Usuario usuarioConferente = new Usuario();
			
		usuarioDigitador.setCodigoUsuarioManutencao((String) linha.get("CD_USUARIO_DIGITACAO"));
		movimento.setUsuarioDigitador(usuarioDigitador);
		usuarioConferente.setCodigoUsuarioManutencao((String) linha.get("CD_USUARIO_CONFERENTE"));
		movimento.setUsuarioConferente(usuarioConferente);
			
		movimento.setCodigoConferencia(CodigoConferencia.getCodigoConferencia((String) linha.get("STATUS")));
		
		movimento.setDataMovimento((Date) linha.get("DT_MOVIMENTO"));
		
		MovimentoPadrao movimentoPadrao = new MovimentoPadrao();
		movimentoPadrao.setCodigo(((String) linha.get("CD_PADRAO")).trim());
		movimento.setMovimentoPadrao(movimentoPadrao);		
		
		movimento.setIdNotaDigitada(((Integer) linha.get("ID_NOTA_DIGITADA")).intValue());
		// CD_CRITERIO_RESGATE is translated through CriterioResgate's static lookup, just as
		// STATUS is through CodigoConferencia.
		movimento.setCriterioResgate(CriterioResgate.getCriterioResgate((String) linha.get("CD_CRITERIO_RESGATE")));
		movimento.setDataLiquidacaoFisica((Date) linha.get("DT_LIQUIDACAO_FISICA"));
		movimento.setDataLiquidacaoFinanceira((Date) linha.get("DT_LIQUIDACAO_FINANCEIRA"));
				
		TipoClearing tipoClearing = new TipoClearing();
		tipoClearing.setCodigo(((String) linha.get("CD_CLEARING")).trim());
		movimento.setCodigoClearing(tipoClearing);
			
		movimento.setDataPosicaoFundo((Date)linha.get("DT_POSICAO_FUNDO"));	
		movimento.setDataDigitacao((Date)linha.get("DT_DIGITACAO"));	
			
			retorno.add(movimento);
		}

		// Obtém a função de cada movimento a partir da lista de notas retornadas
		StringBuilder mapa = new StringBuilder();

		// Builds the XML argument in list order, for example <MapaMovimentoConferencia>, then
		// <movimento idNota="12"/> and <movimento idNota="15"/>, each on its own line, then the
		// closing tag. Ids are ints, so no escaping is involved. An empty list still sends the
		// root element with no children.
		mapa.append("<MapaMovimentoConferencia>\n");
		for (Movimento mov : retorno) {
			mapa.append("<movimento idNota=\"" + mov.getIdNota() + "\"/>\n");
		}
		mapa.append("</MapaMovimentoConferencia>");

		// A fresh parameter source is used, so only listaMovimentosConferencia reaches the second
		// procedure, which runs through the business-procedure helper rather than the legacy one.
		entrada = new MapSqlParameterSource();
		entrada.addValue("listaMovimentosConferencia", mapa.toString());

		linhas = obterResultado(criarChamadaProcedureNegocio(
				PROC_OBTER_FUNCAO_MOVIMENTOS_FEITO_CONFERIDO).execute(entrada));

		// index pairs result rows with retorno by position: the nth successful row sets the
		// function of the nth movement. The procedure must return rows in the same order as the
		// XML, and a successful row beyond the list size throws IndexOutOfBoundsException.
		int index = 0;
		for (Map<String, Object> linha : linhas) {
			Integer ret = (Integer) linha.get("retorno");
			String mensagem = (String) linha.get("MSG");

			// A null "retorno" column marks success. Any non-null code logs the code and the MSG
			// text, then throws MovimentacaoException with the message and the code as a string
			// (code 50 becomes "50"). Functions already assigned stay set, but the list is not
			// returned.
			if (ret == null) {
				retorno.get(index).setTipoFuncao(
						TipoFuncao.getTipoFuncao((String) linha
								.get("cTpoPendConfe")));
				index++;
			} else {
				logManager
						.info(this,
								"Erro na obtenção da função do movimento de conferência. Code:"
										+ ret + " Message:"
										+ mensagem);
				throw new MovimentacaoException(mensagem, String.valueOf(ret));
			}
		}

		// The returned list holds the movements in procedure order, each with its function set by
		// the loop above.
		return retorno;
	}
}
