/*
 * Manages the custody session in both the HTTP session and the DAO. criarSessao gives a session a
 * random number and a control number, saves it and reads it back through validarSessao, where
 * handleErroSessao checks the IP, browser cookie, machine identifier and elapsed time. Every
 * status change is written through the DAO, keyed by the control number. A failure is logged and
 * thrown as a SessaoCustodiaServiceException subclass that carries the DAO result.
 */
package br.com.elnoza.web.custodia.service.business.sessao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.StringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.ISessaoCustodiaService;
import br.com.elnoza.web.custodia.service.business.sessao.ISessaoCustodiaServiceConstants;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoCookieControleException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoCustodiaServiceException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoEncerradaException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoExpiradaException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoIPInvalidoException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoIdentificacaoSegurancaException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoNaoEncontradaException;
import br.com.elnoza.web.custodia.service.business.sessao.exception.SessaoTemporariaException;
import br.com.elnoza.web.custodia.service.data.dao.sessao.ISessaoCustodiaDAO;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class SessaoCustodiaServiceImpl implements ISessaoCustodiaService {

	private ILogManager logManager;

	private IObjectManager objectManager;

	private ISessaoCustodiaDAO sessaoCustodiaDAO;
	
	/**
	 * Static and built on first use from listaIPs, so all instances share the first list loaded
	 * and later setListaIPs calls do not change it.
	 */
	private static Set<String> setIPs;
	private String listaIPs;

	@Override
	public void criarSessao(SessaoCustodia pSessaoCustodia)  {
		// Clearing the stored session first lets armazenarSessao, called inside validarSessao,
		// store this new session instead of keeping the old one.
		objectManager.removeSessionAttribute("SESSAO_CUSTODIA");
		pSessaoCustodia.setNumeroAleatorioOrigem(gerarCodigoHash());
		// The fourth chunk of the control number comes from this random number, so the number must
		// be set before the control number is derived.
		pSessaoCustodia.setControle(gerarNumeroControle(pSessaoCustodia.getNumeroAleatorioOrigem()));

		sessaoCustodiaDAO.criarSessao(pSessaoCustodia);

		// The created row is checked like any request. If it is not an active SESSAO, the matching
		// exception propagates and nothing is stored in the HTTP session.
		SessaoCustodia sessao = validarSessao( pSessaoCustodia.getControle(), pSessaoCustodia.getEnderecoIp(),
				pSessaoCustodia.getControleBrowser(), pSessaoCustodia.getCodigoIdentificadorMaquina());

		armazenarSessao(sessao);
	}

	@Override
	public SessaoCustodia obterSessao() {
		return (SessaoCustodia) objectManager.getSessionAttribute("SESSAO_CUSTODIA");
	}

	@Override
	public SessaoCustodia validarSessao(String numControle, String endIp, String ctlCookie, String ctlSeg) {

		SessaoCustodia sessaoCustodia = new SessaoCustodia();
		sessaoCustodia.setControle(numControle);
		sessaoCustodia.setEnderecoIp(endIp);
		sessaoCustodia.setControleBrowser(ctlCookie);
		sessaoCustodia.setCodigoIdentificadorMaquina(ctlSeg);

		sessaoCustodia = sessaoCustodiaDAO.validarSessao(numControle, endIp, ctlCookie, ctlSeg);
		try {
			handleErroSessao(sessaoCustodia, numControle, endIp, ctlCookie, ctlSeg);
		} catch (SessaoCustodiaServiceException e) {
			logManager.warn(this, e.getMessage());
			// This is the DAO result, so the attached session is null when no session was found.
			e.setSessao(sessaoCustodia);
			throw e;
		}
		armazenarSessao(sessaoCustodia);
		return sessaoCustodia;
	}

	@Override
	public void revalidarSessao() {

	}

	@Override
	public void encerrarSessao() {
		// Only the copy held in the HTTP session is marked ENCERRADA, and it stays stored under
		// SESSAO_CUSTODIA. With no stored copy the call does nothing.
		SessaoCustodia sessao = obterSessao();
		if (sessao != null) {
			sessao.setStatus(StatusSessao.ENCERRADA);
			sessaoCustodiaDAO.alterarStatus(sessao.getStatus(), sessao.getControle());
		}
	}

	@Override
	public void encerrarSessao(SessaoCustodia sessao) {
		if(sessao == null){
			throw new SessaoCustodiaServiceException("Objeto não pode ser nulo.");
		}
		
		// Validation comes first, so only a session that passes the checks is closed; otherwise
		// the validation exception propagates.
		SessaoCustodia retorno = validarSessao(sessao.getControle(), sessao.getEnderecoIp(), sessao.getControleBrowser(),sessao.getCodigoIdentificadorMaquina());
		sessaoCustodiaDAO.alterarStatus(StatusSessao.ENCERRADA, retorno.getControle());
		
	}

	@Override
	public SessaoCustodia alterarStatus(SessaoCustodia sessao) {
		SessaoCustodia retorno = null;
		if(sessao == null){
			throw new SessaoCustodiaServiceException("Objeto não pode ser nulo.");
		}
		try {
			// The new status is saved before validation, which then sees it. SESSAO returns the
			// validated session, TEMPORARIA is handled below, and any other status throws after
			// the write.
			sessaoCustodiaDAO.alterarStatus(sessao.getStatus(), sessao.getControle());
			retorno = validarSessao(sessao.getControle(), sessao.getEnderecoIp(), sessao.getControleBrowser(),sessao.getCodigoIdentificadorMaquina());
		} catch (SessaoTemporariaException e) {
			// For TEMPORARIA the status is written again and the DAO row is returned directly,
			// skipping handleErroSessao and the HTTP session storage.
			sessaoCustodiaDAO.alterarStatus(sessao.getStatus(), sessao.getControle());
			retorno = sessaoCustodiaDAO.validarSessao(sessao.getControle(), sessao.getEnderecoIp(), sessao.getControleBrowser(),sessao.getCodigoIdentificadorMaquina());
		}
		return retorno;
	}

	@Override
	public void alterarStatus(StatusSessao status) {
		SessaoCustodia sessao = obterSessao();
		if (sessao != null) {
			sessao.setStatus(status);
			sessaoCustodiaDAO.alterarStatus(sessao.getStatus(), sessao.getControle());
		}
	}

	public void setLogManager(ILogManager pLogManager) {
		logManager = pLogManager;
	}

	public void setObjectManager(IObjectManager pObjectManager) {
		objectManager = pObjectManager;
	}

	/**
	 * The first session stored wins: an existing SESSAO_CUSTODIA is never replaced, and
	 * custodia_session_ctrl is written only together with it.
	 */
	private void armazenarSessao(SessaoCustodia pSessao) {
		SessaoCustodia sessaoCustodia = (SessaoCustodia) objectManager.getSessionAttribute("SESSAO_CUSTODIA");
		if (sessaoCustodia == null) {
			objectManager.setSessionAttribute("SESSAO_CUSTODIA", pSessao);
			objectManager.setSessionAttribute("custodia_session_ctrl", pSessao.getControle());
		}
	}

	public void setSessaoCustodiaDAO(ISessaoCustodiaDAO pSessaoCustodiaDAO) {
		sessaoCustodiaDAO = pSessaoCustodiaDAO;
	}

	/**
	 * Three SecureRandom draws are masked to bit 22, bits 11 to 25 and bits 0 to 14, then ORed
	 * together, so the result lies between 0 and 0x03FFFFFF (67108863) and is never negative.
	 */
	private int gerarCodigoHash() {
		int retorno = 0;
		int maskBlock = 0x00007FFF;
		int maskIni = 0x00000001;
		int numbits = 11;

		SecureRandom random = new SecureRandom();

		// escondendo miolo, primeiro bloco
		retorno |= random.nextInt() & 0x00400000;

		// escondendo miolo, segundo bloco
		retorno |= random.nextInt() & 0x03FFF800;

		// escondendo miolo, terceiro bloco
		retorno |= random.nextInt() & maskBlock;

		return retorno;
	}
	/**
	 * The control number is three random 4-digit chunks, then the hash modulo 10000, then a random
	 * 2-digit chunk, each passed through StringUtils.rpad with '0'. For example, a hash of
	 * 12345678 gives 5678 as the fourth piece.
	 */
	private String gerarNumeroControle(int pHashCode){
		final int numChunks = 3;
		final int chunkSize = 4;
		final int finalChunkSize = 2;
		final int chunkMod = (int)Math.pow(10, chunkSize);
		final int finalChunkMod = (int)Math.pow(10, finalChunkSize);
		int hash = pHashCode;

		StringBuffer buff = new StringBuffer();
		Random random = new SecureRandom();
		for(int loop = 0; loop < numChunks; loop ++)
		{
			// Masking with Integer.MAX_VALUE clears the sign bit, so the remainder is between 0
			// and 9999.
			buff.append(StringUtils.rpad(String.valueOf((random.nextInt() & Integer.MAX_VALUE) % chunkMod), chunkSize, '0'));
		}
		buff.append(StringUtils.rpad(String.valueOf(hash%chunkMod), chunkSize, '0'));
		buff.append(StringUtils.rpad(String.valueOf((random.nextInt() & Integer.MAX_VALUE) % finalChunkMod), finalChunkSize, '0'));
		return buff.toString();
	}
	
	
	@Override
	public String obterHashAleatorioCookie(){
		String retorno = "";
		UUID uuid = UUID.randomUUID();
		
		retorno = uuid.toString();
		retorno = retorno.replaceAll("-", "");
		retorno += gerarCodigoHash();
		return retorno;
	}
	
	
	/**
	 * Splits listaIPs on commas and spaces once, then tests the request IP by exact string
	 * membership, so an address written differently from the configured one is not internal.
	 */
	private boolean isIPInterno(String ipRequest){
		boolean retorno = false;
		if (setIPs == null) {
			logManager.info(this, "Carregando lista de IPs válidos: " + listaIPs );
			StringTokenizer stringtokenizer = new StringTokenizer(listaIPs, ", ");
			setIPs = new HashSet<String>();
			while (stringtokenizer.hasMoreTokens()) {
				String ipConfig = stringtokenizer.nextToken();
				setIPs.add(ipConfig);
			}			
		}
		if(setIPs.contains(ipRequest)){
			logManager.info(this, "IP Request:[" + ipRequest + "] é Interno.");
			retorno = true;
		}		
		return retorno;
	}
	
	/**
	 * Each failed check sets the status and saves it, then the final status is mapped to an
	 * exception; only SESSAO returns normally. The checks run only when the DAO status is SESSAO,
	 * so a stored status such as ENCERRADA goes straight to its exception.
	 */
	private void handleErroSessao(SessaoCustodia sessaoCustodia, String numControle, String endIp, String ctlCookie, String ctlSeg)
			throws SessaoCustodiaServiceException {
		if (sessaoCustodia != null) {
			if(sessaoCustodia.getStatus() == StatusSessao.SESSAO){
				// Requests from listed IPs skip the IP, cookie and machine identifier checks but
				// still get the expiry check.
				if(!(isIPInterno(endIp))){
					// With no cookie on either side only the IP is compared. If just one side
					// lacks a cookie, the stored cookie is compared and a null stored cookie counts
					// as an invalid cookie.
					if (ctlCookie == null && sessaoCustodia.getControleBrowser() == null) {
						if (!sessaoCustodia.getEnderecoIp().equals(endIp)) {
							sessaoCustodiaDAO.alterarStatus(StatusSessao.IP_INVALIDO, sessaoCustodia.getControle());
							sessaoCustodia.setStatus(StatusSessao.IP_INVALIDO);
						}
					} else if (sessaoCustodia.getControleBrowser() == null || !sessaoCustodia.getControleBrowser().equals(ctlCookie)) {
						sessaoCustodiaDAO.alterarStatus(StatusSessao.COOKIE_CONTROLE_INVALIDO, sessaoCustodia.getControle());
						sessaoCustodia.setStatus(StatusSessao.COOKIE_CONTROLE_INVALIDO);
					} else if (!sessaoCustodia.getCodigoIdentificadorMaquina().equals(ctlSeg)) {
						sessaoCustodiaDAO.alterarStatus(StatusSessao.IDENT_SEGURANCA_INVALIDO, sessaoCustodia.getControle());
						sessaoCustodia.setStatus(StatusSessao.IDENT_SEGURANCA_INVALIDO);
					}						
				}
				// This runs after the checks above and can overwrite their status. For example, a
				// session started 40 minutes ago with prazoDuracao 30 is past its limit (2400000
				// ms > 1800000 ms) and is reported as EXPIRADA even if its cookie was also wrong.
				long tempoAtual = Calendar.getInstance().getTimeInMillis() - sessaoCustodia.getDataInicio().getTime();
				if (tempoAtual > TimeUnit.MINUTES.toMillis(sessaoCustodia.getPrazoDuracao().intValue())) {
					sessaoCustodiaDAO.alterarStatus(StatusSessao.EXPIRADA, sessaoCustodia.getControle());
					sessaoCustodia.setStatus(StatusSessao.EXPIRADA);
				}
				
			}
			
		} else {
			// This object exists only for the switch below; the caller still holds the null DAO
			// result.
			sessaoCustodia = new SessaoCustodia();
			sessaoCustodia.setStatus(StatusSessao.NAO_ENCONTRADA);
		}
		switch (sessaoCustodia.getStatus()) {
		case SESSAO:
			break;
		case TEMPORARIA:
			throw new SessaoTemporariaException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle + " Sessão Temporária.");
		case ENCERRADA:
			throw new SessaoEncerradaException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle + " Sessão Encerrada.");
		case EXPIRADA:
			throw new SessaoExpiradaException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle + " Sessão Expirada, Data Inicio: "
					+ sessaoCustodia.getDataInicio().toString());
		case COOKIE_CONTROLE_INVALIDO:
			throw new SessaoCookieControleException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle + " Cookie Recebido: " + ctlCookie
					+ " Cookie na sessão: " + sessaoCustodia.getControleBrowser());
		case IDENT_SEGURANCA_INVALIDO:
			throw new SessaoIdentificacaoSegurancaException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle
					+ " Identificação de Segurança: " + ctlSeg + " Identificação na sessão: " + sessaoCustodia.getCodigoIdentificadorMaquina());
		case IP_INVALIDO:
			throw new SessaoIPInvalidoException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle + " IP Recebido: " + endIp
					+ " IP na sessão: " + sessaoCustodia.getEnderecoIp());
		case NAO_ENCONTRADA:
			throw new SessaoNaoEncontradaException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle + " Sessão Não Encontrada.");
		default:
			throw new SessaoCustodiaServiceException(ISessaoCustodiaServiceConstants.TITULO_NUMERO_CONTROLE + numControle
					+ " Status da Sessão não encontrado.");
		}		
	}
	
	

	@Override
	public SessaoCustodia alterarSessao(Usuario usuario) {
		// A session must already be stored in the HTTP session. The same object is closed, given
		// the new user and passed to criarSessao, which gives it a new random number and control
		// number.
		SessaoCustodia sessaoCustodiaNova = obterSessao();
		
		// ENCERRADA is saved under the old control number before criarSessao overwrites the
		// control number on this object.
		encerrarSessao();
		
		objectManager.removeSessionAttribute("DATA_USUARIO_CUSTODIA");
		objectManager.removeSessionAttribute("DATA_PERFIL_CUSTODIA");
		objectManager.removeSessionAttribute("DATA_EMPRESA_CUSTODIA");
		
		sessaoCustodiaNova.setUsuario(usuario);
		// If the new session fails validation, the exception propagates after the old session has
		// already been closed.
		criarSessao(sessaoCustodiaNova);
		return sessaoCustodiaNova;
	}


	public void setListaIPs(String pListaIPs) {
		listaIPs = pListaIPs;
	}

	
}
