/*
 * Sets up CanalInternetDailyRollingFileAppender by hand the way log4j would (name, File, layout,
 * then activateOptions) and attaches it to a logger with additivity off. Each test logs one INFO
 * event, closes the appender, and reads the files back to find the PatternLayout output "INFO
 * message". The first test gives File a folder and checks that the file lands there under the
 * category name. The second gives a bare name and finds the file in the working directory.
 */
package br.com.elnoza.web.custodia.service.provider.log.extension;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.junit.Test;

/**
 * The channel log appender as log4j.xml declares it: each event goes through the layout to the
 * log API (LogAssincronoLocal), which writes it to a file of the category named by the File
 * option, in the option's folder.
 */
public class CanalInternetDailyRollingFileAppenderTest {

	@Test
	public void eventoGravadoNoArquivoDaCategoria() throws Exception {
		File dir = Files.createTempDirectory("canal").toFile();
		CanalInternetDailyRollingFileAppender appender = new CanalInternetDailyRollingFileAppender();
		appender.setName("canalInternet");
		// The last path element, navegacao, names the category, and the folder part says where its
		// file goes.
		appender.setFile(dir.getAbsolutePath() + "/navegacao");
		appender.setLayout(new PatternLayout("%p %m"));
		// activateOptions has to follow the setters, because it applies the options they set.
		appender.activateOptions();
		Logger logger = Logger.getLogger("custodia.navegacao.teste");
		// Additivity off keeps the event away from the root logger's appenders.
		logger.setAdditivity(false);
		logger.addAppender(appender);
		logger.info("pagina /app/home.jsf");
		appender.close();

		StringBuilder conteudo = new StringBuilder();
		for (File f : dir.listFiles()) {
			// Each file adds its name, then ':', then its content read as ISO-8859-1, so one
			// string holds both.
			conteudo.append(f.getName()).append(':').append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1));
		}
		assertTrue(conteudo.toString(), conteudo.toString().contains("INFO pagina /app/home.jsf"));
		// The text begins with the file name, written in either upper or lower case.
		assertTrue(conteudo.toString(), conteudo.toString().startsWith("NAVEGACAO") || conteudo.toString().startsWith("navegacao"));
	}

	@Test
	public void arquivoSemPastaGravadoNaPastaCorrente() throws Exception {
		CanalInternetDailyRollingFileAppender appender = new CanalInternetDailyRollingFileAppender();
		appender.setName("canalSemPasta");
		appender.setFile("canalsempasta");
		appender.setLayout(new PatternLayout("%p %m"));
		appender.activateOptions();
		Logger logger = Logger.getLogger("custodia.navegacao.sempasta");
		logger.setAdditivity(false);
		logger.addAppender(appender);
		try {
			logger.info("pagina /app/saldos.jsf");
			appender.close();

			StringBuilder conteudo = new StringBuilder();
			// File names are matched case-insensitively, because the category may be written in
			// upper case.
			for (File f : new File(".").listFiles((d, nome) -> nome.toLowerCase().startsWith("canalsempasta"))) {
				conteudo.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1));
			}
			assertTrue(conteudo.toString(), conteudo.toString().contains("INFO pagina /app/saldos.jsf"));
		} finally {
			// Deletes the files from the working directory even when the assertion fails, so later
			// runs start clean.
			for (File f : new File(".").listFiles((d, nome) -> nome.toLowerCase().startsWith("canalsempasta"))) {
				f.delete();
			}
		}
	}
}
