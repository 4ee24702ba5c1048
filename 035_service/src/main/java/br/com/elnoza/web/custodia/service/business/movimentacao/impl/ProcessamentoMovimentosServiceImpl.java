/*
 * Sends the records of an import process to an import web service, checking for each record that
 * the profile may act on its cotista and fundo. It then writes totals and a final status onto the
 * process and saves it through IImportacaoDAO. Collaborators, process, user and profile are
 * injected through setters and kept as fields, so they must be set before run, which logs around
 * processarMovimentos on the stored process. The private helpers build a Movimento from a record,
 * validate fund and record data, and insert a movement. Each reports its outcome by writing a zero
 * or negative identifier and a description into the record.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadosfundos.DadosFundosFactory;
import br.com.elnoza.web.custodia.service.business.dadosfundos.exception.FundosException;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.movimentacao.IProcessamentoMovimentosService;
import br.com.elnoza.web.custodia.service.business.movimentacao.MovimentacaoFactory;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.MovimentoPadrao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.ProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.RegistroImportacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean.StatusProcessoImportacao;
import br.com.elnoza.web.custodia.service.business.perfil.IPermissaoCustodiaService;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.data.dao.movimentacao.IImportacaoDAO;
import br.com.elnoza.web.custodia.service.webservices.movimentacao.IImportacaoWebServices;

import java.math.BigDecimal;

import javax.faces.context.FacesContext;

import org.apache.commons.lang.StringUtils;

/**
 * ProcessamentoMovimentosServiceImpl.
 * 
 */
public class ProcessamentoMovimentosServiceImpl implements IProcessamentoMovimentosService {

	/**
	 * Log manager.
	 */
	private ILogManager logManager;

	/**
	 * Importação dao.
	 */
	private IImportacaoDAO importacaoDAO;

	/**
	 * Importação web services.
	 */
	private IImportacaoWebServices importacaoWebServices;

	/** The permissao custodia service. */
	private IPermissaoCustodiaService permissaoCustodiaService;
	
	/**
	 * Processo importação.
	 */
	private ProcessoImportacao processoImportacao;

	/**
	 * Usuário.
	 */
	private Usuario usuario;
	
	/** The perfil. */
	private Perfil perfil;

	/**
	 * Run.
	 */
	@Override
	public void run() {

		logManager.info(this, "Iniciando processamento do processo de importação : "
				+ processoImportacao.getIdImportacao());

			// run passes the field itself, so inside processarMovimentos the parameter and the
			// processoImportacao field are the same object, and the totals written later land on
			// the process that was iterated.
			processarMovimentos(processoImportacao);

		logManager.info(this, "Término processamento do processo de importação : "
				+ processoImportacao.getIdImportacao());
	}

