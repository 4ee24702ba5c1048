/*
 * Implements ApiLog asynchronously: each call is filtered by level, validated, stamped with the
 * current time and queued as a MensagemLog on a FilaMensagem. A Gravador thread started in the
 * constructor writes the queue to disk. Callers learn of disk errors only through the writer's
 * fileLogOK flag, checked after queuing. destroy blocks new messages, removes the category from
 * LogFactory and waits for the writer to drain and close its files. The shorter gravaLog overloads
 * always throw ParamLogException, and getProximoSequencial always returns 0.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import java.util.Calendar;
import java.util.Properties;

import org.bouncycastle.util.encoders.Base64;

public class LogAssincrono implements ApiLog {

	private FilaMensagem filaLog;

	private Gravador gravadorLog;

	private int nivel;

	private String categoria;

	/**
	 * Limit from TAM_MAX_MSG: longer String messages are cut to it, and byte messages larger than
	 * 0.66 of it are rejected.
	 */
	private int tamMaxMsg;

	private boolean stayAlive = true;

	public LogAssincrono(Properties propLog, Properties propCategoria,
			String nomeAplic, int instancia, String categoria, int codificacao)
			throws CreateFileLogException, CreateControlFileException,
			ConfigLogException, TransmissorLogException {
		this.categoria = categoria;

		try {
			String propTamMaxMsg = propLog.getProperty("TAM_MAX_MSG");
			if (propTamMaxMsg == null || propTamMaxMsg.length() == 0)
				throw new ConfigLogException("Parametro TAM_MAX_MSG da categoria "
								+ categoria + " nao encontrado");
			tamMaxMsg = Integer.parseInt(propTamMaxMsg);
			if (tamMaxMsg < 0)
				throw new ConfigLogException("Parametro TAM_MAX_MSG invalido");
		} catch (NumberFormatException e) {
			throw new ConfigLogException(
					"Parametro TAM_MAX_MSG nao numerico");
		}

		try {
			String propNivel = propCategoria.getProperty("NIVEL");
			if (propNivel == null || propNivel.length() == 0)
				throw new ConfigLogException(
						"Parametro NIVEL da categoria " + categoria + " nao encontrado");
			nivel = Integer.parseInt(propNivel);
			if (nivel < 0)
				throw new ConfigLogException(
						"Parametro NIVEL da categoria " + categoria + " invalido");
		} catch (NumberFormatException e) {
			throw new ConfigLogException(
					"Parametro NIVEL da categoria " + categoria + " nao numerico");
		}

		filaLog = new FilaMensagem();

		gravadorLog = new Gravador(propLog, propCategoria, nomeAplic,
				instancia, categoria, filaLog, codificacao);
		gravadorLog.start();
	}

	/**
	 * Builds a timestamp of year, month, day, hour, minute, second and milliseconds, with no
	 * separators. Each field is zero-padded, so month 3 becomes 03, millisecond 45 becomes 045 and
	 * 7 becomes 007, giving 17 digits for a four-digit year.
	 */
	protected String montaHoraMensagem() {

		Calendar calendario = Calendar.getInstance();
		String horario = Integer.toString(calendario.get(Calendar.YEAR));
		int mes = calendario.get(Calendar.MONTH) + 1;
		if (mes < 10)
			horario += "0" + Integer.toString(mes);
		else
			horario += Integer.toString(mes);
		int dia = calendario.get(Calendar.DAY_OF_MONTH);
		if (dia < 10)
			horario += "0" + Integer.toString(dia);
		else
			horario += Integer.toString(dia);
		int hora = calendario.get(Calendar.HOUR_OF_DAY);
		if (hora < 10)
			horario += "0" + Integer.toString(hora);
		else
			horario += Integer.toString(hora);
		int minuto = calendario.get(Calendar.MINUTE);
		if (minuto < 10)
			horario += "0" + Integer.toString(minuto);
		else
			horario += Integer.toString(minuto);
		int segundo = calendario.get(Calendar.SECOND);
		if (segundo < 10)
			horario += "0" + Integer.toString(segundo);
		else
			horario += Integer.toString(segundo);
		int milisegundo = calendario.get(Calendar.MILLISECOND);
		if (milisegundo >= 100)
			horario += Integer.toString(milisegundo);
		else if (milisegundo >= 10)
			horario += "0" + Integer.toString(milisegundo);
		else
			horario += "00" + Integer.toString(milisegundo);

		return horario;
	}

	public void gravaLog(int nivel, int tipo, int codret, String nomeBeans,
			String mensagem) throws ParamLogException, WriteFileLogException {
		if (stayAlive) {
			// Messages above the configured level are dropped without error. With level 3, a level
			// 4 message is ignored and a level 3 one is kept; a configured level 0 also drops
			// level 0 messages.
			if (nivel > this.nivel)
				return;
	
			if (this.nivel == 0 && nivel == 0)
				return;
	
			if (tipo != 0 && tipo != 1 && tipo != 2)
				throw new ParamLogException("Tipo da mensagem invalido");
			// Integer.toString gives at most 10 characters for a non-negative int, so only
			// negative ten-digit codes are rejected; for example, -1000000000 has 11 characters.
			if (Integer.toString(codret).length() > 10)
				throw new ParamLogException("Codigo de retorno invalido");
			if (mensagem == null || mensagem.trim().length() == 0)
				throw new ParamLogException("Mensagem de log invalida");
			if (nomeBeans == null)
				throw new ParamLogException("Nome do Java Beans nulo");
			if (nomeBeans.length() > 100)
				throw new ParamLogException("Nome do Java Beans maior que 30 caracteres");
	
			// Longer messages are truncated, not rejected.
			if (mensagem.length() > tamMaxMsg) {
				System.out.println("Tamanho da mensagem maior que o configurado - mensagem truncada");
				mensagem = mensagem.substring(0, tamMaxMsg);
			}
	
			MensagemLog msgLog = new MensagemLog(montaHoraMensagem(), tipo,codret, nomeBeans, mensagem);
	
			// Queuing returns at once; the disk write happens later on the Gravador thread.
			filaLog.insere(msgLog);
	
			// The flag reflects the writer's latest completed write, not this message. The message
			// stays queued even when the exception is thrown.
			if (!gravadorLog.isFileLogOK())
				throw new WriteFileLogException("Erro de gravacao no arquivo de logs");
		} else
			throw new WriteFileLogException("Componente em processo de shutdown:" + 
					"n\ufffdo \ufffd permitida a inser\ufffd\ufffdo de novas mensagens");
	}

	public void gravaLog(int nivel, int tipo, int codret, String nomeBeans, byte[] mensagem)
			throws ParamLogException, WriteFileLogException {
		if (stayAlive) {
			if (nivel > this.nivel)
				return;
	
			if (this.nivel == 0 && nivel == 0)
				return;
	
			if (tipo != 0 && tipo != 1 && tipo != 2)
				throw new ParamLogException("Tipo da mensagem invalido");
			if (Integer.toString(codret).length() > 10)
				throw new ParamLogException("Codigo de retorno invalido");
			if (mensagem == null || mensagem.length == 0)
				throw new ParamLogException("Mensagem de log invalida");
			if (nomeBeans == null)
				throw new ParamLogException("Nome do Java Beans nulo");
			if (nomeBeans.length() > 100)
				throw new ParamLogException("Nome do Java Beans maior que 30 caracteres");
	
			// Base64 turns every 3 bytes into 4 characters, so the limit is sized for the encoded
			// text. With TAM_MAX_MSG 1000, at most 660 bytes are accepted, which encode to 880
			// characters.
			if (mensagem.length > 0.66 * tamMaxMsg)
				throw new ParamLogException("Tamanho da mensagem maior que o configurado");
	
			byte[] mensagemB64 = Base64.encode(mensagem);
	
			MensagemLog msgLog = new MensagemLog(montaHoraMensagem(), tipo, codret, nomeBeans, mensagemB64);
	
			filaLog.insere(msgLog);
	
			if (!gravadorLog.isFileLogOK())
				throw new WriteFileLogException("Erro de gravacao no arquivo de logs");
		} else
			throw new WriteFileLogException("Componente em processo de shutdown:" + 
					"n\ufffdo \ufffd permitida a inser\ufffd\ufffdo de novas mensagens");
	}

	/**
	 * Takes effect from the next gravaLog call; unlike NIVEL in the constructor, the value is not
	 * checked here.
	 */
	public void setNivel(int nivel) {
		this.nivel = nivel;
	}

	public int getNivel() {
		return nivel;
	}

	public void gravaLog(String mensagem) throws ParamLogException, WriteFileLogException {
		throw new ParamLogException("M\ufffdtodo n\ufffdo \ufffd suportado pela classe LogAssincrono");
	}

	public void gravaLog(byte[] mensagem) throws ParamLogException, WriteFileLogException {
		throw new ParamLogException("M\ufffdtodo n\ufffdo \ufffd suportado pela classe LogAssincrono");
	}

	public void gravaLog(int nivel, String mensagem) throws ParamLogException,	WriteFileLogException {
		throw new ParamLogException("M\ufffdtodo n\ufffdo \ufffd suportado pela classe LogAssincrono");
	}

	public void gravaLog(int nivel, byte[] mensagem) throws ParamLogException,
			WriteFileLogException {
		throw new ParamLogException("M\ufffdtodo n\ufffdo \ufffd suportado pela classe LogAssincrono");
	}

	/**
	 * stayAlive is cleared first, so calls arriving during shutdown throw instead of queuing. join
	 * then waits until Gravador has written every queued message, stopped its transmitter and
	 * timer, and closed its files.
	 */
	public void destroy() {
		System.out.println("Componente de Log em processo de shutdown...");
		stayAlive = false;
		LogFactory.excluiCategoriaLista(categoria);
		gravadorLog.finaliza();
		try {
			gravadorLog.join();
		} catch (InterruptedException ex) {
			System.out.println("Erro durante espera da finaliza\ufffd\ufffdo do gravador.");
		}
		System.out.println("Componente de Log finalizado.");
	}

	public long getProximoSequencial() {
		return 0;
	}

}
