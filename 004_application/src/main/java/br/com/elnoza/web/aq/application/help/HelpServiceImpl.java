package br.com.elnoza.web.aq.application.help;

import java.io.IOException;
import java.io.Serializable;
import java.util.Properties;

/**
 * Classe responsável em obter a URL completa do mapa do RoboHelp.
 * <P>
 * O nome do arquivo properties pode ser configurado, já que cada sistema
 * possuirá seu próprio .properties. Este arquivo deverá disponibilizar os
 * parâmetros de busca: SERVER, PORT e APPLICATION.
 */
public class HelpServiceImpl implements Serializable {

	/**
	 * Id da série serializada.
	 */
	private static final long serialVersionUID = -8814597518830000777L;

	/**
	 * Arquivo de properties com parâmetros de construção do mapa do RoboHelp.
	 */
	private String propertiesFile = "help.properties";

	/**
	 * Properties com as informações do arquivo para a construção do mapa.
	 */
	private Properties buscaURLProperties = null;

	/**
	 * Recupera o nome do arquivo de properties utilizado.
	 * 
	 * @return properties file utilizado pelo Help Service
	 */
	public String getPropertiesFile() {
		return propertiesFile;
	}

	/**
	 * Informa o nome do properties a ser utilizado na montagem da URL de
	 * busca ao RoboHelp.
	 * 
	 * @param propFile
	 *            nome do properties a ser ativado
	 */
	public void setPropertiesFile(String propFile) {
		this.propertiesFile = propFile;
	}

	/**
	 * Fluxo principal do Help Service que formata em um string a url do help No
	 * RoboHelp. O Tratamento de todas as excecoes é propagada para o
	 * controller, que deve prever a tratativa para retornos de erro do Help
	 * Service.
	 * 
	 * @return String com URL completa para requisição do xml de mapeamento do
	 *         RoboHelp.
	 */
	public String buscarURLRoboHelp() throws Exception {

		StringBuffer resultUrl = new StringBuffer();

		// The properties are loaded once, on first call, and cached; later changes to
		// propertiesFile have no effect after that. There is no synchronization, so two concurrent
		// first calls may both load.
		if (buscaURLProperties == null) {
			buscaURLProperties = new Properties();
			try {
				// If the resource is missing, getResourceAsStream returns null and load throws
				// NullPointerException, which the IOException handler does not catch.
				buscaURLProperties.load(this.getClass().getClassLoader()
						.getResourceAsStream(this.propertiesFile));
			} catch (IOException e1) {
				// The IOException is not chained, so the original cause is lost.
				throw new Exception("Problemas ao ler Arquivo de Help");
			}
		}

		// Without SERVER the result is an empty string, even when PORT and APPLICATION are set.
		if (buscaURLProperties.getProperty("SERVER") != null) {
			resultUrl.append(buscaURLProperties.getProperty("SERVER"));
			if (!resultUrl.toString().startsWith("http://")) {
				resultUrl.insert(0, "http://");
			}

			if (buscaURLProperties.getProperty("PORT") != null) {
				resultUrl.append(":" + buscaURLProperties.getProperty("PORT"));
			}

			if (buscaURLProperties.getProperty("APPLICATION") != null) {
				resultUrl.append("/"
						+ buscaURLProperties.getProperty("APPLICATION"));
			}

		}

		return resultUrl.toString();

	}

}