	/**
	 * Processar movimentos.
	 * 
	 * @param pProcessoImportacao Processo importação
	 */
	@Override
	public void processarMovimentos(ProcessoImportacao pProcessoImportacao) {

		// totalNaoImportados grows for each record that was sent but not accepted, or that threw;
		// totalDesprezados grows by one for each record whose getProcessado flag is false.
		Integer totalNaoImportados = 0;

		Integer totalDesprezados = 0;		

		// sucesso turns true once any record comes back with EJCOT-0000 and is never reset, so one
		// accepted record is enough to allow protocol processing afterwards.
		boolean sucesso = false;

		// Both permission flags start true and are only ever set to false. After the first record
		// without permission for its cotista or fundo, no later record in the list is sent to the
		// web service.
		boolean permissaoCotista = true;

		boolean permissaoFundo = true;

		// These two strings collect the distinct external ids that were denied, joined by a comma
		// and a space, for the final error message.
		String fundosSemPermissao = "";
		
		String cotistasSemPermissao = "";

		for (RegistroImportacao importacao : pProcessoImportacao.getListaRegistros()) {
			// Only records flagged as processed are checked and sent; the others go to the else
			// branch at the end of the loop.
			if (importacao.getProcessado()) {
				try {
					ModuloComplementar modulo = new ModuloComplementar();
					modulo.setNumero(new Short("2"));
					// verifica autorização do cotista
					if (permissaoCustodiaService.validarPermissaoCotista(perfil, importacao.getCotista())) {
					} else {
						// The empty then-branch means a granted permission passes silently; a
						// denial is logged with the protocol and the external cotista id.
						logManager.error("Movimento não importado. Protocolo:"
								+ processoImportacao.getIdProtocolo() + " Sem permissão para o cotista." + " Cotista: " 
								+ importacao.getCotista().getIdCotistaExterno() , 
								new Object[] {});
						if(!cotistasSemPermissao.contains(importacao.getCotista().getIdCotistaExterno())){
							// Example: denials for cotistas C1, C2 and C1 again give the text C1,
							// C2. The first id is taken as is, later ones are appended after a
							// comma, and the contains test skips the repeat.
							cotistasSemPermissao = cotistasSemPermissao.equals("") ? importacao.getCotista().getIdCotistaExterno() : cotistasSemPermissao + ", " + importacao.getCotista().getIdCotistaExterno();
						}
						permissaoCotista = false;
					}

					// verifica autorização para o fundo
					
					if(permissaoCustodiaService.validarPermissaoFundo(perfil, importacao.getFundo())){
					} else {
						logManager.error("Movimento não importado. Protocolo:"
								+ processoImportacao.getIdProtocolo() + " Sem permissão para o fundo. " + "Fundo: " 
								+ importacao.getFundo().getIdFundoExterno(),
								new Object[]{});
						if(!fundosSemPermissao.contains(importacao.getFundo().getIdFundoExterno())){
							fundosSemPermissao = fundosSemPermissao.equals("") ? importacao.getFundo().getIdFundoExterno() : fundosSemPermissao + ", " + importacao.getFundo().getIdFundoExterno();
						}
						permissaoFundo = false;
					}
					
					// The flags accumulate across the loop rather than per record, so this test
					// also fails for a permitted record that comes after any earlier denial.
					if(permissaoFundo && permissaoCotista){
						// When a user was set, it is passed to the web service; otherwise the
						// two-argument variant is used.
						if (usuario != null) {
							importacaoWebServices.incluirMovimentoImportacao(importacao,
									processoImportacao.getIdProtocolo(), usuario);
						} else {
							importacaoWebServices.incluirMovimentoImportacao(importacao,
									processoImportacao.getIdProtocolo());
						}
	
						// The web service reports its result by filling codigoRetorno and
						// descricaoRetorno on the record. Any code other than EJCOT-0000, a null
						// code included, counts as not imported.
						if (!"EJCOT-0000".equals(importacao.getCodigoRetorno())) {
	
							logManager.error("Movimento não importado. Protocolo:" + processoImportacao.getIdProtocolo()
									+ " Código:" + importacao.getCodigoRetorno() + " Descrição:"
									+ importacao.getDescricaoRetorno(), 
									new Object[]{});
	
							totalNaoImportados++;
						} else {
							sucesso = true;
						}
					} else {
						totalDesprezados = pProcessoImportacao.getListaRegistros().size();
					}
				} catch (Exception e) {
					logManager.error(this, e);
					totalNaoImportados++;
				}
			} else {
				totalDesprezados++;
			}
		}

		// The totals go to the processoImportacao field. The count of records read is the full
		// list size, including records skipped as unprocessed.
		processoImportacao.setTotalRegistrosDesprezados(totalDesprezados);
		processoImportacao.setTotalRegistrosErro(0);
		processoImportacao.setTotalRegistrosLidos(pProcessoImportacao.getListaRegistros().size());
		processoImportacao.setTotalRegistrosNaoImportados(totalNaoImportados);
		processoImportacao.setTotalRegistrosSucesso(0);

		// The final status is chosen in this order: protocol processing only when some record
		// succeeded and no permission was denied; otherwise ERRO, with a message naming both
		// cotistas and fundos, cotistas only, or fundos only. When every check passed but nothing
		// was accepted, ERRO carries a no-records message. Example: one denied fund with all
		// cotistas permitted reaches the fundo-only branch.
		if (sucesso && permissaoFundo && permissaoCotista) {
			try {
				importacaoWebServices.processarProtocoloImportacao(processoImportacao);
				// processarProtocoloImportacao fills the return code on the process. EJCOT-0000
				// moves the process to PROCESSANDO; any other code moves it to ERRO and keeps the
				// returned description.
				if ("EJCOT-0000".equals(processoImportacao.getCodigoRetornoImportacao())) {
					processoImportacao.setSituacao(StatusProcessoImportacao.PROCESSANDO);
					processoImportacao.
							setDescricaoRetornoImportacao(processoImportacao.getDescricaoRetornoImportacao());
				} else {
					logManager.error("Erro no acionamento do processamento do protocolo:"
							+ processoImportacao.getIdProtocolo()
							+ " Código:" + processoImportacao.getCodigoRetornoImportacao()
							+ " Descrição:" + processoImportacao.getDescricaoRetornoImportacao(), 
							new Object[]{});	
					processoImportacao.setSituacao(StatusProcessoImportacao.ERRO);
					processoImportacao.
							setDescricaoRetornoImportacao(processoImportacao.getDescricaoRetornoImportacao());
				}
			} catch (Exception e) {
				// A failure of the protocol call itself is logged, sets ERRO, and replaces the
				// description with a fixed message.
				logManager.error(this, e);
				processoImportacao.setSituacao(StatusProcessoImportacao.ERRO);
				processoImportacao.setDescricaoRetornoImportacao("Erro na chamada do webservice de processamento.");
			}
		} else if(!permissaoFundo && !permissaoCotista){
			processoImportacao.setSituacao(StatusProcessoImportacao.ERRO);
			processoImportacao.setDescricaoRetornoImportacao("Sem permissão para o(s) cotista(s) e fundo(s). Cotista(s): " + cotistasSemPermissao + " Fundo(s): " + fundosSemPermissao + ".");
		} else if (!permissaoCotista) {
			processoImportacao.setSituacao(StatusProcessoImportacao.ERRO);
			processoImportacao.setDescricaoRetornoImportacao("Sem permissão para o(s) cotista(s). Cotista(s): " + cotistasSemPermissao + ".");
		} else if (!permissaoFundo) {
			processoImportacao.setSituacao(StatusProcessoImportacao.ERRO);
			processoImportacao.setDescricaoRetornoImportacao("Sem permissão para o(s) fundo(s). Fundo(s): " + fundosSemPermissao + ".");
		} else {
			processoImportacao.setSituacao(StatusProcessoImportacao.ERRO);
			processoImportacao.setDescricaoRetornoImportacao("Não foi importado nenhum registro para processamento");
		}
		// The process is saved after each branch above, carrying the ERRO or PROCESSANDO status
		// and the new totals.
		importacaoDAO.atualizarProcessoImportacao(processoImportacao);
	}

