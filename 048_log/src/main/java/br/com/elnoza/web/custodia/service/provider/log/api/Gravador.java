/*
 * Drains a shared FilaMensagem on its own thread into an ArquivoLog file. The constructor
 * validates the configuration, opens the control and log files, and starts a TimerTransmissao
 * (given this writer) and a transmitter that shares a SyncTransmissao. run writes queued messages
 * until finaliza is called and the queue is empty. It then stops and joins both threads before
 * closing the files. gravaLog and renomeiaArquivo are synchronized on this object, so a rename
 * never interleaves with a write.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import java.util.Properties;

public class Gravador extends Thread {

	private FilaMensagem filaLog;

	private ArquivoLog arquivoLog = null;

	private TimerTransmissao timerTransm;
	
	private Transmissor transmissorLog;

	private SyncTransmissao syncTransm;

	private ControlFile controlFile;

	private String caminhoLog;
	private String categoria;
	/**
	 * Set by gravaLog after every write: true on success, false on failure or when no file is
	 * open. LogAssincrono reads it through isFileLogOK.
	 */
	private boolean fileLogOK = false;
	private boolean stayAlive = true;
	
	/**
	 * USEDATASOURCE 1 selects TransmissorDataSource and 0 selects TransmissorDriverManager; any
	 * other value is rejected.
	 */
	private static final int TRANSMISSAO_DATASOURCE = 1;
	private static final int TRANSMISSAO_DRIVERMANAGER = 0;
	
	private static final int WAIT_FINISH = 2000;

	public Gravador(Properties propLog, Properties propCategoria, String nomeAplic,
			int instancia, String categoria, FilaMensagem filaLog,int codificacao)
			throws CreateFileLogException, CreateControlFileException,
			ConfigLogException, TransmissorLogException {
		String endIP = null, driver = null, url = null, username = null, password = null;
		String propDataSource = null;
		int useDataSource = 0;

		int intervaloTrans;
		try {
			// The value is in minutes and is accepted only as an integer from 1 to 1440; every
			// other value becomes ConfigLogException.
			String propIntervaloTrans = propLog.getProperty("INTERVALO_TRANSMISSAO");
			if (propIntervaloTrans == null || propIntervaloTrans.length() == 0)
				throw new ConfigLogException("Parametro INTERVALO_TRANSMISSAO da categoria "
							+ categoria + " nao encontrado");
			intervaloTrans = Integer.parseInt(propIntervaloTrans);
			if (intervaloTrans <= 0)
				throw new ConfigLogException(
						"Parametro INTERVALO_TRANSMISSAO invalido");
			if (intervaloTrans > 1440)
				throw new ConfigLogException(
						"Parametro INTERVALO_TRANSMISSAO acima do valor permitido");
		} catch (NumberFormatException e) {
			throw new ConfigLogException(
					"Parametro INTERVALO_TRANSMISSAO nao numerico");
		}

		caminhoLog = propCategoria.getProperty("CAMINHO");
		if (caminhoLog == null || caminhoLog.length() == 0)
			throw new ConfigLogException("Parametro CAMINHO da categoria "
					+ categoria + " nao encontrado");
		endIP = propLog.getProperty("END_IP");
		if (endIP == null || endIP.length() == 0)
			throw new ConfigLogException("Parametro END_IP da categoria "
					+ categoria + " nao encontrado");
		
		try {
			propDataSource = propLog.getProperty("USEDATASOURCE");
			if (propDataSource == null || propDataSource.length() == 0)
				throw new ConfigLogException(
						"Parametro USEDATASOURCE nao encontrado no arquivo gerlog.properties");
			// Values above 1 pass this check and are rejected only when the transmitter is chosen
			// below.
			useDataSource = Integer.parseInt(propDataSource);
			if (useDataSource < 0)
				throw new ConfigLogException(
						"Parametro useDataSource inv\ufffdlido:"
								+ useDataSource);
		} catch (NumberFormatException e) {
			throw new ConfigLogException(
					"Parametro USEDATASOURCE nao numerico");
		}
		
		this.filaLog = filaLog;
		this.categoria = categoria;

		try {
			controlFile = new ControlFile(caminhoLog, categoria);
		} catch (CreateControlFileException ex) {
			throw ex;
		}

		arquivoLog = new ArquivoLog(caminhoLog, categoria, controlFile.getId());
		fileLogOK = true;

		long intervaloTransMilisegundos = 0;
		long segundosPorMinuto = 60;
		long milisegundosPorSegundo = 1000;
		
		// The long factors promote the product to long; the upper limit gives 1440 * 60 * 1000 =
		// 86,400,000 ms.
		intervaloTransMilisegundos = intervaloTrans * segundosPorMinuto * milisegundosPorSegundo;
		timerTransm = new TimerTransmissao(intervaloTransMilisegundos, this);

		syncTransm = new SyncTransmissao();

		if(useDataSource == TRANSMISSAO_DATASOURCE)
			transmissorLog = new TransmissorDataSource(propCategoria, nomeAplic, instancia,
					categoria, codificacao, syncTransm, endIP, controlFile.getId());
		else if(useDataSource == TRANSMISSAO_DRIVERMANAGER)
		{
			driver = propLog.getProperty("DRIVER_JDBC");
			if (driver == null || driver.length() == 0)
				throw new ConfigLogException("Parametro DRIVER_JDBC da categoria " + categoria + " nao encontrado");
			url = propLog.getProperty("URL_JDBC");
			if (url == null || url.length() == 0)
				throw new ConfigLogException("Parametro URL_JDBC da categoria " + categoria + " nao encontrado");
			username = propLog.getProperty("USERNAME");
			if (username == null || username.length() == 0)
				throw new ConfigLogException("Parametro USERNAME da categoria "	+ categoria + " nao encontrado");
			password = propLog.getProperty("PASSWORD");
			// PASSWORD may be empty; only its absence is rejected.
			if (password == null)
				throw new ConfigLogException("Parametro PASSWORD da categoria "	+ categoria + " nao encontrado");
			transmissorLog = new TransmissorDriverManager(propCategoria, nomeAplic, instancia,
					categoria, codificacao, syncTransm, endIP, controlFile.getId(),
					driver, url, username, password);
		}
		else
			throw new ConfigLogException("Parametro USEDATASOURCE = " + useDataSource + " do arquivo de configuracao INVALIDO");

		// The threads start only after the transmitter is chosen, so a configuration error above
		// leaves neither running.
		transmissorLog.start();
		timerTransm.start();
	}

	public void run() {
		Mensagem msgLog = null;

		// Keeps looping after finaliza while messages remain, so everything queued before shutdown
		// is still written. A null from remove is handled as an empty queue.
		while (stayAlive || filaLog.size() > 0) {
			msgLog = filaLog.remove();
			if (msgLog != null) {
				gravaLog(msgLog);
			} else {
				// Sleeps only while alive; after finaliza, an empty queue ends the loop at once.
				if (stayAlive)
					try {
						this.sleep(WAIT_FINISH);
					} catch (InterruptedException ex) {
					}
			}
		}

		System.out.println("Finalizou gravador. Finalizando Transmissor...");

		// Transmitter and timer are stopped and joined before the log and control files are
		// closed.
		try {
			transmissorLog.finaliza();
			transmissorLog.join();
			timerTransm.finaliza();
			timerTransm.join();
		} catch (InterruptedException ex) {
		}

		System.out.println("Finalizou Transmissor. Fechando arquivo de log...");

		arquivoLog.fechaArquivoLog();

		System.out.println("Fechou arquivo de log. Fechando arquivo de controle...");

		controlFile.close();

		System.out.println("Arquivo de controle finalizado.");
	}

	public synchronized void gravaLog(Mensagem msg) {
		try {
			if (arquivoLog == null)
				throw new WriteFileLogException();

			arquivoLog.gravaLogArquivo(msg);
			fileLogOK = true;
		} catch (WriteFileLogException e) {
			fileLogOK = false;
		}
	}

	/**
	 * An existing log file that is empty is left open, with no rename and no notification.
	 * Otherwise the file is closed and renamed, the field is cleared even if that throws, and a
	 * new ArquivoLog is opened. If the open fails, the field stays null; a null file is not
	 * treated as empty, so the next call tries creation again.
	 */
	public synchronized void renomeiaArquivo() {
		boolean renomeiaOK = false;
		boolean arquivoLogEmpty = false;

		try {
			arquivoLogEmpty = arquivoLog != null && arquivoLog.isEmpty();
			if (arquivoLog != null && arquivoLogEmpty == false) {
				arquivoLog.fechaArquivoLog();
				renomeiaOK = arquivoLog.renomeiaArquivoLog();
			}
		} catch (WriteFileLogException e) {
			renomeiaOK = false;
		} catch (ReadFileLogException e) {
			renomeiaOK = false;
		} finally {
			if (arquivoLogEmpty == false)
				arquivoLog = null;
		}

		try {
			if (arquivoLogEmpty == false)
				arquivoLog = new ArquivoLog(caminhoLog, categoria, controlFile.getId());
		} catch (CreateFileLogException e) {
			arquivoLog = null;
		}

		// The shared SyncTransmissao is notified only after a successful rename.
		if (renomeiaOK)
			syncTransm.notifyTransmite();
	}

	public boolean isFileLogOK() {
		return fileLogOK;
	}

	public void finaliza() {
		stayAlive = false;
	}
}
