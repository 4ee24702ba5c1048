/*
 * Drains a shared FilaMensagem on its own thread into an ArquivoLogLocal file, with no
 * transmission. The constructor only reads CAMINHO and opens the control and log files. run writes
 * until finaliza is called and the queue is empty, then closes the log and control files. Before
 * each write, gravaLog asks the file whether its date still holds; if not, it closes the file and
 * opens a new one under the same control-file id.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

import java.util.Properties;

public class GravadorLocal extends Thread {

	private FilaMensagem filaLog;

	private ArquivoLogLocal arquivoLog = null;

	private ControlFile controlFile;

	private String caminhoLog;
	private String categoria;
	private boolean fileLogOK = false;
	private boolean stayAlive = true;

	private static final int WAIT_FINISH = 2000;

	public GravadorLocal(Properties propLog, Properties propCategoria, String nomeAplic,
			int instancia, String categoria, FilaMensagem filaLog,int codificacao)
			throws CreateFileLogException, CreateControlFileException,
				ConfigLogException, TransmissorLogException {
		String endIP = null, driver = null, url = null, username = null, password = null;

		caminhoLog = propCategoria.getProperty("CAMINHO");
		if (caminhoLog == null || caminhoLog.length() == 0)
			throw new ConfigLogException("Parametro CAMINHO da categoria "
					+ categoria + " nao encontrado");

		this.filaLog = filaLog;
		this.categoria = categoria;

		try {
			controlFile = new ControlFile(caminhoLog, categoria);
		} catch (CreateControlFileException ex) {
			throw ex;
		}

		arquivoLog = new ArquivoLogLocal(caminhoLog, categoria, controlFile.getId());
		fileLogOK = true;
	}

	public void run() {
		Mensagem msgLog = null;
		// Continues after finaliza while messages remain. The 2 s sleep happens only while alive,
		// so after shutdown an empty queue ends the loop at once.
		while (stayAlive || filaLog.size() > 0) {
			msgLog = filaLog.remove();
			if (msgLog != null) {
				gravaLog(msgLog);
			} else {
				if (stayAlive) {
					try {
						this.sleep(WAIT_FINISH);
					} catch (InterruptedException ex) {
					}
				}
			}
		}

		System.out.println("Fechando arquivo de log...");

		arquivoLog.fechaArquivoLog();

		System.out.println("Fechou arquivo de log. Fechando arquivo de controle...");

		controlFile.close();

		System.out.println("Arquivo de controle finalizado.");
	}

	public synchronized void gravaLog(Mensagem msg) {
		try {
			if (arquivoLog == null)
				throw new WriteFileLogException();

			// If creating the replacement throws, arquivoLog stays null because it was cleared
			// first. Every later call then takes the null branch and only sets fileLogOK to false.
			if(!arquivoLog.checkFileDate()) 
			{
				arquivoLog.fechaArquivoLog();
				arquivoLog = null;
				arquivoLog = new ArquivoLogLocal(caminhoLog, categoria, controlFile.getId());
			}
			
			arquivoLog.gravaLogArquivo(msg);
			fileLogOK = true;
		} catch (CreateFileLogException e) {
			fileLogOK = false;
		} catch (WriteFileLogException e) {
			fileLogOK = false;
		}
	}

	public boolean isFileLogOK() {
		return fileLogOK;
	}

	public void finaliza() {
		stayAlive = false;
	}

	public long getProximoSequencial() {
		return arquivoLog.getProximoSequencial();
	}
}