	/**
	 * Gerar movimento.
	 *
	 * @param pRegistro Registro
	 * @return Movimento
	 */
	private Movimento gerarMovimento(RegistroImportacao pRegistro) {

		// Copies the record's fields one to one into a new Movimento, with these mappings:
		// numeroNota becomes idNotaDigitada, quantidadeCotas and valorMovimento become the typed
		// quantity and value, and the padrao code is wrapped in a fresh MovimentoPadrao that holds
		// only that code.
		Movimento movimento = new Movimento();
		movimento.setCodigoClearing(pRegistro.getClearing());
		movimento.setConta(pRegistro.getConta());
		movimento.setCotista(pRegistro.getCotista());
		movimento.setCriterioResgate(pRegistro.getCriterioResgate());
		movimento.setDataMovimento(pRegistro.getDataMovimento());
		movimento.setTipoLiquidacao(pRegistro.getTipoLiquidacao());
		movimento.setFundo(pRegistro.getFundo());
		movimento.setIdNotaDigitada(pRegistro.getNumeroNota());
		movimento.setQuantidadeDeCotasDigitada(pRegistro.getQuantidadeCotas());
		movimento.setTipoMovimento(pRegistro.getTipoMovimento());
		movimento.setValorDigitado(pRegistro.getValorMovimento());
		movimento.setCpfAutorizante(pRegistro.getCpfAutorizante());

		MovimentoPadrao movimentoPadrao = new MovimentoPadrao();
		movimentoPadrao.setCodigo(pRegistro.getPadrao());
		movimento.setMovimentoPadrao(movimentoPadrao);

		return movimento;
	}

