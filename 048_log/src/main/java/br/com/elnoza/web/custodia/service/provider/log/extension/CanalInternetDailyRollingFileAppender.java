package br.com.elnoza.web.custodia.service.provider.log.extension;

import br.com.elnoza.web.aq.application.log.impl.BradescoAbstractAppender;
import br.com.elnoza.web.custodia.service.provider.log.api.ApiLog;
import br.com.elnoza.web.custodia.service.provider.log.api.LogAssincronoLocal;

import java.util.Properties;

import org.apache.log4j.Layout;
import org.apache.log4j.helpers.LogLog;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Log4j appender that sends formatted events to an ApiLog created on first use; the date-pattern,
 * extension, append and encoding settings are accepted but ignored.
 */
public class CanalInternetDailyRollingFileAppender extends  BradescoAbstractAppender {
	
	/** Caminho completo do arquivo de log. */
	protected String fileName = null;
	
	/**
	 * Instancia a classe CanalInternetDailyRollingFileAppender.
	 */
	public CanalInternetDailyRollingFileAppender() {
		
	}
	
	public void activateOptions() {
		super.activateOptions();
	}
	
	/**
	 * Set file extention.
	 * 
	 * @param fileExtention the file extention
	 */
	public void setFileExtention(String fileExtention) {
		
	}

	/**
	 * Get file extention.
	 * 
	 * @return the file extention
	 */
	public String getFileExtention() {
		return "";
	}
	
	/**
	 * Set date pattern.
	 * 
	 * @param datePattern the date pattern
	 */
	public void setDatePattern(String datePattern) {
		
	}

	/**
	 * Get date pattern.
	 * 
	 * @return the date pattern
	 */
	public String getDatePattern() {
		return "";
	}
	
	/**
	 * Set file.
	 * 
	 * @param fileName the file name
	 */
	public void setFile(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Get file.
	 * 
	 * @return the file
	 */
	public String getFile() {
		return this.fileName;
	}
	
	/**
	 * Set append.
	 * 
	 * @param append the append
	 */
	public void setAppend(boolean append) {
		
	}

	/**
	 * Get append.
	 * 
	 * @return true, if get append
	 */
	public boolean getAppend() {
		return true;
	}
	
	/**
	 * Set encoding.
	 * 
	 * @param encoding the encoding
	 */
	public void setEncoding(String encoding) {
		
	}

	/**
	 * Get encoding.
	 * 
	 * @return the encoding
	 */
	public String getEncoding() {
		return "";
	}
	
	/** Criando o logger instanciado. */
	private ApiLog logger = null;
	
	/**
	 * Requires layout.
	 * 
	 * @return true, if requires layout
	 */
	public boolean requiresLayout() {
		return true;
	}

	/**
	 * Append.
	 * 
	 * @param event the event
	 */
	public void append(LoggingEvent event) {

		// The logger is built lazily from fileName on the first event, and again after close() or
		// reset() has set it back to null.
		if (logger == null) {
			try {
				// Propriedades para gerenciar o tamanho da msg.
				Properties propLog = new Properties();
				// Message size limit handed to LogAssincronoLocal: 1024000, about 1000 KiB.
				propLog.setProperty("TAM_MAX_MSG", "1024000");
			
				// Definição da categoria.
				int pos = fileName.lastIndexOf("/");
		        // The path is split at the last '/'. For "/var/log/app.log" the directory is
		        // "/var/log" and the file is "app.log"; a name with no '/' uses the current
		        // directory ".".
		        String diretorio = pos < 0 ? "." : fileName.substring(0, pos);
				String arquivo = fileName.substring(pos + 1);
				
				Properties propCategoria = new Properties();
				propCategoria.setProperty("CAMINHO", diretorio);
				propCategoria.setProperty("NIVEL", "2");
				
				// Any failure here leaves logger null, so checkEntryConditions rejects the event
				// and creation is tried again on the next one.
				logger = new LogAssincronoLocal(propLog, propCategoria, "TESTE", 0, arquivo, 0);
			} catch (Exception e) {
				LogLog.error("Não foi possível criar o logger.", e);
			}
		}
		
		// Checked after the lazy creation, so a missing logger is only reported once creation has
		// actually failed.
		if (!checkEntryConditions()) {
			return;
		}
		
		try {
			// Chamando o método gravaLog da api.
			logger.gravaLog(layout.format(event));

			// When the layout does not render the exception, its stack trace lines are written one
			// by one after the message, each with its own line separator.
			if(layout.ignoresThrowable()) {
			    String[] linhasThrowable = event.getThrowableStrRep();
			    if (linhasThrowable != null) {
				 int len = linhasThrowable.length;
				 for(int i = 0; i < len; i++) {
				 	logger.gravaLog(linhasThrowable[i] + Layout.LINE_SEP);
				 }
				 
			    }
			}

		} catch (Exception e) {
			LogLog.error("Ocorreu um erro ao gravar o log.", e);
		}
		
	}

	/**
	 * Check entry conditions.
	 * 
	 * @return true, if check entry conditions
	 */
	protected boolean checkEntryConditions() {
		
		// The messages below wrap this value in another "[", so the name appears as "[[name]."
		String nomeAppender = "[" + super.name + "].";
		
		// A closed appender drops events with a warning; it does not go to the error handler.
		if (super.closed) {
			LogLog.warn("Não é permitido escrever em um appender fechado.");
			return false;
		}

		if (logger == null) {
			super.errorHandler.error("Nenhum logger foi definido para o appender de nome [" + nomeAppender);
			return false;
		}

		if (super.layout == null) {
			super.errorHandler.error("Nenhum layout foi definido para o appender de nome [" + nomeAppender);
			return false;
		}
		
		return true;
		
	}

	/**
	 * Close.
	 */
	public synchronized void close() {
		
		// Idempotent: a second close writes no second footer and does not destroy the logger
		// again.
		if (super.closed) {
			return;
		}

		super.closed = true;
		// The footer must be written before reset(), because reset() destroys the logger and sets
		// it to null.
		writeFooter();
		reset();
		
	}

	/**
	 * Write footer.
	 */
	protected void writeFooter() {
		
		// Writes the layout footer only when both the footer and the logger exist; errors are
		// logged, not rethrown.
		if (super.layout != null) {
			
			String footer = super.layout.getFooter();
			
			if(footer!=null && logger!=null) {
				
				try {
					
					logger.gravaLog(footer);
					
				} catch (Exception e) {
					LogLog.error("Ocorreu um erro ao gravar o footer." , e);
				}
				
			}
		}
		
	}

	/**
	 * Reset.
	 */
	protected void reset() {
		// Destroys the logger, then drops the reference so the next append builds a fresh one.
		closeWriter();
		logger = null;
	}

	/**
	 * Fecha o writer.
	 */
	protected void closeWriter() {

		if (logger != null) {
			try {
				logger.destroy();
			} catch (Exception e) {
				LogLog.error("Não foi possível destruir o logger " + logger, e);
			}
		}
				
	}

}
