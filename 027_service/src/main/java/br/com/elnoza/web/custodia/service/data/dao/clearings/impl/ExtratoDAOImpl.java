/*
 * Reads clearing statement data by calling stored procedures through the SpringJDBCBase helpers
 * and turning the returned rows, one column-name map each, into report objects for statement types
 * and for CBLC, Selic and Cetip statements. Each report method builds the same parameters from an
 * ExtratoTO, runs its procedure, then groups the rows in its own way. CBLC rows become logical
 * groups headed by one movement, Selic rows become accounts built from runs of adjacent rows, and
 * Cetip rows go into maps keyed by movement day and then participant. The CBLC path uses two
 * private helpers, one to map a row into a movement and one to add predicted-entry data to the
 * group's list. No state is kept between calls apart from the date-format constant.
 */
package br.com.elnoza.web.custodia.service.data.dao.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.ContaSelicRelatorio;
import br.com.elnoza.web.custodia.service.business.clearings.bean.ExtratoTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblc;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoCarteiraCblcRelatorio;
import br.com.elnoza.web.custodia.service.business.clearings.bean.MovimentoContaSelicRelatorio;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCblcTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipDadosDetalheTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipDataGrupoTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipParticipanteTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioSelicTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.SociedadeCorretora;
import br.com.elnoza.web.custodia.service.business.clearings.bean.TipoExtrato;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.business.util.StringUtils;
import br.com.elnoza.web.custodia.service.data.dao.SpringJDBCBase;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IExtratoDAO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class ExtratoDAOImpl extends SpringJDBCBase implements IExtratoDAO{
	
	/**
	 * Day-level pattern used to turn Selic dates into report strings. The Cetip method builds its
	 * own formatter with the same pattern, so both reports show days without time of day.
	 */
	private static final String FORMATO_DATA = "dd/MM/yyyy";

	/**
	 * Lists the statement types for one clearing house. The procedure gets action code 1, the
	 * house number as filter and order "A". Each row yields its house number and type code, both
	 * read as BigDecimal and narrowed to short. An empty result set gives an empty list.
	 */
	@Override
	public List<TipoExtrato> consultarTipoExtrato(short camara) throws ClearingsServiceException {

		List<TipoExtrato> retorno = new ArrayList<TipoExtrato>();
		
		SqlParameterSource entrada = new MapSqlParameterSource()
		.addValue("par_tipoAcao", 1)
		.addValue("par_Filtro", camara)
		.addValue("par_Ordem",  "A" );
		
		// The base-class helpers run the procedure and return its result set as one map per row,
		// keyed by column name. The casts below assume numeric columns arrive as BigDecimal.
		List<Map<String, Object>> linhas = super.obterResultado(
				super.criarChamadaProcedure("dbo.pSeltTpoExtrtClerg").execute(entrada));

		for(Map<String, Object> linha : linhas){
			
			TipoExtrato tipoExtrato = new TipoExtrato(
					((BigDecimal)linha.get("nCmara")).shortValue(),
					((BigDecimal)linha.get("cTpoExtrt")).shortValue());
			
			retorno.add(tipoExtrato);
		}
		
		return retorno;
	}
	
	/**
	 * Builds the CBLC report as a list of group heads. Consecutive rows that share broker code,
	 * portfolio code, participant code and movement date form one logical group, and the group's
	 * first row carries every movement of the group in its movimentoCarteiraCblcList. Only the
	 * last head is compared, so rows join a group only when adjacent; a key that returns after
	 * another key starts a new group.
	 */
	@Override
	public RelatorioCblcTO consultarRelatorioExtratoCblc(ExtratoTO extratoTO) throws ClearingsServiceException{
		//Definição dos objetos de resultado
		RelatorioCblcTO retorno = new RelatorioCblcTO();
		// Movements of the group being filled. It is replaced by a fresh list whenever a new group
		// starts, so each head keeps its own list.
		List<MovimentoCarteiraCblc> movimentoCarteiraCblcList = new ArrayList<MovimentoCarteiraCblc>();
		
		// The list-code parameter is always sent empty. The user id string must parse as a long,
		// or Long.valueOf throws NumberFormatException.
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("par_cTpoExtrt", extratoTO.getTipoExtrato().getCodigo())
				.addValue("par_tipoCarteira", extratoTO.getTipoPesquisa())
				.addValue("par_codigo", extratoTO.getCodigoPesquisa())
				.addValue("par_listaCodigo", "")
				.addValue("par_tipoPeriodo", extratoTO.getTipoPeriodo())
				.addValue("par_dataInicial", extratoTO.getPeriodoInicialPesquisa())
				.addValue("par_dataFinal", extratoTO.getPeriodoFinalPesquisa())
				.addValue("par_mes", extratoTO.getMesPesquisa())
				.addValue("par_cdUsuario", Long.valueOf(extratoTO.getUsuarioLogado()));
		
		List<Map<String, Object>> linhas = super.obterResultado(
				super.criarChamadaProcedure("dbo.pSeltMovtoCblcClerg").execute(entrada));
		
		//Iteração sobre a lista itens de movimento cblc
		for (int i=0; i<linhas.size(); i++) {
			Map<String, Object> linha = linhas.get(i);
			
			MovimentoCarteiraCblcRelatorio movimentoCarteiraCblcRelatorio = preparaMovimentoCarteiraCblcRelatorio(linha);
			
			MovimentoCarteiraCblcRelatorio movimentoCarteiraCblcRelatorioAnterior = null;

			// An empty result list means this is the first row, so it becomes the head of the
			// first group.
			if(retorno.getMovimentoCarteiraCblcRelatorioList().isEmpty()){
				//Marca este item do relatório como início de um novo grupo lógico
				movimentoCarteiraCblcRelatorio.setNovoGrupoLogico(true);
				
				movimentoCarteiraCblcList.add(movimentoCarteiraCblcRelatorio);
				
				//Se o próprio item de movimento for o "grupo"
				if (linhas.size() == 1) {
					// With a single row the loop never reaches the group-closing branches below,
					// so the head must receive its list here.
					movimentoCarteiraCblcRelatorio.setMovimentoCarteiraCblcList(movimentoCarteiraCblcList);
				}
				
				//Verifica se tem dados do lançamento cblc para ser considerado no item de movimento
				verificarDataLancamentoCblc(linha, movimentoCarteiraCblcRelatorio, movimentoCarteiraCblcList);
				
				// The head is stored now. When its group closes, the same object is put back with
				// its list attached.
				retorno.getMovimentoCarteiraCblcRelatorioList().add(movimentoCarteiraCblcRelatorio);
			} else {
				// The last element of the result list is always the head of the group being
				// filled, since heads are the only items ever added there.
				movimentoCarteiraCblcRelatorioAnterior = retorno.getMovimentoCarteiraCblcRelatorioList().get(
						retorno.getMovimentoCarteiraCblcRelatorioList().size() - 1);
				
				//Verifica se o grupo lógico mudou
				if (movimentoCarteiraCblcRelatorioAnterior != null && (
						movimentoCarteiraCblcRelatorioAnterior.getSociedadeCorretora().getCodigoSociedadeCorretora() != movimentoCarteiraCblcRelatorio.getSociedadeCorretora().getCodigoSociedadeCorretora() ||
						movimentoCarteiraCblcRelatorioAnterior.getCarteiraCblc().getCodigoCarteira() != movimentoCarteiraCblcRelatorio.getCarteiraCblc().getCodigoCarteira() ||
						!movimentoCarteiraCblcRelatorioAnterior.getCdParticipante().equals(movimentoCarteiraCblcRelatorio.getCdParticipante()) ||
						movimentoCarteiraCblcRelatorioAnterior.getDataMovimento().compareTo(movimentoCarteiraCblcRelatorio.getDataMovimento()) != 0
						)) {
					
					movimentoCarteiraCblcRelatorio.setNovoGrupoLogico(true);
					
					// A date change also records the previous group's date on the new head. For
					// example, a previous head dated 02/01 and this row dated 03/01 stores 02/01
					// as the earlier group's closing date. A change of broker, portfolio or
					// participant alone leaves it unset.
					if (movimentoCarteiraCblcRelatorioAnterior.getDataMovimento().compareTo(movimentoCarteiraCblcRelatorio.getDataMovimento()) != 0) {
						movimentoCarteiraCblcRelatorio.setDataFechamentoGrupoLogicoAnterior(movimentoCarteiraCblcRelatorioAnterior.getDataMovimento());
					}

					// Removing and re-adding the previous head keeps it in the same last position
					// while its finished list is attached.
					retorno.getMovimentoCarteiraCblcRelatorioList().remove(retorno.getMovimentoCarteiraCblcRelatorioList().size() - 1);

					//Seta o movimentList para o item de movimento
					movimentoCarteiraCblcRelatorioAnterior.setMovimentoCarteiraCblcList(movimentoCarteiraCblcList);
					retorno.getMovimentoCarteiraCblcRelatorioList().add(movimentoCarteiraCblcRelatorioAnterior);

					//Fecha o grupo lógico atual e inicia um novo.
					retorno.getMovimentoCarteiraCblcRelatorioList().add(movimentoCarteiraCblcRelatorio);
					// A fresh list is needed because the closed group's head still references the
					// old one; reusing it would mix the two groups.
					movimentoCarteiraCblcList = new ArrayList<MovimentoCarteiraCblc>();
					
					movimentoCarteiraCblcList.add(movimentoCarteiraCblcRelatorio);
					movimentoCarteiraCblcRelatorio.setMovimentoCarteiraCblcList(movimentoCarteiraCblcList);
					// Called after the new head is already in the list, so a predicted entry on
					// the movement date does not add it twice.
					verificarDataLancamentoCblc(linha, movimentoCarteiraCblcRelatorio, movimentoCarteiraCblcList);

				} else {
					
					//Verifica se tem dados do lançamento cblc para ser considerado no item de movimento
					if (!verificarDataLancamentoCblc(linha, movimentoCarteiraCblcRelatorio, movimentoCarteiraCblcList)) {
						// verificarDataLancamentoCblc returns true when a predicted date exists
						// and then decides itself whether this row is added. The row is appended
						// here only when there is no predicted date.
						movimentoCarteiraCblcList.add(movimentoCarteiraCblcRelatorio);
					}
					
					//Último item da lista, marca o "grupo"
					if (i == linhas.size()-1) {
						
						// On the final row the open group is closed the same way as on a key
						// change, by attaching the accumulated list to its head. If the final row
						// started its own group, its list was already attached above.
						retorno.getMovimentoCarteiraCblcRelatorioList().remove(retorno.getMovimentoCarteiraCblcRelatorioList().size() - 1);
						
						//Seta o movimentList para o grupo
						movimentoCarteiraCblcRelatorioAnterior.setMovimentoCarteiraCblcList(movimentoCarteiraCblcList);
						retorno.getMovimentoCarteiraCblcRelatorioList().add(movimentoCarteiraCblcRelatorioAnterior);
					}
				}
			}
		}
		
		// Returns only group heads. Every other movement is reachable only through its head's
		// list, and each head also appears first in its own list.
		return retorno;
	}
	
	/**
	 * Handles a row's predicted CBLC entry and returns false without changes when dPrevtLctoCblc
	 * is null. If the predicted date equals the movement date, the predicted debit and credit are
	 * stored on the movement itself. If the dates differ, a separate entry with the negotiation
	 * code, predicted values and predicted date is appended. The list must not be empty, since its
	 * last element is read.
	 */
	private boolean verificarDataLancamentoCblc(Map<String, Object> linha,
			MovimentoCarteiraCblcRelatorio movimentoCarteiraCblcRelatorio,
			List<MovimentoCarteiraCblc> movimentoCarteiraCblcList) {
		
		boolean resultado = false;
		
		Date dPrevtLctoCblc = (Date) linha.get("dPrevtLctoCblc");
		
		resultado = dPrevtLctoCblc != null;
		
		if (resultado) {
			if (dPrevtLctoCblc.compareTo(movimentoCarteiraCblcRelatorio.getDataMovimento()) == 0) {
				movimentoCarteiraCblcRelatorio.setValorLancamentoPrevistoDebitoCblc((BigDecimal) linha.get("vLctoDebPrevt"));
				movimentoCarteiraCblcRelatorio.setValorLancamentoPrevistoCreditoCblc((BigDecimal) linha.get("vLctoCredtPrevt"));
				// Identity check. The row is appended unless it is already the last entry, which
				// is the case when the caller added it before the call, as for a group's first
				// row.
				if (movimentoCarteiraCblcList.get(movimentoCarteiraCblcList.size() - 1) != movimentoCarteiraCblcRelatorio) {
					movimentoCarteiraCblcList.add(movimentoCarteiraCblcRelatorio);
				}
			} else {
				// Here the movement row is appended only if its negotiation code differs from the
				// last entry's. For example, a last entry ABC1 and this row ABC1 add just the
				// predicted entry, while a last entry XYZ2 adds this row and then the predicted
				// entry.
				MovimentoCarteiraCblc movimentoCarteiraCblcAnterior = movimentoCarteiraCblcList.get(movimentoCarteiraCblcList.size() -1);
				if (!movimentoCarteiraCblcRelatorio.getCodigoNegociacao().equals(movimentoCarteiraCblcAnterior.getCodigoNegociacao())) {
					movimentoCarteiraCblcList.add(movimentoCarteiraCblcRelatorio);
				}
				// The predicted entry carries only the four fields set below and has no broker,
				// portfolio or movement date. Code reading the list must not expect those on it.
				MovimentoCarteiraCblcRelatorio movimentoLancamentoPrevisto = new MovimentoCarteiraCblcRelatorio();
				movimentoLancamentoPrevisto.setCodigoNegociacao(movimentoCarteiraCblcRelatorio.getCodigoNegociacao());
				movimentoLancamentoPrevisto.setValorLancamentoPrevistoDebitoCblc((BigDecimal) linha.get("vLctoDebPrevt"));
				movimentoLancamentoPrevisto.setValorLancamentoPrevistoCreditoCblc((BigDecimal) linha.get("vLctoCredtPrevt"));
				movimentoLancamentoPrevisto.setDataPrevistaLancamentoCblc((Date) linha.get("dPrevtLctoCblc"));
				movimentoCarteiraCblcList.add(movimentoLancamentoPrevisto);
			}
		}
		
		return resultado;
	}

	/**
	 * Maps one procedure row into a report movement with a new broker and portfolio. Numeric
	 * columns are cast to BigDecimal and narrowed with intValue or longValue. The five trimmed
	 * text columns must be non-null, or trim throws NullPointerException.
	 */
	private MovimentoCarteiraCblcRelatorio preparaMovimentoCarteiraCblcRelatorio(Map<String, Object> linha) {
		//Preenchimento da entidade MovimentoCarteiraCblcRelatorio
		MovimentoCarteiraCblcRelatorio movimentoCarteiraCblcRelatorio = new MovimentoCarteiraCblcRelatorio();		
		
		movimentoCarteiraCblcRelatorio.setCarteiraCblc(new CarteiraCblc());
		
		SociedadeCorretora sociedadeCorretora = new SociedadeCorretora();
		sociedadeCorretora.setCodigoSociedadeCorretora(((BigDecimal) linha.get("cSocCrret")).intValue());
		sociedadeCorretora.setNomeSociedadeCorretora((String) linha.get("rSocCrret"));
		sociedadeCorretora.setCnpjCpfSociedadeCorretora(((BigDecimal) linha.get("cCnpjSocCrret")).intValue());
		sociedadeCorretora.setFilialCnpjSociedadeCorretora(((BigDecimal) linha.get("cFlialCnpjSocCrret")).intValue());
		sociedadeCorretora.setControleCnpjCpfSociedadeCorretora(((BigDecimal) linha.get("cCtrlCnpjSocCrret")).intValue());
		movimentoCarteiraCblcRelatorio.setSociedadeCorretora(sociedadeCorretora);
		
		movimentoCarteiraCblcRelatorio.setDataMovimento((Date) linha.get("dMovtoClerg"));
		movimentoCarteiraCblcRelatorio.setNumeroMovimento(((BigDecimal) linha.get("nMovtoCart")).intValue());
		movimentoCarteiraCblcRelatorio.setDsParticipante((String) linha.get("iGnrcoFundoInves"));
		movimentoCarteiraCblcRelatorio.getCarteiraCblc().setCodigoCarteira(((BigDecimal) linha.get("nCartCblc")).longValue());
		// The participant code is compared with equals on the group head when the next row is
		// checked, so a null here on a head would throw at that comparison.
		movimentoCarteiraCblcRelatorio.setCdParticipante((String) linha.get("cFundoCblc"));
		movimentoCarteiraCblcRelatorio.getCarteiraCblc().setDescricaoCarteira((String) linha.get("rCartCblc"));
		//Trim nos campos de texto do banco
		movimentoCarteiraCblcRelatorio.setCodigoNegociacao(((String) linha.get("cNegocCblc")).trim());
		movimentoCarteiraCblcRelatorio.setCodigoIsin(((String) linha.get("cIsinCblc")).trim());
		movimentoCarteiraCblcRelatorio.setCodigoSituacaoDividendo(((String) linha.get("cSitDivddCblc")).trim());
		movimentoCarteiraCblcRelatorio.setCodigoEspecificacaoAtivo(((String) linha.get("cEspecCblc")).trim());
		movimentoCarteiraCblcRelatorio.setCodigoSituacaoMovimento(((String) linha.get("cSitMovtoCblc")).trim());
		movimentoCarteiraCblcRelatorio.setVrSaldoCustodia((BigDecimal) linha.get("vSdoCtdiaCblc"));
		movimentoCarteiraCblcRelatorio.setVrSaldoBloqueado((BigDecimal) linha.get("vSdoBloqDepCblc"));
		return movimentoCarteiraCblcRelatorio;
	}
	
	//SELIC
	@Override
	public RelatorioSelicTO consultarRelatorioExtratoSelic(ExtratoTO extratoTO) throws ClearingsServiceException{
		//Definição dos objetos de resultado
		RelatorioSelicTO retorno = new RelatorioSelicTO();
		
		// Builds the Selic report with the same parameters as the CBLC query minus the statement
		// type. Each row yields one movement. It is appended to the last account when account
		// number and formatted movement day both match; otherwise a new account holding it is
		// added. Only the preceding account is checked, so rows of one account and day must be
		// adjacent to share an entry.
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("par_tipoCarteira", extratoTO.getTipoPesquisa())
				.addValue("par_codigo", extratoTO.getCodigoPesquisa())
				.addValue("par_listaCodigo", "")
				.addValue("par_tipoPeriodo", extratoTO.getTipoPeriodo())
				.addValue("par_dataInicial", extratoTO.getPeriodoInicialPesquisa())
				.addValue("par_dataFinal", extratoTO.getPeriodoFinalPesquisa())
				.addValue("par_mes", extratoTO.getMesPesquisa())
				.addValue("par_cdUsuario", Long.valueOf(extratoTO.getUsuarioLogado()));
		
		List<Map<String, Object>> linhas = super.obterResultado(
				super.criarChamadaProcedure("dbo.PSELTMOVTOSELIC01").execute(entrada));
		
		//Iteração sobre a lista itens de movimento selic
		for (Map<String, Object> linha: linhas) {
			//Dados do cliente / conta
			ContaSelicRelatorio contaSelicRelatorio = new ContaSelicRelatorio();
			// The account number is kept as the BigDecimal's string form, and the later account
			// comparison uses these strings.
			contaSelicRelatorio.setNumeroConta(((BigDecimal) linha.get("nCtaTtlarSelic")).toString());
			contaSelicRelatorio.setCodigoParticipante(StringUtils.filtrar((String) linha.get("cPartcSelic")));
			contaSelicRelatorio.setNomeParticipante(StringUtils.filtrar((String) linha.get("iPartcSelic")));
			contaSelicRelatorio.setCpfCnpjParticipante(((BigDecimal) linha.get("cCnpjCpfCli")).longValue());
			contaSelicRelatorio.setFilialParticipante(((BigDecimal) linha.get("cFlialCnpjCpfCli")).intValue());
			contaSelicRelatorio.setControleParticipante(((BigDecimal) linha.get("cCtrlCnpjCpfCli")).intValue());
			contaSelicRelatorio.setTipoCliente(StringUtils.filtrar((String) linha.get("rComplTpoCtaSelic")));
			contaSelicRelatorio.setTipoConta(StringUtils.filtrar((String) linha.get("rTpoCtaSelic")));
			contaSelicRelatorio.setComplemento(StringUtils.filtrar((String) linha.get("rTpoCliSelic")));
			contaSelicRelatorio.setDepartamento(StringUtils.filtrar((String) linha.get("iDeptoSelic")));
			contaSelicRelatorio.setCodigoTransComando(StringUtils.filtrar((String) linha.get("cTrnsmCmnddSelic")));
			contaSelicRelatorio.setNomeTransComando(StringUtils.filtrar((String) linha.get("iTrnsmCmnddSelic")));
			contaSelicRelatorio.setCodigoAdministrador(StringUtils.filtrar((String) linha.get("cAdmSelic")));
			contaSelicRelatorio.setNomeAdministrador(StringUtils.filtrar((String) linha.get("iAdmSelic")));
			contaSelicRelatorio.setNomeCliente(StringUtils.filtrar((String) linha.get("iCliSelic")));
			
			//Datas de geração e movimento
			Date dataHoraGeracao = (Date) linha.get("hGeracSelic");
			Date dataHoraMovimento = (Date) linha.get("dMovtoClerg");
			Date dataVencimento = (Date) linha.get("dVcto");
			// A new formatter is created for each row. Dates are cut to day precision, and a null
			// date becomes an empty string instead of an error.
			SimpleDateFormat spf = new SimpleDateFormat(ExtratoDAOImpl.FORMATO_DATA);
			
			contaSelicRelatorio.setDtHrGeracaoArquivoSelic(dataHoraGeracao != null ? spf.format(dataHoraGeracao) : "");
			contaSelicRelatorio.setDtHrMovimentoArquivoSelic(dataHoraMovimento != null ? spf.format(dataHoraMovimento) : "");

			//Dados do movimento das contas Selic
			MovimentoContaSelicRelatorio movimentoContaSelicRelatorio = new MovimentoContaSelicRelatorio();
			movimentoContaSelicRelatorio.setSiglaTitulo(((String) linha.get("rSglSelic")).trim());
			movimentoContaSelicRelatorio.setCodigoTitulo(((BigDecimal) linha.get("cTitloFedrlSelic")).toString());
			movimentoContaSelicRelatorio.setDtVencimento(dataVencimento != null ? spf.format(dataVencimento) : "");
			movimentoContaSelicRelatorio.setDtMovimento(dataHoraMovimento != null ? spf.format(dataHoraMovimento) : "");
			// Missing balance columns default to zero, so the movement never holds null positions.
			movimentoContaSelicRelatorio.setPosicaoAbertura(linha.get("vSdoAnterSelic") == null? new BigDecimal(0) : (BigDecimal) linha.get("vSdoAnterSelic"));
			movimentoContaSelicRelatorio.setPosicaoFechamento(linha.get("vSdoAtualSelic") == null? new BigDecimal(0) : (BigDecimal) linha.get("vSdoAtualSelic"));
			movimentoContaSelicRelatorio.setPosicaoRecompra(linha.get("vPosicRcoprSelic") == null? new BigDecimal(0) : (BigDecimal) linha.get("vPosicRcoprSelic"));
			movimentoContaSelicRelatorio.setPosicaoRevenda(linha.get("vPosicRevdaSelic") == null? new BigDecimal(0) : (BigDecimal) linha.get("vPosicRevdaSelic"));
			movimentoContaSelicRelatorio.setPosicaoLiquida(linha.get("vPosicLiqSelic") == null? new BigDecimal(0) : (BigDecimal) linha.get("vPosicLiqSelic"));
			
			
			// The debit/credit flag comes from the last two digits of cFuncBdscoManut. For
			// example, 1200 gives "00" and sets D, 1301 gives "01" and sets C, and 1302 sets
			// nothing. Values of one or two digits fail the length check and leave the flag unset.
			String strDebCred = ((BigDecimal) linha.get("cFuncBdscoManut")).toString();
			if (strDebCred != null && strDebCred.length() > 2) {
				strDebCred = strDebCred.substring(strDebCred.length() - 2, strDebCred.length());
				if (strDebCred.equals("00")) {
					movimentoContaSelicRelatorio.setCreditoDebitoPosicaoLiquida("D");
				} else if (strDebCred.equals("01")) {
					movimentoContaSelicRelatorio.setCreditoDebitoPosicaoLiquida("C");
				}
			}
			

			ContaSelicRelatorio contaSelicRelatorioAnterior = null;
			
			// Only the last account is compared, and it holds every movement merged into it so
			// far.
			if(!retorno.getContaSelicRelatorioList().isEmpty()){
				contaSelicRelatorioAnterior = retorno.getContaSelicRelatorioList().get(
						retorno.getContaSelicRelatorioList().size() - 1);
			}
			
			// Merging needs both the same account number and the same movement day string. Two
			// rows with null movement dates both format to an empty string and therefore also
			// match.
			if(!retorno.getContaSelicRelatorioList().isEmpty()
					&& (contaSelicRelatorioAnterior == null 
						|| (contaSelicRelatorioAnterior.getNumeroConta().equals(contaSelicRelatorio.getNumeroConta())
						&& contaSelicRelatorioAnterior.getDtHrMovimentoArquivoSelic().equals(contaSelicRelatorio.getDtHrMovimentoArquivoSelic())))){
				
				//Adiciona a lista de movimento selic
				if(!retorno.getContaSelicRelatorioList().isEmpty()){
					retorno.getContaSelicRelatorioList().get(
						retorno.getContaSelicRelatorioList().size() - 1).getMovimentoContaSelicList().add(movimentoContaSelicRelatorio);
				}
				
			}else{
				// A new account starts with this row's movement. For merged rows the account
				// object built above is discarded and only its movement is kept.
				contaSelicRelatorio.getMovimentoContaSelicList().add(movimentoContaSelicRelatorio);
				retorno.getContaSelicRelatorioList().add(contaSelicRelatorio);
			}
		}
		
		return retorno;
	}
	
	//CETIP
	@Override
	public RelatorioCetipTO consultarRelatorioExtratoCetip(ExtratoTO extratoTO) throws ClearingsServiceException{
		//Definição dos objetos de resultado
		RelatorioCetipTO retorno = new RelatorioCetipTO();

		
		// Builds the Cetip report as a two-level map: movement day string, then participant code,
		// with each participant holding its detail rows in procedure order. Unlike the Selic path,
		// rows are grouped wherever they appear, not only when adjacent. These two holders are
		// reassigned on every row and carry nothing between rows.
		RelatorioCetipDataGrupoTO relatorioCetipDataGrupoTO = null;
		RelatorioCetipParticipanteTO relatorioCetipParticipanteTO = null; 
		
		// Same parameters as the Selic query, sent to the Cetip procedure.
		SqlParameterSource entrada = new MapSqlParameterSource()
				.addValue("par_tipoCarteira", extratoTO.getTipoPesquisa())
				.addValue("par_codigo", extratoTO.getCodigoPesquisa())
				.addValue("par_listaCodigo", "")
				.addValue("par_tipoPeriodo", extratoTO.getTipoPeriodo())
				.addValue("par_dataInicial", extratoTO.getPeriodoInicialPesquisa())
				.addValue("par_dataFinal", extratoTO.getPeriodoFinalPesquisa())
				.addValue("par_mes", extratoTO.getMesPesquisa())
				.addValue("par_cdUsuario", Long.valueOf(extratoTO.getUsuarioLogado()));
		
		List<Map<String, Object>> linhas = super.obterResultado(
				super.criarChamadaProcedure("dbo.PSELTMOVTOCETIPVINTEUM").execute(entrada));
		
		//Iteração sobre os dados do extratos cetip
		for (Map<String, Object> linha: linhas) {
		
			// Detail rows copy columns as they come, without trim or null defaults, so nulls reach
			// the report unchanged.
			RelatorioCetipDadosDetalheTO relatorioCetipDadosDetalheTO = new RelatorioCetipDadosDetalheTO();
			relatorioCetipDadosDetalheTO.setNomeInstrumentoFinanceiro((String) linha.get("cTpInstFinan"));
			relatorioCetipDadosDetalheTO.setCodigoInstrumentoFinanceiro((String) linha.get("cInstFinan"));
			relatorioCetipDadosDetalheTO.setCodigoIsin((String) linha.get("cIsinCetip"));
			relatorioCetipDadosDetalheTO.setCodigoEmissorRegistrador((String) linha.get("cEmisRegis"));
			relatorioCetipDadosDetalheTO.setDataEmissão((Date) linha.get("dEmis"));
			relatorioCetipDadosDetalheTO.setDataVencimento((Date) linha.get("dVcto"));
			relatorioCetipDadosDetalheTO.setTipoPosicaoCustodia((String) linha.get("rTpPosicao"));
			relatorioCetipDadosDetalheTO.setQuantidade((BigDecimal) linha.get("qCart"));
			relatorioCetipDadosDetalheTO.setValorNominal((BigDecimal) linha.get("vNomin"));
			relatorioCetipDadosDetalheTO.setValorPUCurva((BigDecimal) linha.get("vPuCurv"));
			relatorioCetipDadosDetalheTO.setDataCurva((Date) linha.get("dCurv"));
			relatorioCetipDadosDetalheTO.setDataResgate((Date) linha.get("dResg"));
			
			

			// The key keeps only the day, so two movements on the same day at different times
			// share one group. dMovtoClerg must be non-null, since format throws on a null date.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			String sDataMovimento = sdf.format((Date) linha.get("dMovtoClerg"));
			
			HashMap<String, RelatorioCetipDataGrupoTO> dataGrupoMap = retorno.getRelatorioCetipDataGrupoTOMap();
			
			// The group is taken out and put back after the update, which leaves one entry per
			// day. A new group is created with its day the first time that day is seen.
			if (dataGrupoMap.containsKey(sDataMovimento)) {
				relatorioCetipDataGrupoTO = dataGrupoMap.get(sDataMovimento);
				dataGrupoMap.remove(sDataMovimento);
			} else {
				relatorioCetipDataGrupoTO = new RelatorioCetipDataGrupoTO();
				relatorioCetipDataGrupoTO.setDataMovimento(sDataMovimento);
			}

			HashMap<String, RelatorioCetipParticipanteTO> participanteMap = relatorioCetipDataGrupoTO.getRelatorioCetipParticipanteTOMap();

			// Participants are keyed by cCetipPart within their day. The name comes from the first
			// row seen for that code; later rows with another name do not change it.
			if (participanteMap.containsKey((String) linha.get("cCetipPart"))) {
				relatorioCetipParticipanteTO = participanteMap.get((String) linha.get("cCetipPart"));
				participanteMap.remove((String) linha.get("cCetipPart"));
			} else {
				relatorioCetipParticipanteTO = new RelatorioCetipParticipanteTO();
				relatorioCetipParticipanteTO.setCodigoParticipante((String) linha.get("cCetipPart"));
				relatorioCetipParticipanteTO.setNomeParticipante((String) linha.get("rCetipPart"));
			}
			
			relatorioCetipParticipanteTO.getRelatorioCetipDadosDetalheTOList().add(relatorioCetipDadosDetalheTO);
			participanteMap.put((String) linha.get("cCetipPart"), relatorioCetipParticipanteTO);
			
			// Writing the maps back through the setters keeps the result updated whether or not
			// the getters return the stored maps.
			relatorioCetipDataGrupoTO.setRelatorioCetipParticipanteTOMap(participanteMap);
			dataGrupoMap.put(sDataMovimento, relatorioCetipDataGrupoTO);
			retorno.setRelatorioCetipDataGrupoTOMap(dataGrupoMap);
			
		}
		
		return retorno;
	}
}