	/**
	 * Validar Fundo.
	 *
	 * @param pRegistro Registro
	 */
	private void validateFundo(RegistroImportacao pRegistro) {

		// Basic and position data are loaded into the record's fundo object first, because the
		// checks below read position and limit data from that same object. The method returns
		// nothing and reports failure only through the record's identifier and description.
		DadosFundosFactory.getFundosService().obterDadosBasicosFundo(pRegistro.getFundo());
		DadosFundosFactory.getFundosService().obterDadosPosicaoFundo(pRegistro.getFundo());

		// Position checks apply only to movements that MovimentacaoServiceImpl.isMovimentoAgendado
		// does not treat as scheduled. No position gives -1, and a first position that is not open
		// gives -6.
		if (!MovimentacaoServiceImpl.isMovimentoAgendado(pRegistro.getMovimento())) {

			if (pRegistro.getFundo().getPosicaoFundo().isEmpty()) {
				pRegistro.setDescricaoRetorno("Fundo não possui posição cadastrada.");
				pRegistro.setIdentificadorRetorno(-1L);
				logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
						+ pRegistro.getIdentificadorRetorno() + "]");
				return;
			}
			
			if (!pRegistro.getFundo().getPosicaoFundo().get(0).getAberto()) {
				pRegistro.setDescricaoRetorno("Fundo indisponível para esta data. O movimento deverá ser agendado.");
				pRegistro.setIdentificadorRetorno(-6L);
				logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
						+ pRegistro.getIdentificadorRetorno() + "]");
				return;
			}
		}

		try {
			// Missing parameters surface as FundosException and are reported as -2. Each failed
			// check returns at once, so a record carries only the first failure found.
			DadosFundosFactory.getFundosService().obterParametrosFundo(pRegistro.getFundo());
		} catch (FundosException e) {
			pRegistro.setDescricaoRetorno("Fundo não possui os parâmetros cadastrados."); 
			pRegistro.setIdentificadorRetorno(-2L);
			logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
					+ pRegistro.getIdentificadorRetorno() + "]");
			return;
		}

		try {

			// Limits are loaded onto the fundo before the comparison. For A, the value must lie
			// within the application minimum and maximum, bounds inclusive, else -3; for RB and
			// NB, within the redemption limits, else -4; a null value fails both. Example:
			// application limits of 100 to 1000 and a value of 50 give compareTo below zero, so
			// code -3.
			DadosFundosFactory.getFundosService().obterDadosLimitesFundo(pRegistro.getFundo());

			// verificar limites
			if ("A".equals(pRegistro.getTipoMovimento().getCodigo())
					&& (pRegistro.getValorMovimento() == null
					|| pRegistro.getValorMovimento().compareTo(pRegistro.getFundo()
							.getFundoLimite().getAplicacaoValorMinimo()) < 0
					|| pRegistro.getValorMovimento().compareTo(pRegistro.getFundo()
							.getFundoLimite().getAplicacaoValorMaximo()) > 0)) {
				pRegistro.setDescricaoRetorno("O valor informado é inferior ou superior aos limites do fundo.");
				pRegistro.setIdentificadorRetorno(-3L);
				logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
						+ pRegistro.getIdentificadorRetorno() + "]");
				return;
			}

			if (("RB".equals(pRegistro.getTipoMovimento().getCodigo())
					|| "NB".equals(pRegistro.getTipoMovimento().getCodigo()))
					&& (pRegistro.getValorMovimento() == null
					|| pRegistro.getValorMovimento().compareTo(pRegistro.getFundo().getFundoLimite()
							.getResgateValorMinimo()) < 0
					|| pRegistro.getValorMovimento().compareTo(pRegistro.getFundo().getFundoLimite()
							.getResgateValorMaximo()) > 0)) {
				pRegistro.setDescricaoRetorno("O valor informado é inferior ou superior aos limites do fundo.");
				pRegistro.setIdentificadorRetorno(-4L);
				logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
						+ pRegistro.getIdentificadorRetorno() + "]");
				return;
			}

		} catch (FundosException e) {
			// A FundosException raised while loading or reading the limits is logged as an error
			// and reported as -5.
			logManager.error(this, e);
			pRegistro.setDescricaoRetorno("Fundo não parametrizado para o período vigente..");
			pRegistro.setIdentificadorRetorno(-5L);
			logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
					+ pRegistro.getIdentificadorRetorno() + "]");
			return;
		}
	}

	/**
	 * Validar registro.
	 *
	 * @param pRegistro Registro
	 */
	private void validateRegistro(RegistroImportacao pRegistro) {

		// Runs the record checks in a fixed order and stops at the first failure, writing codes -7
		// to -10. A record that passes every check keeps whatever identifier it already had.
		TipoLiquidacao tipoLiquidacaoSel = pRegistro.getTipoLiquidacao();

		FacesContext context = FacesContext.getCurrentInstance();

		// Liquidation types whose external code is neither CE nor LI require a formaLiquidacao.
		if (!"CE".equals(tipoLiquidacaoSel.getCodigoExterno()) && !"LI".equals(tipoLiquidacaoSel.getCodigoExterno()) && pRegistro.getFormaLiquidacao() == null) { 
				
			pRegistro.setDescricaoRetorno("É obrigatório a escolha dos dados para a liquidação financeira.");
			pRegistro.setIdentificadorRetorno(-7L);
			logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
					+ pRegistro.getIdentificadorRetorno() + "]");
			return;
		}

		// For A, RL and RB a value is required and must not be zero. The test uses compareTo, so
		// 0.00 also counts as zero.
		if (("A".equals(pRegistro.getTipoMovimento().getCodigo()) || "RL".equals(pRegistro.getTipoMovimento().getCodigo()) || "RB".equals(pRegistro.getTipoMovimento().getCodigo()))
				&& (pRegistro.getValorMovimento() == null || pRegistro.getValorMovimento().compareTo(BigDecimal.ZERO) == 0)) { 
			pRegistro.setDescricaoRetorno("É obrigatório o preenchimento do valor da aplicação.");
			pRegistro.setIdentificadorRetorno(-8L);
			logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
					+ pRegistro.getIdentificadorRetorno() + "]");
			return;
		}

		if ("RC".equals(pRegistro.getTipoMovimento().getCodigo())
				&& (pRegistro.getQuantidadeCotas() == null
				|| pRegistro.getQuantidadeCotas().compareTo(BigDecimal.ZERO) == 0)) {
		pRegistro.setDescricaoRetorno("É obrigatório o preenchimento da quantidade de cotas."); 
		pRegistro.setIdentificadorRetorno(-9L);
		logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
				+ pRegistro.getIdentificadorRetorno() + "]");
		return;
		}

		// The note types NT, NL, NB and NC need a positive numeroNota; a null, zero or negative
		// number gives -10.
		if (("NT".equals(pRegistro.getTipoMovimento().getCodigo()) || "NL".equals(pRegistro.getTipoMovimento().getCodigo()) 
				|| "NB".equals(pRegistro.getTipoMovimento().getCodigo()) || "NC".equals(pRegistro.getTipoMovimento().getCodigo()))
					&& (pRegistro.getNumeroNota() == null || pRegistro.getNumeroNota() <= 0L)) {

			pRegistro.setDescricaoRetorno("É obrigatório o preenchimento do identificador da nota.");
			pRegistro.setIdentificadorRetorno(-10L);
			logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
					+ pRegistro.getIdentificadorRetorno() + "]");
			return;
		}
	}

	/**
	 * Realizar inclusao movimento.
	 *
	 * @param pRegistro Registro
	 */
	private void realizarInclusaoMovimento(RegistroImportacao pRegistro) {

		// Inserts the Movimento already attached to the record, not one built by gerarMovimento.
		// The record's numeroNota is passed only for NT, NL, NB and NC, and null otherwise;
		// success sets identifier 0.
		Movimento movimento = pRegistro.getMovimento();

		try {
			if ("NT".equals(pRegistro.getTipoMovimento().getCodigo())
					|| "NL".equals(pRegistro.getTipoMovimento().getCodigo()) 
					|| "NB".equals(pRegistro.getTipoMovimento().getCodigo()) 
					|| "NC".equals(pRegistro.getTipoMovimento().getCodigo())) {
				MovimentacaoFactory.getMovimentacaoService().inserirMovimento(movimento, pRegistro.getNumeroNota(), usuario);
			} else {
				MovimentacaoFactory.getMovimentacaoService().inserirMovimento(movimento, null, usuario);
			}
			pRegistro.setIdentificadorRetorno(0L);
			pRegistro.setDescricaoRetorno("Registro processado com sucesso.");
			logManager.info(this, pRegistro.getDescricaoRetorno() + " Código: ["
					+ pRegistro.getIdentificadorRetorno() + "]");
		} catch (MovimentacaoException movimentacaoException) {
			// MovimentacaoException codes are translated into record identifiers: -1 to -11, -2 to
			// -12, -10 to -13, -5 to -14, -6 to -16, and any other code, null included, to -15.
			BradescoCommonServiceFactory.getLogManager().error(this, movimentacaoException);
			String code = movimentacaoException.getCode();
			if ("-1".equals(code)) {
				pRegistro.setIdentificadorRetorno(-11L);
				pRegistro.setDescricaoRetorno("O valor solicitado no resgate é maior que o disponível devido a um bloqueio.");
			} else if ("-2".equals(code)) {
				pRegistro.setIdentificadorRetorno(-12L);
				pRegistro.setDescricaoRetorno("O cotista já possui um resgate Total Agendado.");
			} else if ("-10".equals(code)) {
				pRegistro.setIdentificadorRetorno(-13L);
				pRegistro.setDescricaoRetorno("Não há nota que atenda a característica desejada. Verifique o tipo de liquidação da nota a ser resgatada."); 
			} else if ("-5".equals(code)) {
				pRegistro.setIdentificadorRetorno(-14L);
				pRegistro.setDescricaoRetorno("Quantidade de cotas insuficiente para o resgate.");
			} else if ("-6".equals(code)) {
				pRegistro.setIdentificadorRetorno(-16L);
				pRegistro.setDescricaoRetorno("A data do movimento não pode ser retroativa");
			} else {
				pRegistro.setIdentificadorRetorno(-15L);
				pRegistro.setDescricaoRetorno("Ocorreu um erro na inserção do movimento. Tente novamente mais tarde.");
			}
		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager().error(this, e);
			// Any other exception gives -66 only when the record's description is blank (null,
			// empty or whitespace); otherwise the existing description and identifier are left as
			// they were.
			if (StringUtils.isBlank(pRegistro.getDescricaoRetorno())) {
				pRegistro.setIdentificadorRetorno(-66L);
				pRegistro.setDescricaoRetorno("Serviço indisponível no momento. Tente novamente mais tarde.");
			}
		}
	}

	/**
	 * seta log manager.
	 *
	 * @param pLogManager the log manager
	 */
	public void setLogManager(ILogManager pLogManager) {
		logManager = pLogManager;
	}

	/**
	 * seta processo importação.
	 *
	 * @param pProcessoImportacao the processo importacao
	 */
	public void setProcessoImportacao(ProcessoImportacao pProcessoImportacao) {
		// run works on the process set here, and processarMovimentos writes its totals and status
		// to it and saves it.
		processoImportacao = pProcessoImportacao;
	}

	/**
	 * seta importação.
	 *
	 * @param pImportacaoDAO Importação dao
	 */
	public void setImportacaoDAO(IImportacaoDAO pImportacaoDAO) {
		importacaoDAO = pImportacaoDAO;
	}

	/**
	 * seta usuário.
	 *
	 * @param pUsuario Usuário
	 */
	public void setUsuario(Usuario pUsuario) {
		// A null user makes processarMovimentos use the web service call without a user, while
		// realizarInclusaoMovimento passes the value through unchanged.
		usuario = pUsuario;
	}

	/**
	 * seta importação web services.
	 *
	 * @param pImportacaoWebServices Importação web services
	 */
	public void setImportacaoWebServices(IImportacaoWebServices pImportacaoWebServices) {
		importacaoWebServices = pImportacaoWebServices;
	}
	
	/** 
	 * seta permissao custodia service.
	 * */
	public void setPermissaoCustodiaService(
			IPermissaoCustodiaService permissaoCustodiaService) {
		this.permissaoCustodiaService = permissaoCustodiaService;
	}
	
	/** 
	 * seta perfil.
	 * */
	public void setPerfil(Perfil perfil) {
		// Both permission checks are evaluated against this profile for every record.
		this.perfil = perfil;
	}
}
